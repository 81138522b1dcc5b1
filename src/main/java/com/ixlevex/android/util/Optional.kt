/*
 * Represents a value as Some when present or None when absent; covariant out T lets the single
 * None fit any Optional type.
 */
package com.ixlevex.android.util

/**
 * Equivalent of java.util.Optional.
 */
sealed class Optional<out T> {
    class Some<T>(val element: T) : Optional<T>()
    object None : Optional<Nothing>()
}
