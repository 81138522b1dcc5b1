/*
 * Receives an optional analytics event from a Single and passes it to Analytics only when a value
 * is present. An empty Optional is dropped without notice, and errors are only logged.
 */
package com.ixlevex.android.tracking.scheduler

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.util.Optional
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class TrackingSubscriber : SingleObserver<Optional<out AnalyticsEvent>> {

    val yLog: YLog = YLog.getLogger(this)

    override fun onSuccess(event: Optional<out AnalyticsEvent>) {
        if (event is Optional.Some) {
            Analytics.trackEvent(event.element as AnalyticsEvent)
        }
    }

    /**
     * The Disposable is not kept, so this subscriber cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {
        // nothing to do
    }

    override fun onError(e: Throwable) {
        // log error here
        yLog.e("onError:", e)
    }

}
