/*
 * Records whether a queue holds a request tagged with one of the given strings, without selecting
 * anything. apply always returns false, so any filter-based queue operation run with it leaves
 * every request alone.
 */
package com.ixlevex.android.networking;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Arrays;
import java.util.List;

public class CustomRequestFilterVerifier implements  RequestQueue.RequestFilter {
    private List<String> tags;
    private boolean success;

    public CustomRequestFilterVerifier(String ...targetTags) {
        tags = Arrays.asList(targetTags);
    }
    @Override
    public boolean apply(Request<?> request) {
        // Once set this stays true, so it reports whether any request checked matched.
        success= success || tags.contains(request.getTag());
        // Never selects, even on a match, so only the flag changes.
        return false;
    }

    public boolean didFoundTags() {
        return success;
    }
}
