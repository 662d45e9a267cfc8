package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.device.AppCollector;
import co.ronash.pushe.device.AppEntry;
import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.handlers.ResultListener;
import co.ronash.pushe.message.ServerResponse;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.upstream.AppListMessage;
import co.ronash.pushe.message.upstream.AppListMessageFactory;
import co.ronash.pushe.sender.MessageSender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the app entries, sorts them by priority and sends them in fixed-size chunks.
 */
public class TopicSyncHandler implements MessageHandler, ResultListener {
    private Context context;

    public TopicSyncHandler(Context context) {
        this.context = context;
    }

    /**
     * Splits the list into chunks of the given size and builds one message per chunk.
     * @param initialList The sorted list of entries
     * @param chunkSize size of each chunk for partitioning
     * @return One message per chunk
     */
    private List<AppListMessage> partition(final List<AppEntry> initialList, final int chunkSize) {
        List<AppListMessage> partitionedList = new ArrayList<>();
        AppListMessageFactory messageFactory = new AppListMessageFactory();

        int numberOfPartitions = initialList.size() / chunkSize;
        if (initialList.size() % chunkSize != 0)
            numberOfPartitions++;
        for (int i = 0; i < numberOfPartitions; i++) {
            List<AppEntry> sublist;

            if (i == numberOfPartitions - 1) {
                sublist = initialList.subList(i * chunkSize, initialList.size());
            } else
                sublist = initialList.subList(i * chunkSize, (i + 1) * chunkSize);

            partitionedList.add(messageFactory.create(context, sublist));
        }

        return partitionedList;
    }

    private void sortByPriority(List<AppEntry> appList) {
        Collections.sort(appList, new ContactComparator(this));
    }

    /**
     * Collects the entries and sorts them by priority.
     */
    public List<AppEntry> getSortedList() {
        AppCollector appCollector = new AppCollector(this.context);
        List<AppEntry> initialList = appCollector.collect();

        sortByPriority(initialList);

        return initialList;
    }

    @Override
    public void handle(DownstreamMessage message) {
        syncAppList();
    }

    @Override
    public void onRegisterResult(ServerResponse result) {

    }

    public List<AppListMessage> getPartitionedList() {
        AppCollector appCollector = new AppCollector(this.context);
        List<AppEntry> initialList = appCollector.collect();

        sortByPriority(initialList);

        // Each message carries at most 18 entries.
        return partition(initialList, 18);
    }

    /**
     * Sends the collected entries to the server in chunks of 18.
     */
    public void syncAppList() {
        List<AppListMessage> appListMessages = this.getPartitionedList();
        MessageSender sender = new MessageSender(context);
        // One send is made per chunk, in ascending priority order.
        for (AppListMessage appListMessage : appListMessages) {
            sender.send(appListMessage);
        }
    }
}
