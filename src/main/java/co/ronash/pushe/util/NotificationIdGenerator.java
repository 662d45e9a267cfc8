package co.ronash.pushe.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Notification ids: a different positive int each call, seeded from the clock so that a restarted
 * process does not reuse the ids of notifications still shown.
 */
public class NotificationIdGenerator {
    private static final AtomicInteger last = new AtomicInteger((int) (System.currentTimeMillis() % 1000000000L));

    public static int next() {
        return last.incrementAndGet();
    }
}
