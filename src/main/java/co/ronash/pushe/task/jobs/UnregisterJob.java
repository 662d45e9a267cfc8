package co.ronash.pushe.task.jobs;

import android.content.Context;

import co.ronash.pushe.RegistrationState;
import co.ronash.pushe.dispatch.RegistrationHandler;
import co.ronash.pushe.message.upstream.RequestType;
import co.ronash.pushe.sender.MessageSender;
import co.ronash.pushe.task.Job;
import co.ronash.pushe.util.DataMap;

public class UnregisterJob extends Job {

    @Override
    public void run(Context context, DataMap data) {
        String token = RegistrationState.getInstance(context).getToken();
        new MessageSender(context).send(RequestType.UNREGISTER.toMessage("token", token));
        new RegistrationHandler(context).clearToken();
    }
}
