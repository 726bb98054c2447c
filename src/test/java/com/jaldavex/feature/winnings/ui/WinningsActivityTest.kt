package com.jaldavex.feature.winnings.ui

import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldavex.feature.winnings.data.repository.WinningsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import screens.bound
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows
import screens.texts

/**
 * The winnings screen as the main screen opens it: once a logged-in user's last winnings are loaded, it shows the
 * crack screen; closing it acknowledges the winning bets.
 */
@RunWith(RobolectricTestRunner::class)
class WinningsActivityTest {
    private val bet = """{"id":42,"bet_reference":"B42","version":1,"bet_type":"simple","placed_date_utc":"2026-12-01T10:00:00Z",
        "closed_date_utc":"2026-12-01T12:00:00Z","result":"Win","odds":2.5,"stake":5.0,"tax_on_stake":null,"winnings":12.5,
        "mbb_percent":null,"is_freebet":false,"system_info":null,"cashout_eligibility":false,"cancelation_delay":null,
        "cashout_offer":null,"cashout_value":null,"dalmerix":null,"bet_selections":[{"id":1,"odds":2.5,"result":"Win",
        "selection_label":"Lions","winning_selection_label":"Lions","market_label":"Match result","market_id":"m1",
        "match_label":"Lions - Bears","match_id":10,"match_status":"Ended","sport_label":"Football","contestant1":"Lions",
        "contestant2":"Bears","sport_id":"FOOT","competition_label":"League","competition_id":3,"is_mbb_eligible":false,
        "is_boosted_odd":false,"scoreboard":null,"match_date_utc":"2026-12-01T10:00:00Z","has_live_streaming":false,"is_outright":false}]}"""

    @Before
    fun setUp() = freshFrames()

    @Test
    fun theLastWinningsOpenOnTheCrackScreenAndAreAcknowledgedOnClose() {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val requests = serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/last-winnings") -> 200 to """{"total_winnings":12.5,"bets":[$bet]}"""
                request.url.encodedPath.endsWith("/acknowledge") -> 200 to ""
                else -> 404 to ""
            }
        }
        serveStartedServices()
        val component = app.appComponent
        val winnings = bound<WinningsRepository>("winningsRepositoryProvider")
        logIn()
        component.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        idleUntil { winnings.getSessionState() != null }
        assertEquals(12.5, winnings.getSessionState()!!.totalWinnings, 0.0)

        // As SportNavigator2.openWinnings opens it from the main screen.
        val controller = Robolectric.buildActivity(WinningsActivity::class.java, WinningsActivity.createIntent(app, false)).setup()
        val activity = controller.get()
        frames { activity.texts().isNotEmpty() }
        assertTrue(activity.texts().toString(), activity.shows("TOO STRONG!", "Tap here to discover your winnings"))

        activity.onBackPressedDispatcher.onBackPressed()
        frames { activity.isFinishing }
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        idleUntil { requests.any { it.endsWith("/acknowledge") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST") && it.endsWith("/v1/me/dalmerix/bets/last-winnings/acknowledge") })
    }
}
