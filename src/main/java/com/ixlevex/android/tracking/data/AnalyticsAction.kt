package com.ixlevex.android.tracking.data

import com.ixlevex.android.tracking.util.Optional
import java.util.concurrent.Callable

/**
 * Analytics action to be processed
 */
abstract class AnalyticsAction : Callable<Optional<out AnalyticsEvent>>
