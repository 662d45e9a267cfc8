package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.util.DataMap;

/**
 * A scheduled job; the scheduler makes a new instance for each run, so jobs need a public
 * no-argument constructor. The data may be null.
 */
public abstract class Job {
    /**
     * A fresh instance is made for each run, so fields do not keep their values between runs.
     */
    public abstract void run(Context context, DataMap data);
}
