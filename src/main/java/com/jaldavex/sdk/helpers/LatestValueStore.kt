/*
 * Loads one value from a Single on demand and publishes Loading, then Success with the transformed
 * value or Failure, through a relay that replays the latest state.
 */
package com.jaldavex.sdk.helpers

import com.jaldavex.sdk.extension.addTo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import state.Result

class LatestValueStore<T>(
    private val single: Single<T>,
    private val transform: (T) -> Any?,
) {
    private val disposables = CompositeDisposable()
    private val relay = BehaviorRelay.create<Result<Any?>>()

    val stream: Observable<Result<Any?>> = relay.distinctUntilChanged()

    private fun isIdle(): Boolean = relay.value == null || relay.value is Result.Failure

    fun load() {
        // Calls made while Loading or after Success are ignored; only a fresh store or a Failure
        // allows another attempt.
        if (!isIdle()) {
            return
        }
        relay.accept(Result.Loading)
        // A failing Single is resubscribed once; an error thrown by transform is not retried and
        // ends as Failure.
        single
            .retry(1)
            .map { transform(it) }
            .subscribe(
                { relay.accept(Result.Success(it)) },
                { relay.accept(Result.Failure) }
            )
            .addTo(disposables)
    }
}
