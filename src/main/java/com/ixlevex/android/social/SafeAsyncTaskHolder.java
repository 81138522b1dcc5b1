package com.ixlevex.android.social;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Retained fragment with no view that keeps a task across activity recreation. Callbacks are
 * detached while paused or detached, and pending results are delivered again on resume.
 */
public class SafeAsyncTaskHolder<T extends SafeAsyncTask> extends Fragment {

    private static final String TAG = "SafeAsyncTasks";
    private T task;

    private TaskCallbacks callbacks;

    public T getTask() {
        return task;
    }

    public void attachTask(T asyncTask) {
        if (task != null) {
            Log.w(TAG, "attaching new Task while another SafeAsyncTask is still running");
            // The old task is cancelled and its callbacks dropped, so it never reports to the new
            // owner.
            releaseAndDestroyTask();
        }
        task = asyncTask;
    }

    public void setCallbacks(TaskCallbacks callbacks) {
        this.callbacks = callbacks;

        if (task != null) {
            // Passing null detaches the task as well as the holder.
            task.setCallbacks(callbacks);

            if (callbacks != null) {
                deliverPendingResults();
            }
        }
    }

    public SafeAsyncTaskHolder(T asyncTask) {
        task = asyncTask;
    }

    public SafeAsyncTaskHolder() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callbacks field is retained too, so it keeps its old value until setCallbacks is
        // called again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (task != null) task.setCallbacks(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While detached, task events only set the pending flag. onResume reattaches the task to
        // the current callbacks.
        if (task != null) task.setCallbacks(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCallbacks(callbacks);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void releaseAndDestroyTask(){
        if (task != null) {
            task.setCallbacks(null);
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel(true) may interrupt the worker thread.
                task.cancel(true);
            }
            task = null;
        }
    }

    public void deliverPendingResults() {
        if (task != null && task.isStatusDeliveryPending()) {
            // Only a FINISHED task is delivered here, through onCancelled if it was cancelled and
            // onPostExecute otherwise. A task still running keeps its flag.
            if (task.getStatus() == AsyncTask.Status.FINISHED) {
                if (callbacks != null) {
                    // Clear status delivery flag before invoking callback, in
                    // case the callback sets the status delivery pending
                    // while it's delivering the current status. If it
                    // does, then we don't want to clear that flag later
                    task.clearStatusDeliveryPending();
                    if (task.isCancelled()) {
                        callbacks.onCancelled(task);
                    } else {
                        callbacks.onPostExecute(task);
                    }
                }
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface TaskCallbacks {
        void onPreExecute(SafeAsyncTask pendingTask);
        void onPostExecute(SafeAsyncTask finishedTask);
        void onCancelled(SafeAsyncTask cancelledTask);
    }
}
