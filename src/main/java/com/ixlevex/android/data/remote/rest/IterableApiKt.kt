/*
 * Holds the base URL constant, exposed to Java through class IterableApiKt.
 */
@file:JvmName("IterableApiKt")

package com.ixlevex.android.data.remote.rest

const val ITERABLE_API_BASE_URL = "https://api.iterable.com/api/"
