/*
 * Exposes a live count by handing the repository's fetchLiveCount stream to a CallPoller, which
 * start() and stop() switch on and off; observeBets reads the count from the poller's relay.
 */
package com.jaldavex.offer.allbets.data.datasources

import com.jaldavex.offer.allbets.data.AllBetsRepository
import com.jaldavex.sdk.polling.CallPoller
import com.jaldavex.sdk.polling.createPoller
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay

class AllBetsPollingDataSource(
    allBetsApiClient: AllBetsRepository,
    exceptionLogger: ExceptionReporter
) : AllBetsDataSource {

    companion object

    private val poller: CallPoller = allBetsApiClient.fetchLiveCount().cast(Any::class.java).createPoller(60, exceptionLogger, 0)

    private val pollResults: Observable<Throwable> = BehaviorRelay.create()

    /**
     * Int::class.javaObjectType is java.lang.Integer; a cast with Int::class.java, the primitive
     * int class, would fail on every boxed value.
     */
    override fun observeBets(): Observable<Int> = poller.serializedRelay().cast(Int::class.javaObjectType)

    override fun observeBetsUpdates(): Observable<Throwable> = pollResults

    override fun start() = poller.startPolling(true)

    override fun stop() = poller.stopPolling()
}
