package evtavio.di

import app.mybet.analytics.MyBetEventProvider
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.evtavio.EvtaVioBadgeManager
import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal object EvtaVioModule {

    private val cacheInvalidationRelay = BehaviorRelay.create<Unit>()

    fun provideCountUpdates(evtaVioCountManager: EvtaVioBadgeManager): Observable<Int> {
        return evtaVioCountManager.observeDistinctCount()
    }

    fun provideCacheInvalidator(evtaVioApiClient: BetsApiRepository): () -> Unit {
        // Returns a bound reference, so invalidation always targets this repository instance.
        return evtaVioApiClient::clearBetsCache
    }

    /**
     * Returns a new MyBetEventProvider on each call.
     */
    fun provideAnalytics(): RoxAnalytics {
        return MyBetEventProvider()
    }
}
