/*
 * Polling paging data source that can hold back its own page fetches. With skipRefresh set, only
 * the first fetchPage call reaches the base class, and loading stays off until enableLoading is
 * called.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import com.jaldavex.sdk.paging.PollingPagingDataSource
import io.reactivex.Single
import javax.inject.Inject

class PagedCompetitionDataSource<T>(
    intervalSeconds: Long,
    apiCall: () -> Single<List<T>>,
    fetchImmediately: Boolean,
    private var skipRefresh: Boolean
) : PollingPagingDataSource<T>(intervalSeconds, apiCall, fetchImmediately) {


    private var firstLoad = true
    private var loadEnabled = true

    override fun fetchPage() {
        if (loadEnabled) {
            super.fetchPage()
        }

        // firstLoad is cleared on the first call whatever loadEnabled was, so calling
        // disableLoading before the first fetch still blocks that fetch.
        if (firstLoad) {
            firstLoad = false
            if (skipRefresh) {
                loadEnabled = false
            }
        }
    }

    /**
     * Clearing skipRefresh here and in disableLoading means a first fetch that comes later won't
     * switch loading off again.
     */
    fun enableLoading() {
        loadEnabled = true
        skipRefresh = false
    }

    fun disableLoading() {
        loadEnabled = false
        skipRefresh = false
    }

    class Factory @Inject constructor() {
        fun <T> create(
            intervalSeconds: Long,
            apiCall: () -> Single<List<T>>,
            fetchImmediately: Boolean,
            skipRefresh: Boolean
        ) = PagedCompetitionDataSource(intervalSeconds, apiCall, fetchImmediately, skipRefresh)
    }
}
