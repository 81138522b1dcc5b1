package com.ixlevex.android.feature.social;

import android.os.AsyncTask;

import com.ixlevex.android.commons.YLog;

/**
 * As subclass of AsyncTask which provides safe interaction with UI components such as Fragments or Activities.
 *
 * Provides a 'callbacks' field referencing the activity or fragment it is associated with.
 */
public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	
	// tag used for LogCat messages
    private static final String TAG = "SafeAsyncTasks";
    
    /* These variables are (re)set from the holding fragment! */
    SafeAsyncTaskHolder.TaskCallbacks callbacks;
    
    /* Our status state */
	private boolean statusDeliveryPending = false;
    
	/**
	 * Returns the callbacks of this concrete instance.
	 * 
	 * @return	The callbacks we are interacting with. May be null - this is
	 * 			valid!	
	 */
	public SafeAsyncTaskHolder.TaskCallbacks getCallbacks() {
		return callbacks;
	}
	
	/**
	 * Setter for callbacks.
	 * 
	 * @param callbacks	The reference
	 */
	public void setCallbacks(SafeAsyncTaskHolder.TaskCallbacks callbacks) {
		this.callbacks = callbacks;
	}
	
	/**
	 * Calls the callback's onPreExecute(), or marks the status delivery as
	 * pending if there are no callbacks.
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With no callbacks the pending flag is set, and only clearStatusDeliveryPending resets
		// it. The holder replays only onPostExecute, and only after the task is FINISHED.
		if (callbacks != null) {
			callbacks.onPreExecute(this); // gets called from ui thread!
		}
		else {
			statusDeliveryPending = true;
		}

	}
    
	/**
	 * Calls the callback's onPostExecute(), or marks the status delivery as
	 * pending if there are no callbacks.
	 * 
	 * @see android.os.AsyncTask#onPostExecute(Object)
	 */
    @Override
    protected void onPostExecute(Result result) {
    	super.onPostExecute(result);
    	if (callbacks != null) {
    		callbacks.onPostExecute(this); // gets called from ui thread!
    	}
    	else {
    		YLog.debug(TAG, "Set pending flag to true. Results will be delivered when callbacks are available.");
    		// SafeAsyncTaskHolder.deliverPendingResults picks this up on the next non-null
    		// setCallbacks or onResume.
    		statusDeliveryPending = true;
    	}
    }
    
    /**
     * Calls the callback's onCancelled() method, or marks the status delivery
     * as pending if there are no callbacks.
     * 
     * @see android.os.AsyncTask#onCancelled(Object)
     */
    @Override
    protected void onCancelled(Result result) {
    	// No super call: AsyncTask's onCancelled(Result) calls onCancelled(), which would report again.
    	if (callbacks != null) {
    		callbacks.onCancelled(this);
    	}
    	else {
    		// A cancelled task also ends as FINISHED, so a pending cancellation is replayed later
    		// as onPostExecute, not onCancelled.
    		statusDeliveryPending = true;
    		YLog.debug(TAG, "Set pending flag to true. Cancellation will be delivered when callbacks are available.");
    	}
    }
    
    /**
     * Indicates whether there's status delivery pending.
     * 
     * Updates about this task's status haven't been delivered as there was no
     * callback interface, yet.
     * 
     * @return	<code>true</code> whenever we haven't yet notified the 'callback'
     * 			about a status change since we didn't have a callback interface
     * 			set, yet (<code>false</code> otherwise)
     */
    public boolean isStatusDeliveryPending() {
    	return statusDeliveryPending;
    }
    
    /**
     * Indicates that the status change was delivered to the 'callback'.
     * Call this method when the call's been delivered in order to reset the
     * deliveryPending flag.
     */
    public void clearStatusDeliveryPending() {
    	statusDeliveryPending = false;
    }
    
	/**
     * Calls the callback's onCancelled() method, or marks the status delivery
     * as pending if there are no callbacks.
     * 
     * @see android.os.AsyncTask#onCancelled()
     */
    @Override
    protected void onCancelled() {
    	super.onCancelled();
    	if (callbacks != null) {
    		callbacks.onCancelled(this);
    	}
    	else {
    		statusDeliveryPending = true;
    		YLog.debug(TAG, "Set pending flag to true. Cancellation will be delivered when callbacks are available.");
    	}
    }

}
