/*
 * Supplies the my-bets dependencies: the stream of badge counts from MyBetsBadgeManager, a
 * no-argument function that clears the bets cache, and the analytics events provider.
 */
package evtavio.di

import app.mybet.analytics.MyBetEventProvider
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.evtavio.MyBetsBadgeManager
import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal object MyBetsModule {

    private val cacheInvalidationRelay = BehaviorRelay.create<Unit>()

    fun provideCountUpdates(myBetsCountManager: MyBetsBadgeManager): Observable<Int> {
        return myBetsCountManager.observeDistinctCount()
    }

    fun provideCacheInvalidator(myBetsApiClient: BetsApiRepository): () -> Unit {
        // A bound method reference, so each call of the returned function runs clearBetsCache on
        // this same repository instance.
        return myBetsApiClient::clearBetsCache
    }

    fun provideAnalytics(): RoxAnalytics {
        // A new MyBetEventProvider is built on each call and returned as RoxAnalytics.
        return MyBetEventProvider()
    }
}
