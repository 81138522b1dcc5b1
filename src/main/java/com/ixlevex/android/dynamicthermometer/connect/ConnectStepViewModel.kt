package com.ixlevex.android.dynamicthermometer.connect

/**
 * File-private, so only code in this file sees it. It is a quarter of the
 * DEFAULT_CONNECTION_TIMEOUT of 120.
 */
private const val CONNECTION_TIMEOUT = 30L
