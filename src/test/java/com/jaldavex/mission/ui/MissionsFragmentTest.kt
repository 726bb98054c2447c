/*
 * Drives the missions tab, hosted in a bare FragmentActivity or, for the claim pop-up, in
 * MainActivity, over challenge JSON served by loadChallenges. loadChallenges routes front-API
 * paths (a test's own answers first), starts services, logs in and opens the screen, then reports
 * the app started and a network available so that missions load; it returns the recorded requests.
 * Tests step frames until texts show, click semantics nodes or Screen actions, and check started
 * intents and request lines. mission and challenge build the card JSON. The last test builds the
 * reward game's view model directly.
 */
package com.jaldavex.mission.ui

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsSection
import app.di3.JsonStringReader
import app.functional.RewardGameEventParser
import app.functional.RewardGameLoader
import app.functional.SingleProvider
import com.jaldavex.feature.melneto.ui.GameType
import com.jaldavex.feature.melneto.ui.MelneToCallbacks
import com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModel
import com.jaldavex.feature.melneto.ui.RewardGameWebviewViewState
import io.reactivex.Single
import melsatra.RewardGamePageRepository
import melsatra.UserRewardGame
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.missions.MissionsLocalStorage
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity
import com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinActivity
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import screens.bound
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.layOut
import screens.logIn
import screens.nodes
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows
import screens.texts

/** The missions tab as the main screen hosts it: a logged-out user is asked to log in, a logged-in one gets the served challenges. */
@RunWith(RobolectricTestRunner::class)
class MissionsFragmentTest {
    @Before
    fun setUp() = freshFrames()

