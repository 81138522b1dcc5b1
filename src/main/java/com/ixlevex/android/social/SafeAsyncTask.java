/*
 * An AsyncTask that forwards its lifecycle events to callbacks supplied by a SafeAsyncTaskHolder.
 * When no callbacks are attached, it records that an event went undelivered, so the holder can
 * deliver the finished state once callbacks return.
 */
package com.ixlevex.android.social;

import android.os.AsyncTask;

public abstract class SafeAsyncTask<Params,Progress,Result> extends AsyncTask<Params,Progress,Result> {

    private static final String TAG = "SafeAsyncTasks";

    /**
     * Set whenever an event fires with no callbacks attached; cleared only through
     * clearStatusDeliveryPending.
     */
    private boolean statusDeliveryPending = false;
    /**
     * Package-private so the holder can set it; the holder nulls it while paused or detached.
     */
    SafeAsyncTaskHolder.TaskCallbacks callbacks ;

    public SafeAsyncTaskHolder.TaskCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(SafeAsyncTaskHolder.TaskCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callbacks != null) {
            callbacks.onPreExecute(this);
        } else {
            // A missed pre-execute event is never replayed, because the holder only delivers tasks
            // that have finished.
            statusDeliveryPending = true;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (callbacks != null) {
            callbacks.onPostExecute(this);
        } else {
            statusDeliveryPending = true;
        }
    }

    @Override
    protected void onCancelled(Result result) {
        // No super call: AsyncTask's onCancelled(Result) calls onCancelled(), which would report again.
        if (callbacks != null) {
            callbacks.onCancelled(this);
        } else {
            statusDeliveryPending = true;
        }
    }

    public boolean isStatusDeliveryPending() {
        return statusDeliveryPending;
    }

    // Invoked by the SafeAsyncTaskHolder when it has delivered the current
    // status. This prevents further conditional delivery
    public void clearStatusDeliveryPending() {
        statusDeliveryPending = false;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (callbacks != null) {
            callbacks.onCancelled(this);
        } else {
            statusDeliveryPending = true;
        }
    }
}
