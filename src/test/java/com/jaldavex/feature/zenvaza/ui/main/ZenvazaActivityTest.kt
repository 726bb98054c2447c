/*
 * Tests the challenge screens under Robolectric with native graphics. Each test opens
 * ZenvazaActivity on one ZenvazaInputs step, serves the details of challenge c1 in a chosen
 * status, then clicks through the step and checks the shown texts, the request lines the fake
 * front API received, and whether the activity finishes. open and openScorerSelection are the two
 * entry points. Both take an answer callback that is consulted first, and a null from it falls
 * back to their defaults. Tests that depend on delays on the Rx computation scheduler swap in a
 * TestScheduler and restore the real handler in a finally block.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Intent
import android.net.Uri
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import screens.nodes
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import runner.DeviceMediaScanner
import runner.Screen
import screens.buttons
import screens.click
import screens.frames
import screens.freshFrames
import screens.isLoading
import screens.layOut
import screens.serveFrontApi
import screens.serveStartedServices
import screens.bound
import screens.button
import screens.idleUntil
import screens.logIn
import runner.bodyText
import okhttp3.Request
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldavex.user.balance.BalanceManager
import reg.jaldavex.sport.application.JaldavexApplication
import screens.shows
import screens.texts

/** The challenge screens as a mission card opens them: the landing hands on to the inputs' step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZenvazaActivityTest {
    /** The challenge's details in [status] (the fields the details' adapter requires, a bet guess and its period). */
    private fun details(status: String) = """{"zenvaza_challenge_id":"c1","status":"$status","sport":"FOOTBALL","match_date":4102444800000,
        "icons_home":{},"icons_away":{},"logo":{},"has_any_eligible_bet":false,"match_id":3,"final_score":{"home":1,"away":0},
        "prize_pool":{"guess_reward":{"type":"FREEBET","amount":5.0},"super_reward":{"type":"REAL_MONEY","amount":100.0}},
        "conditions":{"min_stake":1.0,"max_guesses":3,"super_reward_guesses":3,"time_range_duration":15,"market_id":7,
        "terms_and_conditions_url":"https://tnc.test","sport_code":"FOOT","competition_id":2,"match_id":3},
        "time_ranges":[{"id":"p1","from":"MATCH_BEGINNING","to":"15"}],
        "bet_guesses":[{"player_name":"A. Scorer","status":"${if (status == "READY_TO_CLAIM" || status == "FINISHED") "WON" else "VALIDATED"}",
        "bet_id":"b1","selection_id":11,"time_range":{"id":"p1","from":"MATCH_BEGINNING","to":"15"},
        "reward_details":{"won_amount":5,"number_of_winners":2},"winning_time_ranges":[{"id":"p1","from":"MATCH_BEGINNING","to":"15"}]}]}"""

    @Before
    fun setUp() = freshFrames()

    /**
     * Holds the request lines served since the latest open call; it is replaced each time open
     * runs. openScorerSelection returns its own list instead and leaves this field untouched.
     */
    private var requests = listOf<String>()

    /**
     * Opens the challenge screens on [inputs] with the challenge's details in [status] (and [answer]'s other answers);
     * frames until they show [texts].
     */
    private fun open(inputs: ZenvazaInputs, status: String, vararg texts: String, answer: (Request) -> Pair<Int, String>? = { null }): ZenvazaActivity {
        // The answer callback goes first. When it returns null, only the path ending in
        // /zenvaza-challenges/c1 gets 200 with details(status); anything else gets a 404.
        requests = serveFrontApi { request ->
            answer(request) ?: if (request.url.encodedPath.endsWith("/zenvaza-challenges/c1")) 200 to details(status) else 404 to ""
        }
        // setup() takes the activity through create, start and resume before any frames are drawn.
        val activity = Robolectric.buildActivity(ZenvazaActivity::class.java,
            ZenvazaActivity.newIntent(RuntimeEnvironment.getApplication(), inputs)).setup().get()
        frames { activity.shows(*texts) }
        // The assertion repeats the frames condition so that a timeout fails with the texts
        // actually shown.
        assertTrue(activity.texts().toString(), activity.shows(*texts))
        // Up to the moment the step shows its texts, the only request made is the single GET of
        // the challenge details.
        assertEquals(listOf("GET /api/v1/me/zenvaza-challenges/c1"), requests)
        return activity
    }

    @Test
    fun theLandingHandsOnToTheOptInWhichShowsTheFetchedChallengeAndItsLeftButtonCloses() {
        // With an OPTED_OUT status, OptInInputs lands on the opt-in step, which shows "Opt in cta"
        // and "VS".
        val activity = open(ZenvazaInputs.OptInInputs("c1"), "OPTED_OUT", "Opt in cta", "VS")
        assertFalse("the details replace the loader", activity.isLoading())
        click(activity.buttons().filter { it.boundsInRoot.top < 300f }.minBy { it.boundsInRoot.left })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheFirstStepLeavesTheChallengeScreens() {
        val activity = open(ZenvazaInputs.OptInInputs("c1"), "OPTED_OUT", "Opt in cta", "VS")
        // The condition is never met, so frames lays out and draws as many frames as it allows,
        // which lets the step's entrance finish before the back press.
        frames { activity.layOut(); false }
        activity.onBackPressedDispatcher.onBackPressed()
        frames { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePromotionsOptInIsPostedThenThePeriodIsAsked() {
        // Flips when the opt-in request is served, so every later details fetch answers STARTED
        // instead of OPTED_OUT.
        var optedIn = false
        val activity = open(ZenvazaInputs.PromotionInputs("c1", "b1", "A. Scorer"), "OPTED_OUT", "A. Scorer", "Opt in") { request ->
            when {
                // The opt-in answers 204 with no body.
                request.url.encodedPath.endsWith("/c1/opt-in") -> { optedIn = true; 204 to "" }
                // The details fetch that follows the opt-in returns a STARTED challenge, which is
                // what moves the flow on to period selection.
                optedIn && request.url.encodedPath.endsWith("/c1") -> 200 to details("STARTED")
                else -> null
            }
        }
        // The step hands on only once resumed, which it is once its entrance is drawn.
        frames { activity.layOut(); false }
        click(activity.button("Opt in"))
        frames { activity.layOut(); activity.shows("Period selection cta") }
        // Appending the requests to the message shows which calls were made if the period step
        // never appears.
        assertTrue(activity.texts().toString() + requests, activity.shows("Period selection cta"))
    }

    @Test
    fun theOptInsCtaOptsInThenTheMarketsScorersAreListed() {
        var optedIn = false
        val activity = open(ZenvazaInputs.OptInInputs("c1"), "OPTED_OUT", "Opt in cta", "VS") { request ->
            when {
                request.url.encodedPath.endsWith("/c1/opt-in") -> { optedIn = true; 204 to "" }
                optedIn && request.url.encodedPath.endsWith("/c1") -> 200 to details("STARTED").replace("\"FOOT\"", "\"football\"")
                // The market id 7 matches conditions.market_id in the details, so this is the
                // scorers' market the step asks for.
                request.url.encodedPath.endsWith("/miriNix/7") -> 200 to market
                else -> null
            }
        }
        // Here the services are started with a provider name, unlike the bare call in the period
        // and placement tests.
        serveStartedServices("okHttpClientProvider")
        frames { activity.layOut(); false }
        click(activity.button("Opt in cta"))
        frames { activity.layOut(); activity.shows("B. Scorer") }
        // "B. Scorer" exists only in the served market, so it shows only once that market has
        // loaded.
        assertTrue(activity.texts().toString() + requests, activity.shows("Scorer selection football subtitle", "B. Scorer"))
    }

    @Test
    fun theScorerDetailsShowAStartedChallengesGuessWhoseCardOpensItsPeriod() {
        // "Kick-off – 15 min" is the time range p1, which runs from MATCH_BEGINNING to 15 in the
        // served details.
        val activity = open(ZenvazaInputs.ScorerDetailsInputs("c1", false), "STARTED", "A. Scorer", "Kick-off – 15 min", "VS")
        frames { activity.layOut(); false }
        // Tapping the guess card opens the period step for that guess.
        activity.clickText("A. Scorer")
        frames { activity.layOut(); activity.shows("Period selection cta") }
        assertTrue(activity.texts().toString(), activity.shows("Period selection cta"))
    }

    @Test
    fun thePeriodSelectionSendsTheChosenPeriodConfirmsItAndCloses() {
        var guess = ""
        val activity = open(ZenvazaInputs.PeriodSelectionInputs("c1", "b1"), "STARTED", "A. Scorer", "Kick-off – 15 min", "Period selection cta") { request ->
            when {
                // Every PUT is treated as the guess; its path and body are recorded together,
                // separated by a space.
                request.method == "PUT" -> { guess = request.url.encodedPath + " " + request.bodyText(); 204 to "" }
                // The guess's selection is refreshed first: a live event takes no period.
                request.url.encodedPath.endsWith("/pub/v4/selections") -> 200 to
                    """{"selections":[{"identifier":{"id":"11","isLive":false},"event_id":3,"odds":3.0,"status":1}]}"""
                else -> null
            }
        }
        serveStartedServices()
        // The confirmation stays 2 s on the computation scheduler: this test's clock stands in for it.
        val clock = TestScheduler()
        // From here on, timed work on the computation scheduler runs only when the test clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            click(activity.button("Period selection cta"))
            idleUntil { activity.shows("Period selection confirmation title") }
            // p1 is the challenge's only time range, so it is the one sent for bet b1.
            assertEquals("/api/v1/me/zenvaza-challenges/c1/bets/b1/guess {\"time_range_id\":\"p1\"}", guess)
            assertTrue(activity.texts().toString(), activity.shows("Period selection confirmation title"))
            // Moving the clock 2 s past the confirmation lets the screens close.
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
        } finally {
            // The handler is reset even when an assertion fails, so later tests get the real
            // computation scheduler back.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun theMatchEndedScreenShowsAProcessingChallengesScore() {
        // A PROCESSING status leads to the match-ended screen. "1 - 0" is final_score's home 1 and
        // away 0.
        open(ZenvazaInputs.ProcessingInput("c1"), "PROCESSING", "Match ended", "1 - 0")
    }

    @Test
    fun theBingosClaimIsPostedThenTheScreensClose() {
        // A READY_TO_CLAIM status makes details mark the guess WON, which is what the bingo step
        // shows.
        val activity = open(ZenvazaInputs.BingoInputs("c1", 5.0), "READY_TO_CLAIM", "A. Scorer", "Claim") { request ->
            if (request.url.encodedPath.endsWith("/c1/claim")) 204 to "" else null
        }
        click(activity.button("Claim"))
        idleUntil { activity.isFinishing }
        // The screens must be finishing, and the claim must have been posted to c1's claim path.
        assertTrue(requests.toString(), activity.isFinishing && "POST /api/v1/me/zenvaza-challenges/c1/claim" in requests)
    }

    @Test
    fun aFailedBingoClaimShowsItsErrorPopupWhoseRetryClaimsAgain() {
        var claims = 0
        val activity = open(ZenvazaInputs.BingoInputs("c1", 5.0), "READY_TO_CLAIM", "A. Scorer", "Claim") { request ->
            if (request.url.encodedPath.endsWith("/c1/claim")) (if (++claims == 1) 500 else 204) to "" else null
        }
        click(activity.button("Claim"))
        // The popup is a dialog: a window of its own over the activity's.
        val screen = Screen()
        // describe() quotes each text, so matching "\"Claim failed\"" finds the whole title rather
        // than a fragment of a longer text.
        idleUntil { "\"Claim failed\"" in screen.describe() }
        val shown = screen.describe()
        listOf("Claim failed", "Your winnings could not be claimed.", "Retry", "Next").forEach { assertTrue(shown, "\"$it\"" in shown) }
        screen.perform("click:Retry", follow = false)
        idleUntil { activity.isFinishing }
        // Exactly two claim POSTs are required: the failed one and the retry.
        assertTrue(requests.toString(), activity.isFinishing && requests.count { it == "POST /api/v1/me/zenvaza-challenges/c1/claim" } == 2)
    }

    @Test
    @Config(shadows = [DeviceMediaScanner::class])
    fun theBingosShareButtonSharesAPictureOfTheScreen() {
        val activity = open(ZenvazaInputs.BingoInputs("c1", 5.0), "READY_TO_CLAIM", "A. Scorer", "Claim")
        // The picture waits 200 ms on the computation scheduler for the hidden controls to redraw: this test's clock stands in for it.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            frames { activity.layOut(); false }
            // The share button is the rightmost of the buttons above 300 px.
            click(activity.buttons().filter { it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.left })
            // Straight after the tap, the Claim control is hidden, while the picture waits on the
            // paused clock.
            assertFalse("the picture is taken without the controls", activity.shows("Claim"))
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
            // Once the delay has passed, the share chooser is started from this activity.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            // The chooser wraps an ACTION_SEND of a PNG image.
            assertEquals(Intent.ACTION_SEND to "image/png", share.action to share.type)
            val picture = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString()
            // The stream is a content URI whose path starts with screenshots/shareMyZenvazaWin.
            assertTrue(picture, picture.startsWith("content://reg.jaldavex.sport.provider/external_files/screenshots/shareMyZenvazaWin"))
            // After the picture is taken, the hidden controls show again.
            frames { activity.shows("Claim") }
            assertTrue(activity.texts().toString(), activity.shows("Claim"))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun theResultShowsAFinishedChallengeAndItsLeftButtonCloses() {
        // The challenge's guess reward is a freebet: its won card tells so.
        val activity = open(ZenvazaInputs.ResultInputs("c1", true), "FINISHED", "Result won title", "A. Scorer", "Zenvaza selection card won alternate")
        // The top buttons may not exist right after open, so frames are drawn until at least one
        // is above 300 px.
        frames { activity.buttons().any { it.boundsInRoot.top < 300f } }
        click(activity.buttons().filter { it.boundsInRoot.top < 300f }.minBy { it.boundsInRoot.left })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOptInsRightButtonOpensTheChallengesRules() {
        val activity = open(ZenvazaInputs.OptInInputs("c1"), "OPTED_OUT", "Opt in cta", "VS")
        // The step's entrance (a slide) ends, and the step resumes, only as frames are drawn.
        frames { activity.layOut(); false }
        // The rightmost top button opens the rules.
        click(activity.buttons().filter { it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.left })
        frames { activity.shows("Rules title") }
        assertTrue(activity.texts().toString(), activity.shows("Rules title", "Zenvaza rules title football 15", "Zenvaza rules item 2 title", "Link to the terms and conditions"))
        activity.clickText("Link to the terms and conditions")
        // The terms link opens terms_and_conditions_url from the served details.
        assertEquals("https://tnc.test", shadowOf(activity).nextStartedActivity?.dataString)
    }

    /**
     * Opens the scorer selection of the started challenge c1 with its scorers' market served (and [answer]'s other
     * answers, on the front API and the CDN's client); frames until the scorers show.
     */
    private val market = """{"id":7,"has_boosted_odds":false,"is_cashoutable":false,"market_type_layout":1,"position":0,"match_id":3,
            "sport_id":"FOOT","competition_id":2,"list_selections":[{"id":11,"name":"A. Scorer","odds":3.0,"is_home":true},
            {"id":12,"name":"B. Scorer","odds":2.5,"is_home":false},{"id":13,"name":"C. Scorer","odds":1.0}]}"""

    private fun openScorerSelection(answer: (Request) -> Pair<Int, String>? = { null }): Pair<ZenvazaActivity, List<String>> {
        // The answer callback goes first, as in open. The list is returned to the caller rather
        // than stored in the requests field.
        val requests = serveFrontApi { request ->
            answer(request) ?: when {
                // The selection's title is told only for a football or rugby sport code.
                request.url.encodedPath.endsWith("/zenvaza-challenges/c1") -> 200 to details("STARTED").replace("\"FOOT\"", "\"football\"")
                request.url.encodedPath.endsWith("/miriNix/7") -> 200 to market
                else -> 404 to ""
            }
        }
        // The services are started only after serveFrontApi, as in the opt-in test above.
        serveStartedServices("okHttpClientProvider")
        val activity = Robolectric.buildActivity(ZenvazaActivity::class.java,
            ZenvazaActivity.newIntent(RuntimeEnvironment.getApplication(), ZenvazaInputs.ScorerSelectionsInputs("c1"))).setup().get()
        // "B. Scorer" exists only in the served market, so this waits for the market fetch as well
        // as the details.
        frames { activity.layOut(); activity.shows("B. Scorer") }
        return activity to requests
    }

    /** Clicks the clickable node that shows [text]. */
    private fun ZenvazaActivity.clickText(text: String) = click(nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } })

    /** Picks the scorer [name] and frames until the bet placement shows. */
    private fun ZenvazaActivity.choose(name: String) {
        // Frames are drawn before the click so the list's entrance can finish, in the same way as
        // the steps above.
        frames { layOut(); false }
        clickText(name)
        frames { layOut(); shows("Place bet label") }
    }

    @Test
    fun theScorerSelectionListsTheMarketsScorersAndAChosenOneGoesToTheBet() {
        val (activity, requests) = openScorerSelection()
        // The market is fetched from the public API at the market id the details give.
        assertTrue(requests.toString(), "GET /api/pub/v1/miriNix/7" in requests)
        // These titles rely on the "football" sport code served by openScorerSelection.
        assertTrue(activity.texts().toString(), activity.shows("Football title", "Scorer selection football subtitle"))
        // Odds under 1.01 are dropped; the rest go from the lowest odds up.
        assertEquals(listOf("B. SCORER", "2,50", "A. SCORER", "3,00"), activity.texts().dropWhile { it != "B. SCORER" })
        activity.choose("B. Scorer")
        // The bet step keeps the chosen scorer and odds of 2.5, shown as "2,50".
        assertTrue(activity.texts().toString(), activity.shows("B. Scorer", "2,50", "Place bet label"))
    }

    /** The scorers' market fails on the server: the scorer selection keeps its loader, and nothing crashes. */
    @Test
    fun aFailedMarketLeavesTheScorerSelectionLoadingWithoutACrash() {
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // For the test's duration, any uncaught error on the main thread is collected here instead
        // of ending the run. The earlier handler is put back in the finally block.
        main.setUncaughtExceptionHandler { _, error -> crashes += error }
        try {
            // The market answers 500 with an empty JSON object; every other request falls back to
            // the defaults.
            val (activity, requests) = openScorerSelection { if (it.url.encodedPath.endsWith("/miriNix/7")) 500 to "{}" else null }
            assertTrue(requests.toString(), "GET /api/pub/v1/miriNix/7" in requests)
            // Comparing with an empty list prints the collected errors if there are any.
            assertEquals(emptyList<Throwable>(), crashes)
            // With no market, the scorer selection keeps showing its loader.
            assertTrue(activity.texts().toString(), activity.isLoading())
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aLoggedInUsersBetOnTheChosenScorerIsPlacedThenThePeriodIsAsked() {
        var placed = ""
        val (activity, requests) = openScorerSelection { request ->
            when {
                // The wallet's available balance of 20.0 is what makes the balance check below
                // pass.
                request.url.encodedPath.endsWith("/v4/me/wallets") -> 200 to """[{"name":"available","currency":"EUR","balance":20.0}]"""
                request.url.encodedPath.endsWith("/pub/v4/selections") -> 200 to
                    """{"selections":[{"identifier":{"id":"12","isLive":false},"event_id":3,"odds":2.5,"status":1}]}"""
                request.url.encodedPath.endsWith("/v5/bets") -> {
                    // The request body is recorded so the staked amount can be checked.
                    placed = request.bodyText()
                    200 to """[{"stakeId":1,"reference":"R1","betIds":["77"],"status":3,"betPlacedCount":1,"amount":1.0,
                        "betSelections":[{"selectionIdentifier":{"id":12,"isLive":false,"marketId":null,"matchId":3},"odds":2.5,"isLive":false,"iafm":false}]}]"""
                }
                else -> null
            }
        }
        serveStartedServices()
        // The balance needs a logged-in user and a started lifecycle observer, just as the
        // winnings do in the winnings test.
        logIn()
        (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        val balance = bound<BalanceManager>("balanceManagerProvider")
        // Waits until the served 20.0 is loaded into the balance manager.
        idleUntil { balance.availableBalance > 0 }
        // The placement waits 2 s on the computation scheduler before its next step: this test's clock stands in for it
        // (set only now: the balance loads on the real one).
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            activity.choose("B. Scorer")
            click(activity.button("Place bet label"))
            idleUntil { placed.isNotEmpty() }
            // The posted stake is 1.0, the same value as the challenge's min_stake.
            assertTrue(activity.texts().toString() + requests, placed.contains("\"amount\":1.0"))
            // Moving the clock 2 s lets the placement go on to the period step.
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            frames { activity.layOut(); activity.shows("Period selection cta") }
            assertTrue(activity.texts().toString(), activity.shows("Period selection cta"))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
