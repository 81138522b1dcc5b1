/*
 * Static logging front that forwards debug, error and info lines to one app-supplied delegate and
 * drops them while none is set.
 */
package com.ixlevex.android.voice.utils.logging;

/**
 * Logging for the voice module; lines go to the delegate the app sets, and are dropped without one.
 */
public final class Logger {

    public interface LoggerDelegate {
        void d(String tag, String text);

        void e(String tag, String text);

        void i(String tag, String text);
    }

    /**
     * Volatile so a delegate set on one thread is seen by logging calls on others.
     */
    private static volatile LoggerDelegate loggerDelegate;

    private Logger() {
    }

    public static void setLoggerDelegate(LoggerDelegate delegate) {
        loggerDelegate = delegate;
    }

    public static void d(String tag, String text) {
        // Read once into a local so a concurrent setLoggerDelegate(null) cannot clear it between
        // the null check and the call.
        LoggerDelegate delegate = loggerDelegate;
        if (delegate != null) {
            delegate.d(tag, text);
        }
    }

    public static void e(String tag, String text) {
        LoggerDelegate delegate = loggerDelegate;
        if (delegate != null) {
            delegate.e(tag, text);
        }
    }

    public static void i(String tag, String text) {
        LoggerDelegate delegate = loggerDelegate;
        if (delegate != null) {
            delegate.i(tag, text);
        }
    }
}
