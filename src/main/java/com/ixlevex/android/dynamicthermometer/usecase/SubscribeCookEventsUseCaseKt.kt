@file:JvmName("SubscribeCookEventsUseCaseKt")

package com.ixlevex.android.dynamicthermometer.usecase

// Time between two consecutive cook events (in seconds)
const val DELAY_BETWEEN_COOKING_ALERTS = 5L
