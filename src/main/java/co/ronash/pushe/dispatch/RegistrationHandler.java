package co.ronash.pushe.dispatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import co.ronash.pushe.RegistrationState;
import co.ronash.pushe.handlers.ResultListener;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.ServerResponse;
import co.ronash.pushe.message.upstream.RequestType;
import co.ronash.pushe.storage.Preferences;
import co.ronash.pushe.task.TaskScheduler;
import co.ronash.pushe.task.jobs.RegistrationJob;
import co.ronash.pushe.task.jobs.UnregisterJob;
import co.ronash.pushe.topic.TopicClient;

import com.google.android.gms.iid.InstanceID;

/**
 * Tracks registration status and token, and schedules the follow-up jobs.
 */
public class RegistrationHandler implements ResultListener {

    Context context;

    public RegistrationHandler(Context context) {
        this.context = context;
    }

    /**
     * The stored version code is left unchanged if package info cannot be read.
     */
    private void saveAppVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Retrieving application package info failed");
        }
        if (pInfo != null) {
            Preferences.getInstance(context).put("$latest_registered_version", pInfo.versionCode);
        }
    }

    private void scheduleRegisterTask() {
        TaskScheduler.getInstance(context).execute(new RegisterTask(this));
    }

    private void scheduleUnregisterTask() {
        TaskScheduler.getInstance(context).execute(new UnregisterTask(this));
    }

    public void scheduleUnregister() {
        TaskScheduler.getInstance(context).schedule(UnregisterJob.class);
    }

    /**
     * Only REGISTER responses are handled. Once the status is 2 any further responses are ignored,
     * so the follow-up tasks run only once.
     */
    @Override
    public void onRegisterResult(ServerResponse result) {
        if (RequestType.REGISTER.equals(result.getRequestType())) {
            if (RegistrationState.getInstance(context).getStatus() == 2)
                return;
            if (result.getStatus() == 0) {
                RegistrationState.getInstance(context).updateStatus(context, 2);
                Log.i("Pushe", "Successfully registered to pushe");
                scheduleRegisterTask();
                scheduleUnregisterTask();
            } else if (result.getStatus() == 1) {
                RegistrationState.getInstance(context).updateStatus(context, 1);
                TaskScheduler.getInstance(context).schedule(RegistrationJob.class);
            }
        }
    }

    /**
     * Registration is rescheduled when the status is not 2 or the token changed. Otherwise only
     * the app version is saved. The token must be non-null.
     */
    public void setToken(String token) {
        String registeredToken = RegistrationState.getInstance(context).getToken();
        if (RegistrationState.getInstance(context).getStatus() != 2 || !token.equals(registeredToken)) {
            RegistrationState.getInstance(context).setToken(token);
            RegistrationState.getInstance(context).setStatus(1);
            TaskScheduler.getInstance(context).schedule(RegistrationJob.class);
        }
        saveAppVersion();
    }

    /**
     * This resets the stored state to no token and status 0.
     */
    public void clearToken() {
        RegistrationState.getInstance(context).setToken(null);
        RegistrationState.getInstance(context).setStatus(0);
    }

    public boolean isNotRegistered() {
        return !RegistrationState.getInstance(context).isRegistered();
    }

    public void broadcastToken() {
        TopicClient topicClient = new TopicClient(context);
        topicClient.joinTopic("broadcast");
    }

    /**
     * The cached instance id takes precedence over the library id. Either way the result is
     * written back to the cache.
     */
    public String getToken() {
        String token = RegistrationState.getInstance(context).getInstanceId();
        if (token == null) {
            token = InstanceID.getInstance(context).getId();
        }
        RegistrationState.getInstance(context).setInstanceId(token);
        return token;
    }
}
