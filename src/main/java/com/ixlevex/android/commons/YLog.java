/*
 * Wraps android.util.Log behind static level methods that take a tag, plus instance shortcuts that
 * pass along the tag fixed at construction. Of the levels, the warning overloads write through
 * Log.w.
 */
package com.ixlevex.android.commons;

import android.util.Log;

public class YLog {

    private final String tag;

    public YLog(String tag) {
        this.tag = tag;
    }

    /**
     * The tag is the simple class name of the object passed in. A null instance throws
     * NullPointerException.
     */
    public static YLog getLogger(Object instance) {
        return new YLog(instance.getClass().getSimpleName());
    }

    public static void trace(String tag, String message) {
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable throwable) {
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
    }
    /**
     * Forwards directly to Log.w with the caller's tag.
     */
    public static void warning(String tag, String message) {
            Log.w(tag, message);
    }

    public static void warning(String tag, String message, Throwable throwable) {
            Log.w(tag, message, throwable);
    }
    public static void info(String tag, String message) {
    }

    public static void verbose(String tag, String message) {
    }

    public static void verbose(String tag, String message, Throwable throwable) {
    }

    /**
     * Each instance method delegates to the static method of the same level, using this logger's
     * tag.
     */
    public void d(String message) {
        debug(tag, message);
    }

    public void d(String message, Throwable throwable) {
        debug(tag, message, throwable);
    }

    public void v(String message) {
        verbose(tag, message);
    }

    public void v(String message, Throwable throwable) {
        verbose(tag, message, throwable);
    }

    public void e(String message) {
        error(tag, message);
    }

    public void e(String message, Throwable throwable) {
        error(tag, message, throwable);
    }
    public void w(String message) {
        warning(tag, message);
    }

    public void w(String message, Throwable throwable) {
        warning(tag, message, throwable);
    }
}
