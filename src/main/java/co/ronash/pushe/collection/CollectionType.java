package co.ronash.pushe.collection;

import android.content.Context;

import co.ronash.pushe.dispatch.DeviceInfoHandler;
import co.ronash.pushe.dispatch.TopicSyncHandler;
import co.ronash.pushe.dispatch.UserInfoHandler;
import co.ronash.pushe.handlers.MessageHandler;

/**
 * The information collected and sent after registration, each by its handler.
 */
public enum CollectionType {
    APP_LIST,
    DEVICE_INFO,
    USER_INFO;

    public MessageHandler createHandler(Context context) {
        // APP_LIST maps to TopicSyncHandler. default covers USER_INFO and any constant added
        // later, which would also get UserInfoHandler.
        switch (this) {
            case APP_LIST:
                return new TopicSyncHandler(context);
            case DEVICE_INFO:
                return new DeviceInfoHandler(context);
            default:
                return new UserInfoHandler(context);
        }
    }
}
