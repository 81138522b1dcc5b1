package com.ixlevex.android.dynamicthermometer

/**
 * Intent action string. Senders and receivers must use exactly this value.
 */
const val APP_CREATED_BROADCAST = "com.ixlevex.android.APP_CREATED_BROADCAST"
