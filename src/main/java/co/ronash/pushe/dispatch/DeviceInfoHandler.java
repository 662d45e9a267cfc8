package co.ronash.pushe.dispatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.ronash.pushe.GooglePlayInfo;
import co.ronash.pushe.device.AdvertisingIdProvider;
import co.ronash.pushe.device.AppCollector;
import co.ronash.pushe.device.DeviceInfo;
import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.upstream.MessageIds;
import co.ronash.pushe.task.TaskScheduler;
import co.ronash.pushe.util.DataList;
import co.ronash.pushe.util.DataMap;
import co.ronash.pushe.util.OperatorUtils;

/**
 * Answers a request by uploading device information on a background task.
 */
public class DeviceInfoHandler implements MessageHandler {
    private Context context;

    public DeviceInfoHandler(Context context) {
        this.context = context;
    }

    /**
     * Wraps the collected device information in a message and sends it in the background.
     */
    private void uploadDeviceInfo() {
        final DataList deviceInfoList = new DataList();
        deviceInfoList.add(collectDeviceInfo());
        DataMap devInfo = new DataMap();
        // The info map is wrapped in a one-element list under "t4" and given a new message id.
        devInfo.putValue("t4", deviceInfoList);
        devInfo.putValue("message_id", MessageIds.generate());
        TaskScheduler.getInstance(context).execute(new DeviceInfoUploadTask(this, devInfo));
    }

    /**
     * Collects device, application and operator information.
     */
    public DataMap collectDeviceInfo() {
        DeviceInfo device = new DeviceInfo(context);
        DataMap deviceInf = new DataMap();
        deviceInf.putValue("os_version", device.getOsVersion());

        // If the package lookup fails, both version fields are simply left out.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInf.putValue("app_version", pInfo.versionName);
            deviceInf.putValue("av_code", pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("Getting application version failed");
        }
        deviceInf.putValue("pushe_version", "1.2.0");
        deviceInf.putValue("pv_code", 10020);
        deviceInf.putValue("gplay_version", GooglePlayInfo.getVersion(context));
        deviceInf.putValue("operator", OperatorUtils.getOperator(context));
        String operator2 = OperatorUtils.getSecondOperator(context);
        // The second operator is sent only when it is present and non-empty.
        if(operator2 != null && !operator2.isEmpty())
            deviceInf.putValue("operator_2", OperatorUtils.getSecondOperator(context));
        String installer = new AppCollector(context).getInstaller();
        // A missing installer is reported as "direct".
        if (installer != null)
            deviceInf.putValue("installer", installer);
        else deviceInf.putValue("installer", "direct");
        // A failure to get the id leaves "", and in that case the key is omitted.
        String ad_id = "";
        try {
            ad_id = AdvertisingIdProvider.getInstance(context).getId();
        } catch (Exception e) {
            // the advertising id is optional
        }
        if (!ad_id.isEmpty())
            deviceInf.putValue("ad_id", ad_id);
        deviceInf.putValue("time", String.valueOf(System.currentTimeMillis()));
        return deviceInf;
    }

    @Override
    public void handle(DownstreamMessage message) {
        uploadDeviceInfo();
    }
}
