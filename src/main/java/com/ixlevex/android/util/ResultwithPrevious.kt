/*
 * Pairs a previous value with a current one, both nullable and defaulting to null.
 */
package com.ixlevex.android.util

data class ResultwithPrevious<T>(
    val previousValue: T? = null,
    val currentValue: T? = null
)
