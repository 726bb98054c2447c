/*
 * Holds a news count in a relay that starts at zero and is updated as the session changes. Logging
 * in fetches a fresh count from the news repository, while logging out resets it to zero.
 * Observers get only values that differ from the last one.
 */
package com.jaldavex.contentcenter

import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import news.NewsRepository
import regulation6.TelroTra

class ContentCenterManager(
    userManager: SessionManager,
    private val apiClient: NewsRepository,
    private val telroTra: TelroTra
) {
    private var subscription: Disposable? = null
    private val relay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    init {
        userManager
            .observeSessionChanges()
            .subscribe { isLogged ->
                if (isLogged) {
                    refreshNewsCount()
                } else {
                    clearCount()
                }
            }
            .discard()
    }

    private fun refreshNewsCount() {
        // The news count is not fetched for TelroTra.COM
        if (telroTra != TelroTra.COM) {
            // Disposing the earlier request first keeps a slower old response from overwriting a
            // newer count.
            subscription?.dispose()
            // Errors are ignored, leaving the last count in place.
            subscription = apiClient.getNewsCount().subscribe({ count -> relay.accept(count) }, { })
        }
    }

    fun observeCount(): Observable<Int> = relay.distinctUntilChanged()

    fun clearCount() {
        subscription?.dispose()
        relay.accept(0)
    }
}
