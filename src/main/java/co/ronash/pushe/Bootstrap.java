package co.ronash.pushe;

import android.content.Context;

import co.ronash.pushe.dispatch.RegistrationHandler;

public class Bootstrap {

    /**
     * Starts registration with this device's instance id as the token.
     */
    public static void start(Context context) {
        RegistrationHandler handler = new RegistrationHandler(context);
        // Stores back whatever getToken returns as the token to register with.
        handler.setToken(handler.getToken());
    }
}
