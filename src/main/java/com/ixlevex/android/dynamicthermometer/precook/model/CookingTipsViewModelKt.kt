/*
 * Holds the cook-tool name that CookingTipsViewModel passes when fetching tips.
 */
@file:JvmName("CookingTipsViewModelKt")

package com.ixlevex.android.dynamicthermometer.precook.model

const val OVEN_COOK_TOOL = "Oven"
