/*
 * Acts as the global RxJava error handler: it unwraps an UndeliverableException once, then logs
 * the error by type. IO and interrupted errors and any unmatched type get the generic error log,
 * NotCachedException gets a warning, and null-pointer, illegal-argument and illegal-state errors
 * are logged as errors. It never rethrows, so none of these errors end the process.
 */
package com.ixlevex.android;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.local.exception.NotCachedException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;

public class RxErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            // Unwraps only one level; if the cause is null, every instanceof check below fails and
            // the generic log receives null.
            throwable = throwable.getCause();
        }
        if ((throwable instanceof IOException)) {
            printGenericLog(throwable);
            return;
        }
        if ((throwable instanceof InterruptedException)) {
            printGenericLog(throwable);
            return;
        }
        if (throwable instanceof NotCachedException) {
            YLog.warning("RxJava","NotCachedException received",throwable);
            return;
        }

        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)){
            YLog.error("RxJava", "NullPointerException || IllegalArgumentException received",throwable);
            return;
        }
        if ((throwable instanceof IllegalStateException)) {
            YLog.error("RxJava","IllegalStateException received",throwable);
            return;
        }
        printGenericLog(throwable);
    }

    private void printGenericLog(Throwable throwable) {
        YLog.error("RxJava","Undeliverable exception received, not sure what to do",throwable);
    }
}
