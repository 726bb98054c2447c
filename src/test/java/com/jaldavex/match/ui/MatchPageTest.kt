/*
 * Drives the match page that MainActivity opens for a match id, with every offer request answered
 * by the routing that setUp installs. setUp records each requested path and swaps the app
 * component's OkHttp client provider, so the page's event fetches reach that routing. openMatch
 * builds the activity, steps frames until an expected text shows and answers the consent prompt.
 * Tests then act through the shared Screen and check fragments, started activities, request paths
 * and on-screen positions. The companion builds the JSON bodies from small string helpers, and
 * each event id from 11 to 16 selects a differently shaped event.
 */
package com.jaldavex.match.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaldavex.match.ui.market.items.MarketItemSeparatorView
import com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheet
import com.jaldavex.pelladex.ui.BetBuilderActivity
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity
import com.jaldavex.streaming.ui.BaseStreamingPresenter
import com.jaldavex.streaming.ui.StreamingView
import com.jaldavex.tactics.buttons.ButtonView
import com.jaldavex.offer.match.ui.MatchFragment
import com.jaldavex.offer.match.ui.MatchFragmentViewModel
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import runner.fakeServerRetrofit
import repository.BettingSlipRepository
import screens.answerConsent
import screens.bound
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.layOut
import screens.logIn
import screens.serveFrontApi
import sport.android.betclic.pl.R

