package co.ronash.pushe.message.upstream;

import android.content.Context;

import co.ronash.pushe.device.AppEntry;
import co.ronash.pushe.util.DataList;
import co.ronash.pushe.util.DataMap;

import java.util.List;

public class AppListMessageFactory {

    /**
     * A message listing the entries as {"package", "version"} under "t6".
     */
    public AppListMessage create(Context context, List<AppEntry> entries) {
        DataList apps = new DataList();
        for (AppEntry entry : entries) {
            DataMap app = new DataMap();
            // Only package and version are sent; the priority is left out.
            app.putValue("package", entry.getPackageName());
            app.putValue("version", entry.getVersion());
            apps.add(app);
        }
        AppListMessage message = new AppListMessage();
        // A new id on each call, so two sends of the same list are two distinct messages.
        message.putValue("message_id", MessageIds.generate());
        message.putValue("t6", apps);
        return message;
    }
}
