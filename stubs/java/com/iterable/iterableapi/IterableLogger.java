// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): its logger, writing to the Android log.
package com.iterable.iterableapi;

import android.util.Log;

public final class IterableLogger {

    private IterableLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
