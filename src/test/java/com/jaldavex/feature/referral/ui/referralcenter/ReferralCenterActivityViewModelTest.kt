/*
 * Drives the referral centre view model against a fake server and checks the labelled rows it
 * shows. Each request's path and query are recorded in sent, and each request takes the next
 * queued answer, so answers must be queued in the order the requests happen. The view model is
 * assembled from real mappers, tracker and state factory over a referral repository that uses this
 * server, under the FR regulation. Each test queues a page, calls create() to make the first
 * request, then pages, refreshes or retries and reads getViewState() or effectFlow.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.providers2.ResourceStringProvider
import app.referral.mapping.ReferralMapper
import app.regulation.RegulationConfig
import app.risk.UserRiskStorage
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.feature.referral.data.repository.ReferralRepositoryProvider
import com.jaldavex.feature.referral.domain.usecase.GetReferralByCodeUseCase
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.HeaderItemState
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import java.lang.reflect.Proxy
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import referral.analytics.ReferralAnalyticsTracker
import regulation6.TelroTra
import resources.DocumentType2

/**
 * The referral centre: the user's godchildren by month, newest first, paged from the server; an
 * empty or failed first page shows a modal whose button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralCenterActivityViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<String>()
    /**
     * Pairs of HTTP status and JSON body, consumed front first, one per request.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()

    private val retrofit = fakeServerRetrofit { request ->
        sent += "${request.url.encodedPath}${request.url.query?.let { "?$it" }.orEmpty()}"
        // removeFirst throws when the queue is empty, so a request the test did not queue an
        // answer for fails the test instead of going unnoticed.
        answers.removeFirst()
    }

    /**
     * The ObjectDataStore proxy throws on any call, so these tests only pass if the paths they
     * exercise never read or write the risk storage.
     */
    private val viewModel = ReferralCenterViewModelFactoryDelegate.createViewModel(
        context, ReferralAnalyticsTracker(AnalyticsManager(emptySet())),
        ReferralCenterStateFactoryProvider.createStateFactory(ResourceStringProvider(context), Clock(), DateFormatUtils()),
        GetReferralByCodeUseCase(
            ReferralRepositoryProvider.createRepository(
                referral.api.ReferralRepository(retrofit), SessionManager(),
                UserRiskStorage(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ObjectDataStore::class.java)) { _, _, _ -> error("unused") } as ObjectDataStore),
                ReferralMapper(), RegulationConfig(TelroTra.FR)
            )
        )
    )

    /**
     * createUnsafe builds a registry without main-thread checks; onCreate is what starts the first
     * page load, so its answer must already be queued.
     */
    private fun create() = viewModel.onCreate(object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    })

    /**
     * Moves the current date back the given number of months, then pins the day, so monthsAgo(3)
     * and monthsAgo(3, day = 14) fall one day apart in the same month.
     */
    private fun monthsAgo(months: Int, day: Int = 15) =
        Calendar.getInstance().apply { add(Calendar.MONTH, -months); set(Calendar.DAY_OF_MONTH, day) }.timeInMillis

    /**
     * A null cursor interpolates as the bare word null, giving "next_page":null; the fixed limit
     * 10 and count 3 are what the current month header shows as "now 3/10".
     */
    private fun page(next: String?, vararg godchildren: Pair<String, Long>) = 200 to """{"godchildren":[${
        godchildren.joinToString { (name, date) -> """{"name":"$name","register_date":$date,"status":"VALIDATED"}""" }
    }],"godchild_count_limit":10,"current_godchild_count":3,"next_page":${next?.let { "\"$it\"" }}}"""

    /**
     * Reduces each row to one label, so a whole screen compares as a list of strings.
     */
    private fun shown() = viewModel.getViewState().items.map { (_, item) ->
        when (item) {
            is HeaderItemState.CurrentMonthHeaderItemState -> "now ${item.referralCount.currentCount}/${item.referralCount.maxCount}"
            is HeaderItemState -> item.key
            is ReferralListItemState.ReferralItemState -> item.name
            ReferralListItemState.LoadMoreItemState -> "more"
        }
    }

    @Test
    fun godchildrenAreGroupedByMonthAndTheNextPageContinuesTheLastMonth() {
        val old = Calendar.getInstance().apply { timeInMillis = monthsAgo(3) }
        // Calendar.MONTH counts from zero, hence the +1 to match the header key's month.
        val oldHeader = "header-${old.get(Calendar.YEAR)}-${old.get(Calendar.MONTH) + 1}"
        // The server sends the old godchild first, yet the current month comes first on screen,
        // with the old month's header inserted before Old.
        answers += page("p2", "Old" to monthsAgo(3), "New" to System.currentTimeMillis())
        create()
        // The non-null cursor p2 adds the trailing load-more row.
        assertEquals(listOf("now 3/10", "New", oldHeader, "Old", "more"), shown())

        // Older falls in the same month as Old, so it must join that group rather than open a
        // second header.
        answers += page(null, "Older" to monthsAgo(3, day = 14))
        viewModel.loadNextPage()
        // The load-more row is gone because this page's cursor is null.
        assertEquals(listOf("now 3/10", "New", oldHeader, "Old", "Older"), shown())
        // The last page had no cursor: nothing more is asked for.
        viewModel.loadNextPage()
        // Exactly two requests: the first without a query, the second with page=p2 taken from the
        // first page's cursor.
        assertEquals(listOf("/v1/me/referral/godchildren", "/v1/me/referral/godchildren?page=p2"), sent)
    }

    @Test
    fun theHelpModalOnlyDismissesButAnEmptyFirstPageClosesTheScreen() {
        answers += page(null, "New" to System.currentTimeMillis())
        create()
        viewModel.showHelpText()
        assertNotNull(viewModel.getViewState().modalViewState)
        // Retrying from the help modal only clears it and sends no request; none is queued, so one
        // would fail the test.
        viewModel.retry()
        assertNull(viewModel.getViewState().modalViewState)

        // A page with no godchildren, used by the refresh below.
        answers += page(null)
        viewModel.refresh()
        assertEquals(context.getString(DocumentType2.emptyMessage), viewModel.getViewState().modalViewState?.message)
        viewModel.retry()
        // first() suspends until the view model emits, so runBlocking waits here for the Finish
        // event.
        assertEquals(ReferralCenterEvent.Finish, runBlocking { viewModel.effectFlow.first() })
    }
}
