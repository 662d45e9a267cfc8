package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.log.ErrorReporter;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.downstream.SentryConfigMessage;
import co.ronash.pushe.storage.Preferences;

/**
 * Stores the reporting DSN and percent, then reinitialises error reporting.
 */
public class SentryHandler implements MessageHandler {
    private Context context;

    public SentryHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(DownstreamMessage message) {
        SentryConfigMessage sentryReport = (SentryConfigMessage) message;

        // The values are saved before initialisation so that ErrorReporter.init can read them.
        Preferences.getInstance(context).put("user_sentry_report_dsn", sentryReport.getDsn());
        Preferences.getInstance(context).put("user_sentry_report_percent", sentryReport.getReportPercent());

        com.a.a.a.a(context, sentryReport.getDsn(), false);
        ErrorReporter.init(context);
    }
}
