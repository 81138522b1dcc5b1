package com.ixlevex.android.feature.social;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlevex.android.commons.YLog;

/**
 * This Fragment manages a SafeAsyncTask instance and persists it across UI changes / activity life cycles.
 *
 * Make sure to set the task first (maybe via a constructor) and call setCallbacks()
 * after attaching the fragment to a context in order to make the communication work as intended.
 *
 * <strong>Important:</strong>
 * SafeAsyncTasks will be delivered even if you set callbacks too late.
 */
public class SafeAsyncTaskHolder<T extends SafeAsyncTask> extends Fragment {

    // tag used for LogCat messages
    private static final String TAG = "SafeAsyncTasks";

    /**
     * The Task we manage
     */
    private T task;

    /**
     * The current context a.k.a. who uses us at the moment
     */
    private TaskCallbacks callbacks;

    /**
     * Initially configures a task-less SafeAsyncTaskHolder
     */
    public SafeAsyncTaskHolder() { }

    /**
     * Constructor which directly applies a task
     * @param task  The task we shall manage
     */
    public SafeAsyncTaskHolder(T task) {
        this.task = task;
    }

    /**
     * Getter for current task.
     *
     * @return  The task we are currently managing (may be null)
     */
    public T getTask() {
        return task;
    }

    /**
     * Attaches a task to this SafeAsyncTaskHolder without using the
     * constructor. A previously attached task is released and cancelled.
     *
     * @param task  The task to be attached
     */
    public void attachTask(T task) {
        // We should never mix AsyncTasks in one fragment
        if (this.task != null) {
            YLog.warning(TAG, "attaching new Task while another SafeAsyncTask is still running");
            // If the old task has not finished it is cancelled, and its callbacks are dropped
            // before the new task is stored.
            releaseAndDestroyTask();
        }
        // The new task gets no callbacks here. It receives them only when setCallbacks is called
        // again.
        this.task = task;
    }

    /**
     * Wires the current context with this SafeAsyncTaskHolder
     *
     * @param callbacks The target context (which needs to implement the
     *                  TaskCallbacks interface)
     */
    public void setCallbacks(TaskCallbacks callbacks) {
        this.callbacks = callbacks;
        // With no task, only the holder keeps the callbacks.
        if (task != null) {
            this.task.setCallbacks(callbacks);
            // Passing null only detaches. Replay happens only for a non-null target.
            if (callbacks != null) {
                deliverPendingResults();
            }
        }
    }

    /**
     * Callbacks through which a SafeAsyncTask reports its status changes.
     */
    interface TaskCallbacks {

        /**
         * Will be called whenever the task is about to be executed.
         *
         * The implementor might want to show a loading spinner at this point.
         */
        void onPreExecute(SafeAsyncTask task);

        /**
         * Will be called whenever the task finished execution and returned some
         * result.
         *
         * This method will be called independent of the task's result being
         * <code>null</code>.
         *
         * The implementor is supposed to hide the loading spinner and deal with
         * the fetched results.
         */
        void onPostExecute(SafeAsyncTask task);

        /**
         * Will be called whenever the asynchronous execution of the task has
         * been cancelled.
         */
        void onCancelled(SafeAsyncTask task);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "Fragment created");
        // Retained so that the holder and its task outlive the activity being recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // we don't need a view
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        YLog.debug(TAG, "Fragment detached from activity");
        if (task != null) {
            // Once the task's callbacks are null, results that arrive now set the pending flag
            // instead of reaching the UI.
            task.setCallbacks(null);
        }
    }

    /**
     * Detaches the task's callbacks when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (task != null) {
            // Same as in onDetach. onResume restores them.
            task.setCallbacks(null);
        }
    }

    /**
     * Delivers pending results on resume if callbacks are set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The task's callbacks are restored, then finished results are replayed.
        if (callbacks != null) {
            setCallbacks(callbacks);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        YLog.debug(TAG, "Fragment attached to activity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YLog.debug(TAG, "Fragment destroyed");
    }

    /**
     * Releases and cancels task if needed
     */
    public void releaseAndDestroyTask() {
        if (task != null) {
            task.setCallbacks(null);
            // A task that has already finished is simply dropped. cancel(true) may interrupt the
            // background thread of a task that is still running.
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                YLog.debug(TAG, "Fragment about to be destroyed. Cancelling running task.");
                task.cancel(true);
            }
            task = null;
        }
    }

    /**
     * Delivers pending results to the callbacks if the task has finished and
     * its status delivery is still pending.
     */
    public void deliverPendingResults() {
        // All three conditions must hold, so a pending status from before completion waits until
        // the task is FINISHED.
        if (task != null && task.isStatusDeliveryPending() && task.getStatus() == AsyncTask.Status.FINISHED) {
            if (callbacks != null) {
                YLog.debug(TAG, "Delivering pending results");
                // The flag is cleared before the callback runs, so a setCallbacks or onResume
                // triggered from inside the callback does not deliver the result a second time.
                task.clearStatusDeliveryPending();
                callbacks.onPostExecute(task);
            }

        }
    }
}
