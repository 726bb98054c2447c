package com.jaldavex.sdk.navigation

import hu.akarnokd.rxjava2.operators.ObservableTransformers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

fun <T> Observable<T>.waitUntilUnlocked(lockManager: LockManager): Observable<T> {

    // Items pass only while unlocked; once unlocked, the state is checked again after a random delay below one second.
    return lockManager.getLockStateStream()
        .switchMap { isLocked ->
            if (!isLocked) {
                // switchMap drops a pending recheck when a new state arrives, and a lock taken
                // during the delay keeps the valve shut.
                Observable
                    .timer((Random.nextDouble() * 1000).toLong(), TimeUnit.MILLISECONDS)
                    .map { lockManager.isLocked() }
            } else {
                Observable.just(isLocked)
            }
        }.map {
            !it
        }.let {
            // The valve starts open; items arriving while it is closed are held until it reopens.
            this.compose(ObservableTransformers.valve(it, true))
        }
}
