/*
 * Opens the server state screen over whichever activity is resumed when the latest maintenance
 * state and the latest analytics section together call for it. A subscription is made on each
 * resume and disposed on pause, so only the foreground activity listens. Because the filter lets
 * only true values through and distinctUntilChanged then drops repeats, each listening period can
 * navigate at most once.
 */
package com.jaldavex.serverstate.callbacks

import android.app.Activity
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.serverstate.AppMaintenanceDisplay
import com.jaldavex.serverstate.EmptyServerState
import com.jaldavex.serverstate.MaintenanceDisplay
import com.jaldavex.serverstate.PokerMaintenanceDisplay
import com.jaldavex.serverstate.ServerStateManager
import com.jaldavex.serverstate.SportMaintenanceDisplay
import com.jaldavex.serverstate.ui.ServerStateActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.serverstate.ServerStateNavigator
import analytics6.AnalyticsSection

class ServerStateLifecycleCallbacks(private val serverStateManager: ServerStateManager,
                                    private val navigator: ServerStateNavigator,
                                    private val subUniverseRelay: Observable<AnalyticsSection>)
    : ActivityLifecycleListener {

    private var subscription: Disposable? = null

    override fun onActivityPaused(activity: Activity) {
        subscription?.dispose()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // ServerStateActivity gets no subscription, so the state screen is never opened on top of
        // itself.
        if (activity is ServerStateActivity) {
            return
        }

        // combineLatest emits nothing until both the state stream and the section relay have
        // emitted at least once; after that, every new value from either one is evaluated again
        // with the latest value of the other.
        subscription = Observable.combineLatest(serverStateManager.stateStream,
                    subUniverseRelay,
                    { maintenanceState: MaintenanceDisplay, universe: AnalyticsSection ->
                        // Only a maintenance affecting the current universe blocks the screen
                        when (maintenanceState) {
                            is AppMaintenanceDisplay -> true
                            EmptyServerState -> false
                            is SportMaintenanceDisplay -> universe == AnalyticsSection.SPORT
                            is PokerMaintenanceDisplay -> false
                        }
                    })
                    .filter { it }
                    .distinctUntilChanged()
                    .subscribe { navigator.showServerStateOver(activity) }
    }

}
