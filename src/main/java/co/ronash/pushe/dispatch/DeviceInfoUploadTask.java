package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.sender.MessageSender;
import co.ronash.pushe.task.BackgroundTask;
import co.ronash.pushe.util.DataMap;

/**
 * Sends one prepared map through MessageSender on a background thread.
 */
class DeviceInfoUploadTask extends BackgroundTask {
    final DeviceInfoHandler handler;
    final DataMap info;

    DeviceInfoUploadTask(DeviceInfoHandler handler, DataMap info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run(Context context) {
        MessageSender deviceInfoSender = new MessageSender(context);
        deviceInfoSender.send(info);
    }
}
