package com.jaldavex.sdk.polling

import errorreporting.ExceptionReporter
import io.reactivex.Single

class PollerFactory(private val exceptionLogger: ExceptionReporter) {
    /**
     * The same Single instance is subscribed again on every tick.
     */
    fun createFromSingle(single: Single<Any>, seconds: Long): BasePoller {
        return single.createPoller(seconds, exceptionLogger)
    }

    /**
     * Creates a poller from a supplier of a [Single].
     * The supplier is invoked again on each subscription of the created [Single].
     *
     * @see createFromSingle
     */
    fun createFromSupplier(
        single: () -> Single<Any>,
        seconds: Long
    ): BasePoller {
        // Single.create postpones calling single() until subscription, so each tick gets a freshly
        // built Single.
        return Single.create<Any> { emitter ->
            emitter.setDisposable(
                single()
                    .subscribe(emitter::onSuccess, emitter::onError)
            )
        }.createPoller(
            seconds,
            exceptionLogger
        )
    }
}
