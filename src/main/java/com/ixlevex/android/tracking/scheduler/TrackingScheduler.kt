/*
 * Gives tracking work one shared RxJava Scheduler, backed by a fixed pool of two minimum-priority
 * threads.
 */
package com.ixlevex.android.tracking.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object TrackingScheduler {

    private const val THREAD_TAG = "tracking"
    private val factory = ThreadFactory { runnable ->

        Thread(runnable).apply {
            // Every pool thread gets this same name, so the two threads can't be told apart by
            // name.
            name = THREAD_TAG
            priority = Thread.MIN_PRIORITY
        }

    }

    private val trackingScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2, factory))

    @JvmStatic
    fun get(): Scheduler {
        return trackingScheduler
    }

}
