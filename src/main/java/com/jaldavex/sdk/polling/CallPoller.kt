/*
 * Runs one call on every tick and pushes each successful result into the inherited relay, so
 * subscribers see call results rather than tick numbers.
 */
package com.jaldavex.sdk.polling

import com.jaldavex.sdk.extension.flatMapMaybeLogging
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.Single

class CallPoller(
    period: Long,
    private val call: Single<Any>,
    private val exceptionLogger: ExceptionReporter,
    private val trigger: Any?
) :
    BasePoller(period, trigger) {

    override fun transformTicks(interval: Observable<Long>): Observable<Any> {
        // With a trigger, a failing call errors the tick stream, and the base class answers by
        // emitting the trigger and restarting; without one, failures go to flatMapMaybeLogging
        // with the exception logger.
        return trigger?.let {
            interval.flatMapSingle {
                call
                    .doOnSuccess {
                        relay.accept(it)
                    }
            }
        } ?: interval.flatMapMaybeLogging(
            {
                call
                    .doOnSuccess {
                        relay.accept(it)
                    }
            },
            exceptionLogger
        )
    }
}
