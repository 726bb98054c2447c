/*
 * Drives the winnings screen end to end under Robolectric. Each test serves canned front-API
 * answers, logs a user in and starts the app's lifecycle observer so the winnings repository loads
 * the last winnings, then builds the activity. openWinnings is the shared setup: it hands the
 * served-request list to its callback and waits for the repository's session state before opening
 * the screen, so the screen is never built before the winnings exist. One test checks that closing
 * the screen posts the acknowledgement; the other checks that tapping the crack screen reveals the
 * formatted total.
 */
package com.jaldavex.feature.winnings.ui

import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldavex.feature.winnings.data.repository.WinningsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import screens.bound
import screens.click
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.nodes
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
    /**
     * The one bet in the served last-winnings answer: a win of 12.5 on a stake of 5.0 at odds 2.5,
     * matching the total_winnings of 12.5 asserted below.
     */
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

    /** A logged-in user's last winnings loaded, the winnings screen opened as SportNavigator2.openWinnings opens it from the main screen. */
    private fun openWinnings(requests: (List<String>) -> Unit = {}): WinningsActivity {
        // The cast is needed to reach appComponent, whose lifecycle observer is started below.
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        // The list serveFrontApi returns is assigned only once, yet the first test later waits for
        // an acknowledge request to appear in it, so it keeps growing as requests are served after
        // this call.
        requests(serveFrontApi { request ->
            when {
                // Only the two winnings endpoints answer; any other path gets a 404 with an empty
                // body.
                request.url.encodedPath.endsWith("/last-winnings") -> 200 to """{"total_winnings":12.5,"bets":[$bet]}"""
                request.url.encodedPath.endsWith("/acknowledge") -> 200 to ""
                else -> 404 to ""
            }
        })
        serveStartedServices()
        // This is the repository bound under "winningsRepositoryProvider", read below to tell when
        // the winnings have loaded.
        val winnings = bound<WinningsRepository>("winningsRepositoryProvider")
        logIn()
        // Starting the observer only after logIn is what leads to the load: the wait below depends
        // on the session state turning non-null after this call.
        app.appComponent.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        // Without this wait, the activity could be built before any winnings exist for it to show.
        idleUntil { winnings.getSessionState() != null }
        assertEquals(12.5, winnings.getSessionState()!!.totalWinnings, 0.0)
        // setup() runs create, start and resume. The controller is kept so the first test can
        // drive the rest of the lifecycle itself.
        controller = Robolectric.buildActivity(WinningsActivity::class.java, WinningsActivity.createIntent(app, false)).setup()
        // Frames are drawn until the first composition shows some text.
        return controller.get().also { activity -> frames { activity.texts().isNotEmpty() } }
    }
    /**
     * Assigned only inside openWinnings, so any test that touches it has to call openWinnings
     * first.
     */
    private lateinit var controller: ActivityController<WinningsActivity>

    @Test
    fun theLastWinningsOpenOnTheCrackScreenAndAreAcknowledgedOnClose() {
        var requests = listOf<String>()
        val activity = openWinnings { requests = it }
        // The assertion message is the screen's texts, so a failure prints what was actually
        // shown.
        assertTrue(activity.texts().toString(), activity.shows("TOO STRONG!", "Tap here to discover your winnings"))

        activity.onBackPressedDispatcher.onBackPressed()
        frames { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The acknowledgement is only awaited after pause, stop and destroy have run, so the test
        // expects it at teardown rather than at the back press.
        controller.pause().stop().destroy()
        idleUntil { requests.any { it.endsWith("/acknowledge") } }
        // The match needs both the POST method and the full acknowledge path.
        assertTrue(requests.toString(), requests.any { it.startsWith("POST") && it.endsWith("/v1/me/dalmerix/bets/last-winnings/acknowledge") })
    }

    /** The crack screen (WinningsCrackScreen) cracks at its one tap and opens onto the winnings screen (WinningsScreen), its first page the total won (its amount drawn in two parts). */
    @Test
    fun tappingTheCrackScreenRevealsTheWinnings() {
        val activity = openWinnings()
        // Picks the clickable node whose text list holds the tap prompt; first throws if no such
        // node exists.
        click(activity.nodes().first { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Tap here to discover your winnings" } })
        // 12.5 is expected with a comma decimal and two decimal places. Joining all the texts lets
        // "12,50" match even when its parts sit in separate text nodes.
        frames { "12,50" in activity.texts().joinToString("") }
        assertTrue(activity.texts().toString(), !activity.shows("TOO STRONG!") && "12,50" in activity.texts().joinToString(""))
    }
}
