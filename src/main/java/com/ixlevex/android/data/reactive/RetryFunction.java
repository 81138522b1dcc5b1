/*
 * Shaped for Flowable.retryWhen: each upstream error either becomes a timer whose tick triggers
 * another attempt after a policy-based delay, or, once the count reaches maxRetries, is re-emitted
 * to end the stream. retryCount lives in the instance and is never reset, so one instance counts
 * errors across every stream it is applied to.
 */
package com.ixlevex.android.data.reactive;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryFunction implements Function<Flowable<Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final int retryStepMillis;
    private final RetryPolicy retryPolicy;
    private int retryCount;

    public enum RetryPolicy {
        RETRY_BACKOFF,
        RETRY_EXPONENTIAL_BACKOFF,
        RETRY_LINEAR
    }

    public RetryFunction(final int maxRetries, final int retryStepMillis, RetryPolicy policy) {
        this.maxRetries = maxRetries;
        this.retryStepMillis = retryStepMillis;
        this.retryPolicy = policy;
        this.retryCount = 0;
    }

    public RetryFunction(final int maxRetries, RetryPolicy policy) {
        this.maxRetries = maxRetries;
        this.retryPolicy = policy;
        this.retryCount = 0;
        // Without an explicit step, the delay unit is one second, that is 1000 ms.
        this.retryStepMillis = (int) TimeUnit.SECONDS.toMillis(1);
    }
    @Override
    public Publisher<?> apply(Flowable<Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // Pre-increment: with maxRetries 3, the first and second errors are retried and the
            // third is passed on, so the source runs at most three times.
            if (++retryCount < maxRetries) {
                return Flowable.timer(this.getDelay(), TimeUnit.MILLISECONDS);
            }
            return Flowable.error(throwable);
        });
    }

    private int getDelay() {
        // With a step of 1000: BACKOFF waits 1000, then 2000; EXPONENTIAL uses count squared times
        // the step, so 1000, then 4000; LINEAR waits 1000 every time.
        switch (retryPolicy) {
            case RETRY_BACKOFF:
                return retryCount * retryStepMillis;
            case RETRY_EXPONENTIAL_BACKOFF:
                return retryCount * retryCount * retryStepMillis;
            case RETRY_LINEAR:
                return retryStepMillis;
            default:
                return retryStepMillis;
        }
    }
}
