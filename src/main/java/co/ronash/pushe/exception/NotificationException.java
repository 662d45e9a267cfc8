package co.ronash.pushe.exception;

/**
 * A notification could not be built, e.g. because one of its images failed to download.
 */
public class NotificationException extends Exception {

    /**
     * Keeps the cause, such as the failed image download, for logging.
     */
    public NotificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
