/*
 * Selects Volley requests whose tag equals one of the given strings and records whether any was
 * selected.
 */
package com.ixlevex.android.networking;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Arrays;
import java.util.List;

public class CustomRequestFilter implements RequestQueue.RequestFilter {
    private List<String> tags;
    private boolean success;

    public CustomRequestFilter(String ...targetTags) {
        tags = Arrays.asList(targetTags);
    }
    @Override
    public boolean apply(Request<?> request) {
        // This stays true once any tested request has matched.
        boolean matches = tags.contains(request.getTag());
        success = success || matches;
        return matches;
    }

    public boolean didFoundTags() {
        return success;
    }
}
