/*
 * Delivers clicked items to onClicked on the main thread, dropping further clicks for one second
 * after each accepted one.
 */
package com.ixlevex.android.view.listener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class GenericSingleClickListener<T> {

    private val threshold = 1000L
    private val viewPublishSubject: PublishSubject<T> = PublishSubject.create()

    abstract fun onClicked(item: T)

    init {
        viewPublishSubject
            .throttleFirst(threshold, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onClicked(it)
            }
    }

    fun onClickPerformed(item: T): Boolean {
        // Null items are rejected with false, since the subject can't emit null; anything else
        // returns true, even when throttling drops it.
        if (item == null) return false
        viewPublishSubject.onNext(item)
        return true
    }
}
