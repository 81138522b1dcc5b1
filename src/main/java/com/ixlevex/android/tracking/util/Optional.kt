/*
 * Sealed present-or-absent wrapper; because T is invariant, None fits only Optional<out X> types.
 */
package com.ixlevex.android.tracking.util

sealed class Optional<T> {

    object None : Optional<Nothing>()
    class Some<T> (val element: T) : Optional<T>()

}
