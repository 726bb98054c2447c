/*
 * Wraps a category-specific popular-matches fetch in a poller and returns that poller's shared
 * stream. refresh only acts on the poller built by the most recent observePopularMatches call, so
 * calling it earlier does nothing.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.offer.popular.data.CdnPopularDataSource
import com.jaldavex.sdk.polling.BasePoller
import com.jaldavex.sdk.polling.PollerFactory
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PopularPollingSource(
    private val betsApiClient: CdnPopularDataSource,
    private val pollingProvider: PollerFactory,
    private val categoryId: () -> String
) : PopularDataSource() {

    private var pollable: BasePoller? = null

    private val relay = BehaviorRelay.create<Any>()
    private val updates: Observable<*> = relay

    override fun observePopularMatches(): Observable<*> {
        // Each call builds a new poller that replaces the previous one, and it reads the category
        // lambda at that moment.
        pollable = pollingProvider.createFromSingle(betsApiClient.getPopularByCategory(categoryId.invoke()).cast(Any::class.java), 5)
        return pollable!!.share()
    }

    override fun refresh() {
        pollable?.startPolling(true)
    }

    fun interface Factory {
        fun create(categoryId: () -> String): PopularPollingSource
    }
}
