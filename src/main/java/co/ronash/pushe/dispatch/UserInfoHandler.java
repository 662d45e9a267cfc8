package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.upstream.UserInfoMessage;
import co.ronash.pushe.message.upstream.UserInfoMessageFactory;
import co.ronash.pushe.sender.MessageSender;
import co.ronash.pushe.util.DataMap;
import co.ronash.pushe.util.UserInfoCollector;

/**
 * Collects user information and sends it in response to any incoming message, without reading the
 * message.
 */
public class UserInfoHandler implements MessageHandler {
    private Context context;

    public UserInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(DownstreamMessage message) {

        UserInfoCollector infoCollector = new UserInfoCollector();
        DataMap userInfo = infoCollector.collect(context);

        UserInfoMessageFactory userInfoMessage = new UserInfoMessageFactory();
        UserInfoMessage infoMessage = userInfoMessage.create(userInfo);

        MessageSender infoSender = new MessageSender(context);
        infoSender.send(infoMessage);
    }
}
