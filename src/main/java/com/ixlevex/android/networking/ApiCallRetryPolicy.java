/*
 * Volley retry policy: 10-second initial timeout, one retry, backoff multiplier 1.
 */
package com.ixlevex.android.networking;

import com.android.volley.DefaultRetryPolicy;

public class ApiCallRetryPolicy extends DefaultRetryPolicy {
    private static int TIMEOUT_MS = 10_000;
    
    public ApiCallRetryPolicy() {
        super(TIMEOUT_MS, 1, 1F);
    }
}
