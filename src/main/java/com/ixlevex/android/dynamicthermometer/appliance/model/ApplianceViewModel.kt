package com.ixlevex.android.dynamicthermometer.appliance.model

/**
 * Shared package-level constant. Its unit depends on the code that reads it.
 */
const val INITIALIZATION_DELAY = 3L
