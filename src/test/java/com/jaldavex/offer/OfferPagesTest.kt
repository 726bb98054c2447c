/*
 * Runs MainActivity's offer pages under Robolectric at a fixed phone size against one fake server,
 * which setUp installs by reflection into the application component's okHttpClientProvider field.
 * The server lambda logs every non-HEAD path in requests, and logs the calendar and competition 7
 * queries in their own lists. It picks answers from the companion's JSON fixtures, and two fields
 * let a test make the first competition answers empty or add market types. Each test opens a tab
 * through open, whose done predicate waits on the logged paths, then checks the page fragment, the
 * described screen or the logged queries. The last test composes disposableUiEffects alone in a
 * ComponentActivity.
 */
package com.jaldavex.offer

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import com.jaldavex.compose.disposableUiEffects
import com.jaldavex.offer.allbets.ui.AllBetsFragment
import com.jaldavex.offer.competition.ui.alloffer.AllOfferSportFragment
import com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsFragment
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFilterBottomSheetFragment
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragment
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventsFilterFragment
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragment
import com.jaldavex.offer.sports.ui.SportsFragment
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.tactics.buttons.IconButtonView
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import runner.fakeServerRetrofit
import screens.answerConsent
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.layOut
import sport.android.betclic.pl.R

/**
 * The offer pages as MainActivity's navigation opens them (the all bets tab, a competition link, a pinned
 * competition, a sport's whole offer) over the offer CDN answered here: each page's view model asks the CDN for
 * its list; a competition's matches show as event cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OfferPagesTest {
    private val requests = mutableListOf<String>()
    private val calendarAsks = mutableListOf<String>() // the calendar's GETs with their query
    /**
     * Each /competitions/7 request decrements it after the comparison, so a start of 1 empties
     * only the first answer, and later requests push it below zero.
     */
    private var emptyCompetitionAnswers = 0 // the competition's first answers without its matches
    private var marketTypes = false // the competition answers with its market types
    private val competitionAsks = mutableListOf<String>() // the competition's GETs with their query

    @Before
    fun setUp() {
        freshFrames()
        // Every HTTP client of the application's one component (the CDN's among them) goes to this server.
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        val client = fakeServerRetrofit { request ->
            val path = request.url.encodedPath
            // The bottom bar's live count (a HEAD on the calendar, from its start) is not a page's ask.
            if (request.method != "HEAD") requests += path
            if (request.method == "GET" && path.endsWith("/pub/v1/calendar")) calendarAsks += request.url.query.orEmpty()
            // Counts requests of any method, but only on the exact competition path, not its
            // /outrights subpath.
            if (path.endsWith("/pub/v3/competitions/7")) competitionAsks += request.url.query.orEmpty()
            // Branches are tried in order: the empty and market-type competition answers come
            // before the generic contains branch, which would otherwise serve the full fixture for
            // competition 7 as well.
            when {
                path.endsWith("/pub/v1/calendar") -> 200 to """{"events":[$MATCH]}"""
                path.endsWith("/pub/v5/events/popular") -> 200 to """{"events":[$MATCH]}"""
                path.endsWith("/pub/v3/sports") -> 200 to """{"sports":[$CATALOG_SPORT],"pinnedSportsCompetitions":[]}"""
                // Example: with emptyCompetitionAnswers = 1, the first answer is COMPETITION with
                // the MATCH text removed, leaving "matches":[]; the counter drops to 0, so the
                // next request falls through to a later branch.
                path.endsWith("/pub/v3/competitions/7") && emptyCompetitionAnswers-- > 0 -> 200 to COMPETITION.replace(MATCH, "")
                // Inserts one market type category with id 1 just before the matches key; that id
                // is what the later competition ask must carry as marketTypeId=1.
                path.endsWith("/pub/v3/competitions/7") && marketTypes -> 200 to COMPETITION.replace("\"matches\"",
                    "\"market_type_categories\":[{\"code\":\"MRES\",\"name\":\"Result\",\"id\":1}],\"matches\"")
                // contains rather than endsWith, so subpaths such as /competitions/7/outrights and
                // /v4/sports/1 also get the competition fixture.
                path.contains("/pub/v3/competitions") || path.contains("/pub/v4/sports/") -> 200 to COMPETITION
                else -> 404 to "{}"
            }
        }.callFactory() as OkHttpClient
        // Only the fake Retrofit's call factory is kept, cast to OkHttpClient, and a Provider
        // returning it overwrites the component's private field.
        component.javaClass.getDeclaredField("okHttpClientProvider").apply { isAccessible = true }
            .set(component, Provider { client })
    }

    /**
     * done is tested against the logged paths; the default is false for every path, so the wait
     * has no request to end on.
     */
    private fun open(tab: String, extras: Bundle? = null, done: (String) -> Boolean = { false }): MainActivity {
        val app = (RuntimeEnvironment.getApplication() as JaldavexApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, tab, extras = extras))
            .setup().get()
        frames { requests.any(done) }
        return activity
    }

    /**
     * The fragment held in MainActivity's content container, meaning the page the navigation
     * opened.
     */
    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.fragment_content)

    /**
     * Collects TextView texts depth-first in child order; a view that is neither a TextView nor a
     * ViewGroup gives an empty list.
     */
    private fun viewTexts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewTexts(group.getChildAt(it)) } }.orEmpty()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAllBetsTabShowsTheCalendarsMatches() {
        val activity = open("ALL_BETS") { it.endsWith("/pub/v1/calendar") }
        assertTrue(activity.page() is AllBetsFragment)
        // The calendar's first page, whose matches show as cards; the sports catalog gives the filter chips.
        frames { "/api/pub/v3/sports" in requests }
        assertTrue(requests.toString(), "/api/pub/v3/sports" in requests)
        val screen = Screen().answerConsent()
        frames { activity.layOut(); "Alpha FC" in screen.describe() }
        val shown = screen.describe()
        // "1,85" is Alpha FC's odds of 1.85 with a comma separator, and "11 bets" is
        // open_market_count 12 minus the main market whose odds are shown.
        assertTrue(shown, listOf("\"Alpha FC\"", "\"Beta FC\"", "\"1,85\"", "\"11 bets\"", "\"Football\"").all { it in shown })
        // A sport chip tapped loads the list again for that sport.
        val asked = calendarAsks.size
        screen.perform("click:Football")
        frames { calendarAsks.size > asked }
        // drop(asked) skips the asks made before the tap; one of the later queries must carry
        // sportIds.
        assertTrue(calendarAsks.toString(), calendarAsks.drop(asked).any { "sportIds=" in it })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePopularTabShowsThePopularMatches() {
        val activity = open("POPULAR_BETS") { it.endsWith("/pub/v5/events/popular") }
        val screen = Screen()
        frames { activity.layOut(); "\"Alpha FC\"" in screen.describe() }
        val shown = screen.describe()
        assertTrue(shown, listOf("\"Alpha FC\"", "\"Beta FC\"", "\"1,85\"").all { it in shown })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSportsTabListsTheCatalogsSports() {
        val activity = open("SPORTS") { it.endsWith("/pub/v3/sports") }
        assertTrue(activity.page() is SportsFragment)
        val screen = Screen()
        frames { activity.layOut(); "\"Football\"" in screen.describe() }
        assertTrue(screen.describe(), "\"Football\"" in screen.describe())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompetitionLinkOpensItsMatchesAndOutrightsTabsWithTheMatchesCards() {
        // The done condition is the outrights path, which the server answers with the competition
        // fixture through the contains branch.
        val activity = open("COMPETITION", bundleOf("competitionId" to 7L)) { it.endsWith("/pub/v3/competitions/7/outrights") }
        val page = activity.page() as CompetitionFragment
        assertTrue(viewTexts(activity.window.decorView).containsAll(listOf("Matches", "Outrights")))
        assertTrue(page.childFragmentManager.fragments.any { it is CompetitionEventsFilterFragment })
        assertTrue(page.childFragmentManager.fragments.any { it is CompetitionOutrightFragment })
        // The events tab asks for the competition's matches and shows each one's card: its teams, main market's odds
        // and count of other markets.
        val screen = Screen()
        frames { activity.layOut(); "BettingOdds" in screen.describe() }
        val shown = screen.describe()
        // "3,40" and "4,20" are the Draw and Beta FC odds, 3.4 and 4.2, printed with two decimals
        // and a comma.
        assertTrue(shown, listOf("\"Alpha FC\"", "\"Beta FC\"", "\"1,85\"", "\"3,40\"", "\"4,20\"", "\"11 bets\"").all { it in shown })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompetitionWithoutMatchesAtFirstShowsTheMatchOfItsNextPoll() {
        // One empty answer: only the first competition 7 request gets no matches.
        emptyCompetitionAnswers = 1
        val activity = open("COMPETITION", bundleOf("competitionId" to 7L)) { it.endsWith("/pub/v3/competitions/7/outrights") }
        // The events tab polls its competition (every 5 s): the next answer holds the match, whose card then shows.
        idleUntil { requests.count { it.endsWith("/pub/v3/competitions/7") } > 1 }
        val screen = Screen()
        frames { activity.layOut(); "BettingOdds" in screen.describe() }
        assertTrue(screen.describe(), listOf("\"Alpha FC\"", "\"1,85\"").all { it in screen.describe() })
    }

    @Test
    fun aCompetitionAsksForItsMatchesOfItsFirstMarketTypeUnderTheServersKey() {
        marketTypes = true
        open("COMPETITION", bundleOf("competitionId" to 7L)) { it.endsWith("/pub/v3/competitions/7/outrights") }
        // The first market type filters the events tab: its matches are asked for again with it (marketTypeId as in the pages).
        idleUntil { competitionAsks.any { "marketTypeId=1" in it } }
        assertTrue(competitionAsks.toString(), competitionAsks.any { "marketTypeId=1" in it })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompetitionsStatsButtonOpensItsRankingSheet() {
        val activity = open("COMPETITION", bundleOf("competitionId" to 7L)) { it.endsWith("/pub/v3/competitions/7/outrights") }
        val page = activity.page() as CompetitionFragment
        // The header's season id shows the stats button; a finger's tap on it, through the window and the page's views
        // (the refresh layouts each hold their list), opens the ranking widget's sheet.
        val stats = page.requireView().requireViewById<IconButtonView>(R.id.action_button)
        frames { activity.layOut(); stats.isEnabled && stats.isShown && stats.width > 0 }
        // The button's top-left corner in window coordinates; adding half its width and height
        // below puts the touch at its centre.
        val at = IntArray(2).also(stats::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        // A DOWN then an UP with the same time and position, dispatched to the decor view, make a
        // tap that passes through the window's touch handling instead of calling performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, at[0] + stats.width / 2f, at[1] + stats.height / 2f, 0))
        }
        frames { page.childFragmentManager.fragments.any { it is CompetitionFilterBottomSheetFragment } }
        assertTrue(page.childFragmentManager.fragments.toString(), page.childFragmentManager.fragments.any { it is CompetitionFilterBottomSheetFragment })
    }

    @Test
    fun aPinnedCompetitionAsksForItsCompetitionsPage() {
        val pinned = PinnedCompetition(7L, "1", "Ligue A", null, listOf(7L), null, false, 1.0, "")
        // The done condition is the bare competitions list path, which the contains branch answers
        // with the competition fixture.
        val activity = open("COMPETITION", bundleOf("pinnedCompetition" to pinned)) { it.endsWith("/pub/v3/competitions") }
        assertTrue(activity.page() is PinnedCompetitionsFragment)
        assertTrue(requests.toString(), "/api/pub/v3/competitions" in requests)
    }

    @Test
    fun aSportsWholeOfferAsksForTheSportsPage() {
        val activity = open("POPULAR_BETS")
        // The navigator is called directly with sport id 1, and the /api/pub/v4/sports/1 request
        // is the sign that the page asked for its data.
        activity.navigator.openAllOfferSport(activity, "1")
        frames { "/api/pub/v4/sports/1" in requests }
        assertTrue(activity.page() is AllOfferSportFragment)
        assertTrue(requests.toString(), "/api/pub/v4/sports/1" in requests)
    }

    @Test
    fun aPagesEffectsStaySubscribedOnceAcrossRecompositions() {
        // As the all bets page and a competition's outrights take their view model's effects: a fresh cast each pass.
        var subscriptions = 0
        // doOnSubscribe counts every subscription to the subject; the count must still be 1 after
        // the second composition.
        val effects = PublishSubject.create<Any>().doOnSubscribe { subscriptions++ }
        val pass = mutableStateOf(0)
        // Records the pass value the content last composed with, starting at -1 so that pass 0 is
        // seen as a change.
        var composed = -1
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            composed = pass.value
            // cast returns a new Observable on every composition, so one subscription after two
            // passes shows that a changed instance alone does not resubscribe.
            effects.cast(Any::class.java).disposableUiEffects { }
        }
        frames { composed == 0 }
        // Changing the state read by the content makes it compose again, with value 1.
        pass.value = 1
        frames { composed == 1 }
        assertEquals(1, subscriptions)
    }

    /**
     * The fixtures nest: SPORT inside MATCH and COMPETITION, MARKET inside MATCH, and MATCH inside
     * COMPETITION and the calendar and popular answers. Any text the server lambda removes from or
     * replaces in COMPETITION must match these strings exactly.
     */
    private companion object {
        const val SPORT = """{"id":"1","name":"Football","position":1}"""
        /**
         * The main market, with three single-item selection groups: Alpha FC at 1.85, Draw at 3.4
         * and Beta FC at 4.2.
         */
        const val MARKET = """{"id":100,"name":"Result","position":0,"has_boosted_odds":false,"is_cashoutable":true,"is_main_market":true,
            "market_type_code":"Ftb_Mr3","market_type_layout":1,"categories":[],"selections":[[{"id":1001,"name":"Alpha FC","odds":1.85}],
            [{"id":1002,"name":"Draw","odds":3.4}],[{"id":1003,"name":"Beta FC","odds":4.2}]]}"""
        const val MATCH = """{"id":11,"is_live":false,"name":"Alpha FC - Beta FC","has_live_streaming":false,
            "date":"2030-01-01T20:00:00Z","competition":{"id":7,"name":"Ligue A","sport":$SPORT},
            "contestants":[{"id":1,"name":"Alpha FC","display_image":false},{"id":2,"name":"Beta FC","display_image":false}],
            "open_market_count":12,"grouped_markets":[{"id":1,"name":"Result","type":0,"markets":[$MARKET]}]}"""
        /**
         * The catalog's only sport, Football, whose name the sports tab and the all bets filter
         * chips are expected to show.
         */
        const val CATALOG_SPORT = """{"id":"1","name":"Football","position":1,"openMarketCount":12,"mobileSportTypeLayout":1,
            "top":{"isTop":true,"order":1},"competitions":[{"id":7,"name":"Ligue A","position":1,"openMarketCount":12}]}"""
        const val COMPETITION = """{"id":7,"name":"Ligue A","sport":$SPORT,"betradar_season_id":42,"matches":[$MATCH]}"""
    }
}
