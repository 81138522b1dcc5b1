/*
 * Callback run when a tracked request finishes, then asked to release its state.
 */
package com.ixlevex.android.service;

public interface RequestCompletionHandler {

    void onRequestComplete(int jobId, boolean success);

    void cleanup();
}