    /**
     * commitNow adds the missions fragment synchronously, so the activity is returned with the tab
     * attached.
     */
    private fun missionsTab() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        supportFragmentManager.beginTransaction().add(android.R.id.content, missions.SportMissionsFragment.newInstance()).commitNow()
    }

    @Test
    fun aLoggedOutUserSeesTheEmptyListWhoseButtonOpensTheLogin() {
        // No logIn here, so the tab opens for a logged-out user.
        val activity = missionsTab()
        frames { activity.shows("Se connecter") }

        assertTrue(activity.texts().toString(), activity.shows("Les défis", "Se connecter"))
        click(activity.button("Se connecter"))
        // Only checks that some activity with a component was started.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component)
    }

    /** Logged in, the missions tab on the served [challenges] (the body of /challenges), framed until it shows [text]. */
    private fun showMissions(challenges: String, text: String): FragmentActivity {
        // lateinit because the activity is created inside the lambda that loadChallenges calls.
        lateinit var activity: FragmentActivity
        val requests = loadChallenges(challenges) {
            // The user has been through the missions' onboarding (else its popin comes up a second after the tab).
            bound<MissionsLocalStorage>("missionsLocalStorageProvider").setOnboardingCompleted()
            // The activity is also the LifecycleOwner that loadChallenges reports as started.
            missionsTab().also { activity = it }
        }
        frames { activity.layOut(); activity.shows(text) }
        assertTrue(requests.toString() + activity.texts(), activity.shows(text))
        return activity
    }

    /**
     * The last node in nodes() order that has a click action and a text entry equal to [title];
     * nodes with no text never match.
     */
    private fun FragmentActivity.card(title: String) = nodes().last { node ->
        node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLoggedInUserSeesTheServedChallengesWhoseCardsOpenTheirDetails() {
        // The leaderboard comes before the master mission, so the mission's card starts further
        // down.
        val activity = showMissions("""{"order":["LEADERBOARD","MISSION"],
                "leaderboards":[${challenge("l1", "LEADERBOARD_RANKING", "Weekly race")}],"missions":[${challenge("m1", "MASTER", "Three wins")}]}""",
            "Weekly race")
        val app = RuntimeEnvironment.getApplication()
        click(activity.card("Weekly race"))
        // nextStartedActivity pops the intent, so the second check below sees only the next start.
        assertEquals(LeaderboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The master mission's card, further down, opens the master mission's details.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "RefreshableLazyColumn" }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        frames { activity.layOut(); activity.shows("Three wins") }
        assertTrue(activity.texts().toString(), activity.shows("Three wins"))
        click(activity.card("Three wins"))
        assertEquals(MasterMissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lostAndExpiredZenvazaChallengesShowAsSmallCardsAndTheLostOneOpensItsResult() {
        // Raw display members; they begin with a quote because challenge() inserts them after
        // "type" and a comma.
        val zenvaza = """"sport":"FOOTBALL","logo":{},"icons_home":{},"icons_away":{}"""
        // Both challenges have empty titles, so the card titles checked below come from the app's
        // texts for LOST and EXPIRED.
        val activity = showMissions("""{"order":["ZENVAZA"],"zenvaza_challenges":[${challenge("z1", "ZENVAZA", "", "LOST", zenvaza)},
            ${challenge("z2", "ZENVAZA", "", "EXPIRED", zenvaza)}]}""", "ZENVAZA LOST TITLE")

        assertTrue(activity.texts().toString(), activity.shows("Zenvaza lost description", "ZENVAZA EXPIRED TITLE", "Zenvaza expired description"))
        val app = RuntimeEnvironment.getApplication()
        // An expired challenge's card opens nothing; a lost one's opens the challenge's result, as lost.
        click(activity.card("ZENVAZA EXPIRED TITLE"))
        // null means the expired card's click started no activity.
        assertNull(shadowOf(app).nextStartedActivity)
        click(activity.card("ZENVAZA LOST TITLE"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ZenvazaActivity::class.java.name, intent.component?.className)
        assertEquals(ZenvazaInputs.ResultInputs("z1", false), intent.extras!!.get("ZenvazaDataKey"))
    }

    /** A ready-to-claim mission further down: the user scrolls to it, and its Claim (the card's top layer, over the one it fades from) claims it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyToClaimMissionFurtherDownIsClaimedFromItsCard() {
        // more answers the claim POST and returns null otherwise, which leaves /challenges and the
        // rest to loadChallenges.
        val requests = loadChallenges("""{"order":["LEADERBOARD","MISSION"],"leaderboards":[${challenge("l1", "LEADERBOARD_RANKING", "Weekly race")}],
            "missions":[${mission("m1", "OPTED_OUT", "Bet three times", "Join")},${mission("m2", "READY_TO_CLAIM", "Win one bet", "Claim")}]}""",
            more = { if (it.endsWith("/claims")) 200 to """[{"type":"FREEBET","content":{"amount":10.0}}]""" else null }) {
            bound<MissionsLocalStorage>("missionsLocalStorageProvider").setOnboardingCompleted()
            missionsTab()
        }
        val screen = Screen()
        frames { "\"Weekly race\"" in screen.describe() }
        // Each step runs in order through Screen's default handling.
        listOf("scroll:Win one bet", "click:Claim").forEach(screen::perform)
        frames { requests.any { it.endsWith("/claims") } }
        // Recorded requests have the form "METHOD path", so the claim must be a POST for m2.
        assertTrue(requests.toString(), requests.contains("POST /api/v1/me/missions/m2/claims"))
    }

    /**
     * Scrolled on past it to the master mission below, the ready card recomposes out of sight and back before its
     * animation has run: it shows its started layer again, whose Claim claims it too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyToClaimMissionScrolledPastIsClaimedFromTheCardItRecomposedTo() {
        // m3 is added below m2, so scrolling to "Three wins" carries the ready card out of view
        // and back.
        val requests = loadChallenges("""{"order":["LEADERBOARD","MISSION"],"leaderboards":[${challenge("l1", "LEADERBOARD_RANKING", "Weekly race")}],
            "missions":[${mission("m1", "OPTED_OUT", "Bet three times", "Join")},${mission("m2", "READY_TO_CLAIM", "Win one bet", "Claim")},
            ${challenge("m3", "MASTER", "Three wins")}]}""",
            more = { if (it.endsWith("/claims")) 200 to """[{"type":"FREEBET","content":{"amount":10.0}}]""" else null }) {
            bound<MissionsLocalStorage>("missionsLocalStorageProvider").setOnboardingCompleted()
            missionsTab()
        }
        val screen = Screen()
        frames { "\"Weekly race\"" in screen.describe() }
        listOf("scroll:Three wins", "click:Claim").forEach(screen::perform)
        frames { requests.any { it.endsWith("/claims") } }
        assertTrue(requests.toString(), requests.contains("POST /api/v1/me/missions/m2/claims"))
    }

    /** The main screen's claim pop-up: once the accepted claim's coins reach the balance, the missions and the balance reload and it closes. */
    @Test
    fun anAcceptedClaimFromThePopUpReloadsTheMissionsAndTheBalanceAndClosesIt() {
        // Set by the first claim answer, so that /challenges then answers with no missions.
        var claimed = false
        val screen = Screen()
        // The when checks claims first, then the wallet, then /challenges only after a claim; null
        // falls back to the served ready mission.
        val requests = loadChallenges("""{"order":["MISSION"],"missions":[${mission("m1", "READY_TO_CLAIM", "Win one bet", "Claim")}]}""", more = { path -> when {
                path.endsWith("/claims") -> (200 to """[{"type":"FREEBET","content":{"amount":10.0}}]""").also { claimed = true }
                path.endsWith("/v4/me/wallets") -> 200 to """[{"name":"available","currency":"PLN","balance":10.0}]"""
                claimed && path.endsWith("/challenges") -> 200 to """{"missions":[]}"""
                else -> null } }) { screen.start(MainActivity::class.java.name, emptyMap()); screen.activity as LifecycleOwner }
        // The requests made by the time the particles' activity ends.
        var landed = -1
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
            override fun onActivityDestroyed(activity: Activity) { if (activity is ParticlesActivity) landed = requests.size }
        })
        // Clears the consent prompt before the claim pop-up can be tapped.
        screen.perform("click:Continue without accepting")
        // Settles the screen on each frame until the pop-up's claim shows.
        frames { screen.settle(); "Freebet claim" in screen.describe() }
        screen.perform("click:Freebet claim")
        frames { screen.settle(); "Freebet claim" !in screen.describe() }

        assertTrue(screen.describe(), "Freebet claim" !in screen.describe())
        // maxOf keeps the count from being -1, because drop throws on a negative count.
        val afterLanding = requests.drop(maxOf(landed, 0))
        // landed > 0 also proves the particles' activity ended; both reloads must come after that
        // point.
        assertTrue("$landed $requests", landed > 0 && afterLanding.any { it.contains("/challenges") } && afterLanding.any { it.contains("/v4/me/wallets") })
    }

    /** The game rules' sheet: its "Terms and conditions" button opens the served terms' page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRulesSheetsTermsButtonOpensTheTermsPage() {
        // The terms route serves the tnc_url that the terms button opens.
        loadChallenges("""{"order":["LEADERBOARD"],"leaderboards":[${challenge("l1", "LEADERBOARD_RANKING", "Weekly race")}]}""", more = {
            if (it.endsWith("/terms_and_conditions")) 200 to """{"title":"Rules","tnc_url":"https://t.test/tnc","cta":"OK","rules":["One"]}""" else null }) {
            bound<MissionsLocalStorage>("missionsLocalStorageProvider").setOnboardingCompleted()
            missionsTab()
        }
        val screen = Screen()
        frames { "\"Weekly race\"" in screen.describe() }
        // Taps follow = false, so the started activity is recorded instead of followed.
        listOf("click:Les règles du jeu", "click:Terms and conditions").forEach { screen.perform(it, follow = false) }
        assertEquals("com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity", screen.started?.component?.className)
    }

    @Test
    fun aLoggedInUserNewToMissionsGetsTheOnboardingPopinASecondAfterTheTabShows() {
        // The popin waits a second on the computation scheduler: this test's clock stands in for it.
        val clock = TestScheduler()
        // Installed before the tab opens, so the popin's one-second delay is scheduled on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // Every front-API path gets a 404 with an empty body.
            serveFrontApi { 404 to "" }
            serveStartedServices()
            logIn()
            missionsTab()
            // A condition that never holds, so frames run without stopping early.
            frames { false }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // 999 ms is one short of the second, so nothing may start yet; 1 ms more reaches
            // exactly 1000.
            clock.advanceTimeBy(999, TimeUnit.MILLISECONDS)
            frames { false }
            assertNull(app.nextStartedActivity)
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
            // peek leaves the intent in place for the assertion below to pop.
            frames { app.peekNextStartedActivity() != null }
            assertEquals(MissionOnboardingPopinActivity::class.java.name, app.nextStartedActivity?.component?.className)
        } finally {
            // Restored even when an assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** The reward game's web view opened without a url loads the page of the user's reward game. */
    @Test
    fun theRewardGameOpenedWithoutAUrlLoadsTheUsersGame() {
        // The sport page URL is /sport/ followed by the uuid; the other URL form must not be
        // chosen.
        val pages = object : RewardGamePageRepository {
            override fun getSportRewardGame(uuid: String) = Single.just("https://game.test/sport/$uuid")
            override fun getUrl(uuid: String) = Single.just("https://game.test/$uuid")
        }
        val callbacks = object : MelneToCallbacks { override fun onSpinFinished() = Unit; override fun onPrizeWon(result: String?) = Unit }
        // An empty URL in the saved state makes the view model ask for the user's game, here g-1
        // in the SPORT section, which leads to getSportRewardGame("g-1").
        val game = RewardGameWebviewViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("URL" to "")), callbacks,
            RewardGameEventParser(JsonStringReader()), SingleProvider { Single.just(UserRewardGame("g-1", AnalyticsSection.SPORT)) },
            RewardGameLoader(pages), bound("balanceManagerProvider"))
        // Runs the main looper's pending work, so the Single results reach the view state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RewardGameWebviewViewState("https://game.test/sport/g-1", false, GameType.SPORTS), game.getViewState())
    }
}

