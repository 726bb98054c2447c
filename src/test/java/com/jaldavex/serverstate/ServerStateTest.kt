/*
 * Builds a ServerStateManager over a repository whose fake server always returns the given health
 * JSON, with French as the language. The manager is driven either by pushing onto refreshRequests
 * or by calling fetchState. stateStream then carries the mapped display: the served wording when
 * the answer has the French entry, and the app's own strings otherwise. The last test hands the
 * manager and the universe subject to ServerStateLifecycleCallbacks. It checks that a maintenance
 * scoped to one universe sends the resumed activity away only while that universe is current.
 */
package com.jaldavex.serverstate

import android.app.Activity
import android.os.Looper
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.serverstate.api.ServerStateRepository
import com.jaldavex.serverstate.callbacks.ServerStateLifecycleCallbacks
import analytics6.AnalyticsSection
import app.serverstate.ServerStateNavigator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import locale.LanguageCodeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.BackOfficeConstantsProvider
import runner.fakeServerRetrofit
import serverstate.display.ServerStateMapper

/** The server state's rules: what a health answer shows, and which universe a maintenance sends away. */
@RunWith(RobolectricTestRunner::class)
class ServerStateTest {
    /**
     * Each value pushed here asks the manager for a refresh.
     */
    private val refreshRequests = PublishRelay.create<Unit>()
    /**
     * The current universe, starting at SPORT. A BehaviorSubject hands its latest value to new
     * subscribers, so the callbacks see a value set before they subscribed.
     */
    private val universe = BehaviorSubject.createDefault(AnalyticsSection.SPORT)

    /**
     * A new manager for each test with one fixed answer; the fake server ignores the request
     * itself.
     */
    private fun manager(answer: String) = ServerStateManager(RuntimeEnvironment.getApplication(), AppLifecycleObserver(),
        ServerStateRepository(fakeServerRetrofit { 200 to answer },
            ServerStateMapper(LanguageCodeHolder("fr"), BackOfficeConstantsProvider.getInstance().get())),
        refreshRequests, Observable.never(), universe)

    /**
     * A "ko" health answer with a French title and text; the tests only vary the universe, or
     * rename the language key.
     */
    private fun ko(universe: String) = """{"status":"ko","app_details":[{"brand":"b","application":"ALL",
        "universe":"$universe","platform":"Android"}],"languages":{"fr":{"title":"Maintenance","text":"Back soon"}}}"""

    @Test
    fun serverErrorsRefreshTheStateWithTheServersWording() {
        val manager = manager(ko("ALL"))
        val states = manager.stateStream.test()
        refreshRequests.accept(Unit)
        // Idling the main looper lets the refresh triggered through the relay complete before the
        // states are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves that exactly one state was emitted: the served text and title, with
        // the last two fields null.
        assertEquals(AppMaintenanceDisplay("Back soon", "Maintenance", null, null), states.values().single())
    }

    @Test
    fun withoutTheServersWordingTheAppsOwnIsShown() {
        // Renaming the language key to "de" leaves no French wording, so the app's resource
        // strings must be used instead.
        val manager = manager(ko("ALL").replace("\"fr\"", "\"de\""))
        val states = manager.stateStream.test()
        // fetchState is the direct path; blockingAwait waits until it completes.
        manager.fetchState().blockingAwait()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(AppMaintenanceDisplay(app.getString(ServerStateResources.messageRes), app.getString(ServerStateResources.titleRes), null, null),
            states.values().single())
    }

    @Test
    fun sportMaintenanceSendsOnlyTheSportUniverseAway() {
        val opened = mutableListOf<Activity>()
        val navigator = object : ServerStateNavigator {
            override fun showServerStateOver(activity: Activity) { opened += activity }
        }
        val manager = manager(ko("SPORT"))
        val callbacks = ServerStateLifecycleCallbacks(manager, navigator, universe)
        val activity = org.robolectric.Robolectric.buildActivity(Activity::class.java).get()
        // The universe is switched to CASINO before the resume and the fetch, so the SPORT
        // maintenance must not send this activity away.
        universe.onNext(AnalyticsSection.CASINO)
        // Resuming registers this activity as the one that would be sent away.
        callbacks.onActivityResumed(activity)
        manager.fetchState().blockingAwait()
        assertTrue(opened.isEmpty())

        universe.onNext(AnalyticsSection.SPORT)
        // Switching back to SPORT alone opens the screen over the same activity, with no new fetch
        // or resume.
        assertEquals(listOf(activity), opened)
    }
}
