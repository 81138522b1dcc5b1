/*
 * Holds bindable state for the meal planner's info bar and shows a feedback message for six
 * seconds.
 */
package com.ixlevex.android.feature.meal.planner

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.ixlevex.android.R

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class InfoBarUI {
    val messageVisibility = ObservableBoolean()
    val feedbackMessage = ObservableField<String>()
    val refreshIcon = ObservableInt(R.drawable.ic_sl_refresh)
    val syncMessage = ObservableField<String>()
    val syncInProgress = ObservableBoolean()
    private var hideTimer: Disposable? = null

    fun show(infoText: String) {
        // Disposing the previous timer lets a new message restart the six seconds. For example,
        // show at 0 s and again at 4 s keeps the bar up until 10 s.
        hideTimer?.dispose()
        hideTimer = Completable.timer(6, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Set in doOnSubscribe so the message appears as soon as the timer is subscribed,
                // before the delay runs.
                messageVisibility.set(true)
                feedbackMessage.set(infoText)
            }
            .subscribe{
                messageVisibility.set(false)
            }
    }
}
