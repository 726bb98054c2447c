/*
 * RxJava 2 helpers that wrap operator chains: first-item and subscribe/unsubscribe side effects,
 * retries with doubling delays, flat maps that log and drop failures, replayed sharing and
 * list-state scanning. In doOnFirstEmission and doOnSubscribeRefCounted the counter is made once
 * per call, so all subscribers of the returned stream share it.
 */
package com.jaldavex.sdk.extension

import com.jaldavex.sdk.helpers.WithLatestData
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

fun Disposable.addTo(compositeDisposable: CompositeDisposable) =
    this.also { compositeDisposable.add(it) }

inline fun <T> Observable<T>.doOnFirst(
    crossinline onFirstAction: (T) -> Unit
): Observable<T> {
    // This subscribes to the source twice: once for its first item, then again after that
    // completes, passing every item of the second subscription after its first.
    return this.take(1)
        .doOnNext { onFirstAction(it) }
        .concatWith(this.skip(1))
}

inline fun <T> Observable<T>.doOnFirstEmission(
    crossinline onFirstAction: (T) -> Unit
): Observable<T> {
    // Because the counter is shared, the action fires for the first item across all subscriptions,
    // not once per subscriber.
    val count = AtomicInteger(0)
    return this.doOnNext {
        if (count.get() == 0) onFirstAction(it)
        count.incrementAndGet()
    }
}

// Waits 1, 2, 4... seconds before each new attempt.
fun Completable.retryWithExponentialBackoff(
    retries: Int = 6
): Completable = retryWhen { attempts ->
    val counter = AtomicInteger(-1)
    // The counter starts at -1 and getAndIncrement returns the old value, so the first error waits
    // 2^0 = 1 second. With the default 6, old values -1 through 5 pass, giving up to seven waits
    // of 1 to 64 seconds before the error ends the chain.
    attempts.flatMap { error ->
        if (counter.getAndIncrement() < retries) Flowable.timer((2.0.pow(counter.get())).toLong(), TimeUnit.SECONDS)
        else Flowable.error<Long>(error)
    }
}

inline fun <T : Any, R : Any> Observable<T>.flatMapMaybeLogging(
    crossinline mapper: (T) -> Single<R>,
    logger: ExceptionReporter
): Observable<R> = this.flatMapMaybe {
    // A mapper failure is logged and then becomes an empty Maybe, so that item is dropped and the
    // outer stream keeps running.
    mapper(it)
        .doOnError { e -> logger.log(e) }
        .toMaybe()
        .onErrorComplete()
}

fun Disposable.discard() {
    // Do nothing
}

inline fun <T> Observable<T>.doOnSubscribeRefCounted(
    crossinline doOnSubscribe: () -> Unit,
    crossinline doOnUnsubscribe: () -> Unit
): Observable<T> {
    // The shared count runs doOnSubscribe on going from 0 to 1, and doOnUnsubscribe on returning
    // to 0 through dispose, complete or error.
    val count = AtomicInteger(0)
    return this.doOnSubscribe {
        if (count.get() == 0) doOnSubscribe()
        count.incrementAndGet()
    }
        .doOnDispose {
            count.decrementAndGet()
            if (count.get() == 0) doOnUnsubscribe()
        }
        .doOnComplete {
            count.decrementAndGet()
            if (count.get() == 0) doOnUnsubscribe()
        }
        .doOnError {
            count.decrementAndGet()
            if (count.get() == 0) doOnUnsubscribe()
        }
}

/**
 * replay(1) gives each late subscriber the latest item, and refCount connects upstream on the
 * first subscriber and disconnects after the last one disposes.
 */
fun <T> Observable<T>.share(): Observable<T> = this.replay(1).refCount()

/**
 * scan first emits the empty seed, then one value for each upstream list.
 */
fun <T> Observable<List<T>>.scanListState(): Observable<WithLatestData<T>> =
    this.scan(
        WithLatestData(),
        ListValueReducer()
    )
