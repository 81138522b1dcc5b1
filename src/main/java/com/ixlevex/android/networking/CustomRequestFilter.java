package com.ixlevex.android.networking;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Arrays;
import java.util.List;

/**
 * Matches requests whose tag equals one of the given strings; non-String tags never match.
 */
public class CustomRequestFilter implements RequestQueue.RequestFilter {
    private List<String> tags;
    private boolean success;

    public CustomRequestFilter(String ...targetTags) {
        tags = Arrays.asList(targetTags);
    }
    @Override
    public boolean apply(Request<?> request) {
        // This is overwritten on every call, so it reflects only the last request tested.
        success= tags.contains(request.getTag());
        return success;
    }

    public boolean didFoundTags() {
        return success;
    }
}