/** The match page as MainActivity opens a match (MATCH_DETAILS), over the offer CDN answered here. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchPageTest {
    /**
     * Every path the offer client requests, in arrival order; tests check membership or, for the
     * refresh test, count the fetches of event 11.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        freshFrames()
        // The component is fetched so that its private client provider can be replaced below,
        // before any activity is built.
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        // Branch order matters: ids 11 and 13 to 16 match first, then every other path except
        // event 12 gets a 404, so only event 12 reaches the last two branches.
        val client = fakeServerRetrofit { request ->
            val path = request.url.encodedPath
            // Recorded before answering, so requests that get a 404 are counted too.
            requests += path
            when {
                path.endsWith("/pub/v6/events/11") -> 200 to EVENT
                // Event 13 goes through streamed(), so it is live and has a stream, with one
                // market group; the Live tv tests use it.
                path.endsWith("/pub/v6/events/13") -> 200 to streamed(event(13, group(1, "Market 1")))
                // Event 14 is live with an empty grouped_markets array, which gives the page's
                // empty view.
                path.endsWith("/pub/v6/events/14") -> 200 to streamed(event(14, ""))
                // Event 15 appends SPLIT's categories plus is_pelladex_available set to true; the
                // My combi test uses it.
                path.endsWith("/pub/v6/events/15") -> 200 to event(15, group(1, "Market 1"), "$SPLIT,\"is_pelladex_available\":true")
                // Event 16 has a single correct-score market whose six selections come in three
                // rows of two (SCORES).
                path.endsWith("/pub/v6/events/16") -> 200 to event(16, """{"id":1,"name":"Correct score","type":1,"markets":[${market(61, "Correct score", SCORES)}]}""")
                // Any path not handled above and not ending in /events/12 gets a 404 with "{}",
                // which leaves the next two branches to event 12 alone.
                !path.endsWith("/pub/v6/events/12") -> 404 to "{}"
                // A request for category id 2 (the Scorers tab) answers only the "First scorer"
                // group, so after that tab opens, Market 1 is gone.
                request.url.queryParameter("categorizationId") == "2" -> 200 to event(12, group(9, "First scorer"))
                else -> 200 to event(12, (1..15).joinToString(",") { group(it, "Market $it") }, SPLIT)
            }
        }.callFactory() as OkHttpClient
        // Reflection sets the component's private okHttpClientProvider, so every client injected
        // afterwards is this routing one. It must run before openMatch builds the activity.
        component.javaClass.getDeclaredField("okHttpClientProvider").apply { isAccessible = true }
            .set(component, Provider { client })
    }

    /**
     * Opens event [id] by default 11, steps frames until [shown] is in the screen's description,
     * then answers the consent prompt before returning the activity.
     */
    private fun openMatch(id: Long = 11L, shown: String = "Match result"): MainActivity {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(app, "MATCH_DETAILS", extras = bundleOf("matchId" to id))).setup().get()
        // Lays out on every frame so that newly bound rows get sizes, and stops as soon as the
        // expected text is described.
        frames { activity.layOut(); shown in screen.describe() }
        screen.answerConsent()
        return activity
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh Screen, shared
     * with openMatch.
     */
    private val screen = Screen()

    @Test
    fun aMatchLinkOpensThePageWithItsMarkets() {
        val activity = openMatch()
        val shown = screen.describe()
        // fragment_content is the container that holds the page for the MATCH_DETAILS destination.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is MatchFragment)
        // The recorded path carries the /api prefix of the base URL ahead of the route matched in
        // setUp.
        assertTrue(requests.toString(), "/api/pub/v6/events/11" in requests)
        // "1,80" is RESULT's home odds of 1.8, shown with two decimals and a comma. The team names
        // come from EVENT's contestants, and "Totals" is the name of group 31.
        assertTrue(shown, listOf("Match result", "Draw", "1,80", "Totals", "Alpha FC", "Beta FC").all { it in shown })

        // An odds button of an open market takes the tap: its selection goes onto the slip.
        screen.perform("click:1,80", follow = false)
        // The slip repository is read from the component's provider, and exactly one selection
        // must be on it after the single tap.
        assertEquals(1, bound<BettingSlipRepository>("bettingSlipRepositoryProvider").getBetSlip().selections.size)
    }

    /** The header (scoreboard) above the tabs, the tabs above the list, no main header over them; in a market's row each odds button ends its cell, after the name. */
    @Test
    fun theHeaderTabsAndMarketRowsDontOverlap() {
        val activity = openMatch()
        // The page must hide the main screen's header; isShown also fails if any ancestor is
        // hidden.
        assertFalse(activity.findViewById<View>(R.id.main_header)!!.isShown)
        // Returns a view's top and bottom in window coordinates; for example, a view at y 200 with
        // height 100 gives (200, 300).
        fun edges(id: Int) = activity.findViewById<View>(id)!!.let { v -> IntArray(2).also(v::getLocationInWindow)[1].let { it to it + v.height } }
        // The scoreboard must have a positive height and must end at or above the top of the tabs.
        assertTrue(edges(R.id.scoreboard_view).let { it.second > it.first } && edges(R.id.scoreboard_view).second <= edges(R.id.tabs_view).first)
        assertTrue(edges(R.id.tabs_view).second <= edges(R.id.recycler_view).first)
        // Flattens a semantics tree depth first, parent before children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Each list row whose first child is a Compose root contributes every node tagged
        // MarketSingleSelection across its whole tree.
        val cells = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.children
            .mapNotNull { ((it as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode }
            .flatMap { it.all() }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "MarketSingleSelection" }.toList()
        // At least three cells are required, so an empty or unlaid list cannot pass the loop below
        // without checking anything.
        assertTrue(cells.size >= 3)
        cells.forEach { cell ->
            val (name, odds) = cell.children.let { it.first().boundsInWindow to it.last().boundsInWindow }
            // The name must end at or before the odds button starts, and the odds button must end
            // within the cell; on failure, the message prints all three bounds.
            assertTrue("$name $odds ${cell.boundsInWindow}", name.right <= odds.left && odds.right <= cell.boundsInWindow.right)
        }
    }

    @Test
    fun theGroupSelectorOpensTheMarketSelectorOfItsGroup() {
        val activity = openMatch()
        // "Totals" is group 31 inside group 3's group_of_groups; tapping it opens the selector for
        // that group.
        screen.perform("click:Totals", follow = false)
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as MatchFragment
        // The sheet goes into the page's child fragment manager, not the activity's.
        assertNotNull(page.childFragmentManager.findFragmentByTag(MarketSelectorBottomSheet.TAG))
        // "Over 3.5" is Totals' second market, which only the sheet lists.
        assertTrue(screen.describe(), "Over 3.5" in screen.describe())
    }

    @Test
    fun aMarketsCashOutIconOpensTheCashOutExplanation() {
        val activity = openMatch()
        // RESULT is the only market built with cashOut = true, so this tag reaches its cash-out
        // icon.
        screen.perform("click:MarketBannerCashoutTooltip", follow = false)
        // The explanation dialog is looked up in the activity's fragment manager.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CashoutInfoDialogFragment"))
    }

    @Test
    fun theStreamsPictureInPictureButtonOpensTheStreamingWindow() {
        val activity = openMatch()
        // Clicks the view directly instead of going through Screen.
        activity.findViewById<View>(R.id.streaming_pictureinpicture)!!.performClick()
        // The condition never holds, so frames are stepped without stopping early, which lets the
        // click's start of the activity run.
        frames { false }
        // nextStartedActivity pops the most recent intent that the application started.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureInPictureStreamingActivity::class.java.name, started?.component?.className)
        // The streaming window gets the match id as its eventId extra.
        assertEquals(11L, started!!.extras?.getLong("eventId"))
    }

    @Test
    fun aTabShowsItsCategorysMarkets() {
        // Event 12 is waited on by its first group, "Market 1".
        val activity = openMatch(12L, "Market 1")
        // The tab names come from SPLIT's categories, Main with id 1 and Scorers with id 2.
        assertTrue(screen.describe(), listOf("Main", "Scorers").all { it in screen.describe() })
        // Tab index 1 is Scorers, whose request carries categorizationId 2 and gets only the First
        // scorer group.
        screen.perform("click:CategoryTab_1", follow = false)
        // The quoted form matches the exact text, so that "Market 10" to "Market 15" do not count
        // as Market 1.
        frames { activity.layOut(); screen.describe().let { "First scorer" in it && "\"Market 1\"" !in it } }
        assertTrue(screen.describe(), screen.describe().let { "First scorer" in it && "\"Market 1\"" !in it })
    }

    @Test
    fun aChipScrollsTheListToItsSubCategory() {
        val activity = openMatch(12L, "Market 1")
        // The Halves chip is sub-category 6, which covers groups 6 to 15, so scrolling to it moves
        // Market 1 out of view.
        screen.perform("click:Halves", follow = false)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the list's first visible row is no longer row 0.
        frames { activity.layOut(); (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0 }
        assertTrue(screen.describe(), "\"Market 10\"" in screen.describe() && "\"Market 1\"" !in screen.describe())
    }

    @Test
    fun draggingTheListSelectsTheChipOfTheMarketsOnTop() {
        val activity = openMatch(12L, "Market 1")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as MatchFragment
        // The page is the store owner, so this returns the same view model the fragment holds.
        val viewModel = ViewModelProvider(page)[MatchFragmentViewModel::class.java]
        // True once the chip named Halves is the selected one in the view state.
        fun halvesSelected() = viewModel.getViewState().chipsGroup.filters.any { it.isSelected && it.name == "Halves" }
        // Dispatches one synthetic touch at the list's horizontal centre, then recycles the event.
        // The down time is 0 and the meta state is 0.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, list.width / 2f, y, 0)
            .let { list.dispatchTouchEvent(it); it.recycle() }
        // Before dragging, the first rows belong to Goals, so Halves must not be selected yet.
        assertTrue(!halvesSelected())
        // One drag a frame (the rows that come in compose between drags), until the chip follows.
        frames {
            // Each frame's drag starts 10 px above the list's bottom.
            touch(MotionEvent.ACTION_DOWN, list.height - 10f)
            (1..20).forEach { touch(MotionEvent.ACTION_MOVE, list.height - 10f - 40f * it) }
            // Twenty moves of 40 px each take the finger up by 800 px, so the release lands at
            // height minus 810, the last move's point.
            touch(MotionEvent.ACTION_UP, list.height - 810f)
            activity.layOut()
            halvesSelected()
        }
        // On failure, the message prints the whole chips group.
        assertTrue(viewModel.getViewState().chipsGroup.toString(), halvesSelected())
    }

    @Test
    fun theStatisticsButtonOpensTheMatchsWidget() {
        val activity = openMatch(12L, "Market 1")
        // Statistics opens the match's widget sheet.
        screen.perform("click:Statistics", follow = false)
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as MatchFragment
        // The sheet is added to the page's child manager after the click, so the test waits for it
        // first.
        frames { page.childFragmentManager.findFragmentByTag("WidgetBottomSheetDialogFragment") != null }
        assertNotNull(page.childFragmentManager.findFragmentByTag("WidgetBottomSheetDialogFragment"))
    }

    @Test
    fun liveTvShowsTheSegmentedControlOfAStreamedMatch() {
        // The user logs in before the page opens; the streamed event 13 then offers the Live tv
        // segment.
        logIn()
        openMatch(13L, "Market 1")
        screen.perform("click:Live tv", follow = false)
        // Described nodes show their tags as tag=..., which is matched here.
        frames { "tag=JaldavexTvTrackerSwitch" in screen.describe() }
        assertTrue(screen.describe(), "tag=JaldavexTvTrackerSwitch" in screen.describe())
    }

    @Test
    fun liveTvLoadsTheMatchsStreamIntoThePlayer() {
        logIn()
        // The front API answers only the streaming route, with STREAM; it returns the paths it was
        // asked for.
        val front = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/me/streaming")) 200 to STREAM else 404 to "{}"
        }
        val activity = openMatch(13L, "Market 1")
        screen.perform("click:Live tv", follow = false)
        // Reflection calls StreamingView's private getViewModel to reach the player's presenter.
        val player = StreamingView::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }
            .invoke(activity.findViewById<StreamingView>(R.id.streaming_view)) as BaseStreamingPresenter
        // Waits until the stream is requested and the presenter's state no longer shows progress.
        idleUntil { front.any { it.endsWith("/me/streaming") } && !player.getCurrentState().showProgress }
        assertTrue(front.toString(), front.any { it.endsWith("/me/streaming") })
        assertFalse(player.getCurrentState().showProgress)
    }

    @Test
    fun aStreamThatFailsToPlayOffersToLoadItAgain() {
        logIn()
        serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/me/streaming")) 200 to STREAM.replace("https://stream.test", "http://localhost:1") else 404 to "{}"
        }
        val activity = openMatch(13L, "Market 1")
        screen.perform("click:Live tv", follow = false)
        // The refresh description is the stream's failure message; isShown also needs its
        // ancestors visible.
        val message = { activity.findViewById<View>(R.id.streaming_refresh_description)?.isShown == true }
        // 30_000_000_000 ns is 30 seconds of real time, long enough for the player's clock-based
        // retries to end in the message.
        val end = System.nanoTime() + 30_000_000_000 // the player's retries wait on the clock
        // Steps frames until the message shows or the deadline passes; the assertion below reports
        // either case.
        while (!message() && System.nanoTime() < end) frames(message)
        assertTrue(screen.describe(), message())
    }

    @Test
    fun aStreamTheUserMayNotWatchOffersARetryThatRequestsItAgain() {
        logIn()
        val front = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/me/streaming")) 200 to """{"is_user_eligible":false,"is_available":true}""" else 404 to "{}"
        }
        val page = openMatch(13L, "Market 1").supportFragmentManager.findFragmentById(R.id.fragment_content) as MatchFragment
        screen.perform("click:Live tv", follow = false)
        // The error goes into the page's child manager as a transient dialog, so the test waits
        // for it first.
        idleUntil { page.childFragmentManager.findFragmentByTag("SimpleTransientDialogFragment") != null }
        val message = page.childFragmentManager.findFragmentByTag("SimpleTransientDialogFragment") as DialogFragment
        assertTrue(screen.describe(), "A technical error occurred. Please try again." in screen.describe())
        // Counts the streaming requests so far; a retry must add at least one.
        val streams = { front.count { it.endsWith("/me/streaming") } }
        val before = streams()
        // The message's Retry button (a ButtonView clicks on its own touches).
        message.requireView().findViewById<ButtonView>(R.id.buttons_primary_button)!!.onClick()
        // Retry must send a new streaming request beyond the count taken before the click.
        idleUntil { streams() > before }
        assertTrue(front.toString(), streams() > before)
    }

    @Test
    fun theMyCombiTabOpensBetBuilder() {
        // The bet builder flag is set before the page opens, so the page reads it when it starts.
        bound<FeatureFlipManager>("featureFlipManagerProvider").betBuilderEnabled.setValue(true)
        // Event 15 is marked is_pelladex_available and has SPLIT's categories.
        openMatch(15L, "Market 1")
        screen.settle(follow = false) // the main screen's own start (a logged-out user's registration)
        // With the flag on and the event marked available, tab index 0 is the one that starts
        // BetBuilderActivity.
        screen.perform("click:CategoryTab_0", follow = false)
        assertEquals(BetBuilderActivity::class.java.name, screen.started?.component?.className)
        // The bet builder gets the match id as its eventId extra.
        assertEquals(15L, screen.started!!.extras?.getLong("eventId"))
    }

    @Test
    fun aLiveMatchWithoutMarketsShowsTheEmptyView() {
        // Event 14 has no markets, so the page shows the empty view's title and subtitle.
        openMatch(14L, "Empty markets title")
        assertTrue(screen.describe(), "Empty markets subtitle" in screen.describe())
    }

    /** A market of more than four selections ends with its expand row (the separator's icon button, inflated without an icon). */
    @Test
    fun aMarketOfManySelectionsShowsItsExpandRow() {
        // Event 16's single market has six selections, which is more than four.
        val activity = openMatch(16L, "Correct score")
        // Flattens the view tree, parent first.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        // Passes if any separator view in the window is shown.
        assertTrue(screen.describe(), activity.window.decorView.all().any { it is MarketItemSeparatorView && it.isShown })
    }

    @Test
    fun aPullToRefreshFetchesTheMatchAgain() {
        val activity = openMatch()
        // Counts the fetches of event 11, including the first one made at opening.
        val fetches = { requests.count { it.endsWith("/pub/v6/events/11") } }
        val before = fetches()
        // The end of a pull, as the refresh layout reports it to its listener.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits for a new fetch, then for the reloaded content to show again.
        idleUntil { fetches() > before }
        frames { "Match result" in screen.describe() }
        assertTrue(requests.toString(), fetches() > before)
        assertTrue(screen.describe(), "Match result" in screen.describe())
    }

    private companion object {
        /**
         * Plain text replacement, so it relies on event() writing the flags exactly as
         * "is_live":false and "has_live_streaming":false, with no spaces.
         */
        fun streamed(event: String) = event.replace("\"is_live\":false", "\"is_live\":true")
            .replace("\"has_live_streaming\":false", "\"has_live_streaming\":true")
        /**
         * For example, ids(1..2) gives
         * {"grouped_id":1,"market_ids":[41]},{"grouped_id":2,"market_ids":[42]}, which matches
         * group()'s market id of 40 + id.
         */
        fun ids(groups: IntRange) = groups.joinToString(",") { """{"grouped_id":$it,"market_ids":[${40 + it}]}""" }
        /**
         * Starts with a comma because it is appended inside the event object after its last
         * member; Goals covers groups 1 to 5 and Halves covers groups 6 to 15.
         */
        val SPLIT = ""","categories":[{"id":1,"name":"Main"},{"id":2,"name":"Scorers"}],"sub_categories":[
            {"id":5,"name":"Goals","grouped_markets_ids":[${ids(1..5)}]},{"id":6,"name":"Halves","grouped_markets_ids":[${ids(6..15)}]}]"""
        /**
         * One Over/Under market per group, with id 40 + id and category "5" up to id 5, "6" above
         * it; for example, group(7, ..) gives market 47 in category "6".
         */
        fun group(id: Int, name: String) = """{"id":$id,"name":"$name","type":1,"markets":[${market(40 + id, name, OVER, category = "\"${if (id > 5) 6 else 5}\"")}]}"""
        /**
         * [more] is inserted just before the event's closing brace, so it must begin with a comma
         * or be empty.
         */
        fun event(id: Int, groups: String, more: String = "") = """{"id":$id,"is_live":false,"name":"Alpha FC - Beta FC","has_live_streaming":false,
            "date":"2030-01-01T20:00:00Z","competition":{"id":7,"name":"Ligue A","sport":$SPORT},"grouped_markets":[$groups],
            "betradar_info":{"id":99,"betradar_sport_id":1,"match_tracker_eligibility":true,"event_type":"match"}$more}"""
        const val STREAM = """{"is_user_eligible":true,"is_available":true,"hls_url":"https://stream.test/live/master.m3u8"}"""
        const val SPORT = """{"id":"1","name":"Football","position":1}"""
        /**
         * Selections are wrapped in a single row [[...]]; callers can split rows by embedding
         * "],[".
         */
        fun market(id: Int, name: String, selections: String, cashOut: Boolean = false, category: String = "") = """{"id":$id,"name":"$name",
            "position":1,"has_boosted_odds":false,"is_cashoutable":$cashOut,"market_type_code":"M$id","market_type_layout":1,
            "categories":[$category],"selections":[[$selections]]}"""
        /**
         * The odds value is inserted unquoted, so it is a JSON number.
         */
        fun odds(id: Int, name: String, odds: String) = """{"id":$id,"name":"$name","odds":$odds}"""
        /**
         * Match result: three selections, and the only market with cash out on.
         */
        val RESULT = market(21, "Match result", listOf(odds(101, "1", "1.8"), odds(102, "Draw", "3.2"), odds(103, "2", "4.1")).joinToString(","), cashOut = true)
        /**
         * Two selections, both at odds 1.9.
         */
        val OVER = listOf(odds(201, "Over", "1.9"), odds(202, "Under", "1.9")).joinToString(",")
        // Three rows of two: the rows close and open inside market()'s one row.
        val SCORES = listOf(odds(601, "1-0", "7.5") + "," + odds(602, "0-1", "9.0"), odds(603, "2-0", "11") + "," + odds(604, "0-2", "15"),
            odds(605, "2-1", "9.5") + "," + odds(606, "1-2", "12")).joinToString("],[")
        /**
         * Event 11: contestants, a Match result group, and group 3 (type 3) nesting Totals (31)
         * and Halves (32); its sub-category lists markets 22 to 24.
         */
        val EVENT = """{"id":11,"is_live":false,"name":"Alpha FC - Beta FC","has_live_streaming":false,
            "date":"2030-01-01T20:00:00Z","competition":{"id":7,"name":"Ligue A","sport":$SPORT},
            "contestants":[{"id":1,"name":"Alpha FC","display_image":false},{"id":2,"name":"Beta FC","display_image":false}],
            "grouped_markets":[{"id":1,"name":"Match result","type":1,"markets":[$RESULT]},
            {"id":3,"name":"Goals","type":3,"group_of_groups":[
              {"id":31,"name":"Totals","type":0,"markets":[${market(22, "Over 2.5", OVER, category = "\"5\"")},${market(23, "Over 3.5", OVER)}]},
              {"id":32,"name":"Halves","type":0,"markets":[${market(24, "First half over 1.5", OVER)}]}]}],
            "sub_categories":[{"id":5,"name":"Goals","grouped_markets_ids":[{"grouped_id":3,"market_ids":[22,23,24]}]}]}"""
    }
}
