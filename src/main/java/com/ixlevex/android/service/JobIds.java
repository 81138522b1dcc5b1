package com.ixlevex.android.service;

/**
 * Job ids used when enqueueing work to the app's job intent services.
 */
public interface JobIds {

    /**
     * Each service class must keep one fixed id. RequestMetadataSyncIntentService enqueues with
     * JOB_ID_2.
     */
    int JOB_ID_1 = 654133;
    int JOB_ID_2 = 728686;
    int JOB_ID_4 = 937705;
    int JOB_ID_5 = 315016;
    int JOB_ID_6 = 109115;

}
