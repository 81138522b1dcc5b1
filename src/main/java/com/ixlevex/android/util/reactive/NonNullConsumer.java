package com.ixlevex.android.util.reactive;

import androidx.annotation.NonNull;

/**
 * A subscriber callback whose argument is declared non-null.
 */
public interface NonNullConsumer<T> {
    /**
     * Interface to serve as the subscriber
     * @param t the resulting value from the observable, guaranteed to not be null
     */
    void accept(@NonNull T t);
}
