package co.ronash.pushe;

import android.content.Context;

import co.ronash.pushe.storage.Preferences;

/**
 * The registration status (0 none, 1 pending, 2 registered), token and instance id, kept in
 * Preferences.
 */
public class RegistrationState {
    private final Preferences preferences;

    private RegistrationState(Context context) {
        preferences = Preferences.getInstance(context);
    }

    public static RegistrationState getInstance(Context context) {
        // A new object on each call. All instances read and write the same preferences file.
        return new RegistrationState(context);
    }

    public int getStatus() {
        return preferences.getInt("$registration_status", 0);
    }

    /**
     * The context is not used; this does the same as setStatus.
     */
    public void updateStatus(Context context, int status) {
        setStatus(status);
    }

    public void setStatus(int status) {
        // apply() updates memory at once, so a getStatus right after already sees the new value.
        preferences.put("$registration_status", status);
    }

    public boolean isRegistered() {
        // Only status 2 counts; pending (1) does not.
        return getStatus() == 2;
    }

    public String getToken() {
        return preferences.getString("$token", null);
    }

    public void setToken(String token) {
        preferences.put("$token", token);
    }

    public String getInstanceId() {
        return preferences.getString("$instance_id", null);
    }

    public void setInstanceId(String instanceId) {
        preferences.put("$instance_id", instanceId);
    }
}
