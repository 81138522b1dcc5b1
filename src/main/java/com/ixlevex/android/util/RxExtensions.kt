package com.ixlevex.android.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Retries with exponential backoff: retry n waits 2^n seconds. With retryLimit 3 the waits are 2,
 * 4 and 8 seconds, and the fourth error is passed on. With retryLimit 0 the first error is passed
 * on at once.
 */
fun Completable.retryCount(retryLimit: Int): Completable =
    retryWhen { errors ->
        errors.zipWith(
            Flowable.range(1, retryLimit + 1),
            BiFunction { error: Throwable, retryCount: Int ->
                if (retryCount > retryLimit)
                    // Throwing inside the zip function ends retryWhen with the original error.
                    throw error
                else
                    retryCount
            }
        ).flatMap { retryCount ->
            Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
        }
    }

/**
 * Same backoff and limit as the Completable version.
 */
fun <T> Single<T>.retryCount(retryLimit: Int): Single<T> =
    retryWhen { errors ->
        errors.zipWith(
            Flowable.range(1, retryLimit + 1),
            BiFunction { error: Throwable, retryCount: Int ->
                if (retryCount > retryLimit)
                    throw error
                else
                    retryCount
            }
        ).flatMap { retryCount ->
            Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
        }
    }

/**
 * scan emits its seed before any item. skip(1) drops that seed, so the first emitted pair takes
 * the seed's currentValue as its previous value.
 */
fun <T> Flowable<T>.withPrevious(): Flowable<ResultwithPrevious<T>> =
    this.scan(ResultwithPrevious<T>(), { previous, current ->
        ResultwithPrevious(previous.currentValue, current)
    })
        .skip(1)

fun <T> Observable<T>.withPrevious(): Observable<ResultwithPrevious<T>> =
    this.scan(ResultwithPrevious<T>(), { previous, current ->
        ResultwithPrevious(previous.currentValue, current)
    })
        .skip(1)

/**
 * The zip completes when the range does, so at most skipLimit items ever pass.
 */
fun <T> Flowable<T>.skipCountValue(skipLimit: Int = 1, skipValue: T): Flowable<T> =
    zipWith(
        Flowable.range(0, skipLimit),
        BiFunction<T, Int, T> { t1: T, t2: Int ->
            if (t2 < skipLimit && t1 == skipValue)
                throw Exception()
            else
                t1!!
        }
    ).onErrorReturnItem(null)
        .filter { it != null }

fun <T> Flowable<T>.skipSameValueAction(skipLimit: Int = 1,
                                        defaultValue: T? = null,
                                        previousValue: T? = null,
                                        consumer: Consumer<T>? = null)
        : Flowable<T> {
    // Captured once per call, so the count keeps growing across items and across every
    // subscription to the result.
    var skipCount = 0
    return flatMap {
        Flowable.just(it)
            .zipWith(
                Flowable.range(skipCount, skipLimit),
                BiFunction { t1: T, currentSkip: Int ->
                    skipCount++
                    if (currentSkip < skipLimit)
                        Pair(false, t1)
                    else
                        Pair(true, t1)
                }
            ).doOnNext { result ->
                if ((result.first || previousValue != defaultValue && previousValue != result.second)
                    && consumer != null
                ) consumer.accept(result.second)
            }
            .map { it.second }
    }
}