/**
 * A mission card with a given status, title and button label; each one carries a single claimable
 * 10.0 freebet.
 */
private fun mission(id: String, status: String, title: String, cta: String) = """{"identifier":"$id","concrete_mission_identifier":"c$id",
    "status":"$status","start_delay":-60,"end_delay":86400,"claimables":[{"type":"FREEBET","content":{"amount":10.0}}],"display":{"type":"REGULAR",
    "images_v2":{},"conditions":{},"card":{"title":"$title","body":"A freebet","cta_label":"$cta","quantity":1,"progress":1},"editorial_conditions":{}}}"""

/**
 * [display] is inserted raw after the type, so it must be JSON members separated by commas, with
 * no braces.
 */
fun challenge(id: String, type: String, title: String, status: String = "STARTED", display: String = """"images_v2":{},"conditions":{}""") =
    """{"identifier":"$id","concrete_mission_identifier":"c$id","status":"$status","start_delay":-60,"end_delay":86400,
    "display":{"type":"$type",$display,"card":{"title":"$title","quantity":3,"progress":1},"editorial_conditions":{}}}"""

/**
 * Logged in, the application's missions loaded from the served [challenges] (the body of /challenges) once [open]
 * has opened what shows them; [more] answers other paths first. They load once the feature flips have, which wait
 * for the app in the foreground (the process lifecycle is not started under Robolectric) and a network: both come up.
 */
fun loadChallenges(challenges: String, more: (String) -> Pair<Int, String>? = { null }, open: () -> LifecycleOwner): List<String> {
    // [more] is asked first; /challenges gets [challenges], /v2/me gets "{}", and any other path
    // gets a 404 with an empty body.
    val requests = serveFrontApi { request ->
        more(request.url.encodedPath) ?: if (request.url.encodedPath.endsWith("/challenges")) 200 to challenges
        else if (request.url.encodedPath.endsWith("/v2/me")) 200 to "{}" else 404 to ""
    }
    serveStartedServices()
    logIn()
    val app = RuntimeEnvironment.getApplication() as JaldavexApplication
    // open() runs here, after the login, and its owner is reported as the app's start.
    app.appComponent.appLifecycleObserver.onStart(open())
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Tells every registered network callback that the active network is available.
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    // Tests read this list after further frames, to look for requests made later.
    return requests
}
