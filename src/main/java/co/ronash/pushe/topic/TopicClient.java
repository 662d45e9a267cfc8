package co.ronash.pushe.topic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.ronash.pushe.log.LogData;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.upstream.RequestType;
import co.ronash.pushe.sender.MessageSender;

import java.io.IOException;
import java.util.regex.Pattern;

public class TopicClient {
    private static final Pattern NAME = Pattern.compile("[a-zA-Z0-9_.~%-]+");
    private final Context context;

    public TopicClient(Context context) {
        this.context = context;
    }

    public void subscribe(String topic) throws IOException {
        send(RequestType.SUBSCRIBE, topic);
    }

    public void unsubscribe(String topic) throws IOException {
        send(RequestType.UNSUBSCRIBE, topic);
    }

    /** Subscribes; a failure is only logged. */
    public void joinTopic(String topic) {
        try {
            subscribe(topic);
        } catch (IOException | IllegalArgumentException e) {
            Logger.warn("Joining topic failed", new LogData("Topic", topic), e);
        }
    }

    /** Throws IllegalArgumentException for an invalid name, IOException with no connection. */
    private void send(RequestType type, String topic) throws IOException {
        if (!NAME.matcher(topic).matches())
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected())
            throw new IOException("No network connection");
        new MessageSender(context).send(type.toMessage("topic", topic));
    }
}
