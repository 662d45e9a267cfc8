package co.ronash.pushe.dispatch;

import co.ronash.pushe.device.AppEntry;

import java.util.Comparator;

/**
 * Orders entries by ascending priority. Equal priorities compare as 0, so the sort keeps their
 * original order.
 */
class ContactComparator implements Comparator<AppEntry> {
    final TopicSyncHandler handler;

    ContactComparator(TopicSyncHandler handler) {
        this.handler = handler;
    }

    public int compareByPriority(AppEntry c1, AppEntry c2) {
        if (c1.getPriority() < c2.getPriority())
            return -1;
        else if (c1.getPriority() > c2.getPriority())
            return 1;
        else
            return 0;
    }

    @Override
    public int compare(AppEntry o1, AppEntry o2) {
        return compareByPriority(o1, o2);
    }
}
