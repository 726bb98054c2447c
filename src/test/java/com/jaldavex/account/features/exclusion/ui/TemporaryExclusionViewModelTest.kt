/*
 * Drives TemporaryExclusionViewModel directly through its click actions, over a real exclusion
 * repository. That repository's Retrofit is a fake server that records each request and answers
 * 204 with an empty body. Each test builds the view model with a reason whose minimum is 7 days
 * and either keeps the preselected date or picks one. It then opens the confirmation modal and
 * confirms, and checks what was sent, the modal state and the event the repository emits.
 */
package com.jaldavex.account.features.exclusion.ui

import runner.bodyText
import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ExcludeUntilDateUseCase
import app.exclusion.SetExclusionUseCase
import app.exclusion.mapper.ExclusionDtoMapper
import app.exclusion.remote.ExclusionRemoteDataSource
import com.jaldavex.account.features.exclusion.domain.model.Duration
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.user.SessionManager
import exclusion.ExclusionRepository
import exclusion.ExclusionType
import exclusion.analytics.ExclusionAnalytics
import exclusion.model.BettingSlipFactories
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Temporary self-exclusion: the chosen reactivation date must lie within the reason's bounds
 * before the request goes out, and a confirmed exclusion leaves the user pending logout.
 */
@RunWith(RobolectricTestRunner::class)
class TemporaryExclusionViewModelTest {

    /**
     * Filled by the fake server. JUnit makes a new test instance for each test, so the list starts
     * empty every time.
     */
    private val sent = mutableListOf<String>()

    private val retrofit = fakeServerRetrofit { request ->
        sent += "${request.method} ${request.url.encodedPath} ${request.bodyText()}"
        204 to ""
    }

    /**
     * The same fake Retrofit serves both of the data source's clients.
     */
    private val repository = ExclusionRepository(ExclusionRemoteDataSource(retrofit, retrofit, ExclusionDtoMapper()))

    /**
     * Uses the BREAK reason: at least 7 days and at most maxDays, both counted in
     * Calendar.DAY_OF_MONTH and passed in through the saved-state arguments.
     */
    private fun viewModel(maxDays: Int) = TemporaryExclusionViewModel(
        RuntimeEnvironment.getApplication(),
        ExclusionAnalytics(AnalyticsManager(emptySet())),
        SessionManager(),
        ExcludeUntilDateUseCase(repository),
        ExcludeForPeriodUseCase(repository),
        SetExclusionUseCase(repository),
        SavedStateHandle(
            TemporaryExclusionViewModel.createArgs(
                ExclusionType.SELF_EXCLUSION,
                ExclusionReason("BREAK", Duration(7, Calendar.DAY_OF_MONTH), Duration(maxDays, Calendar.DAY_OF_MONTH))
            )
        )
    )

    /**
     * The default view model, with a 30-day maximum.
     */
    private val viewModel = viewModel(30)

    /**
     * Reads the first value distinctEvents delivers, blocking until one is available.
     */
    private fun lastEvent(): Any = repository.distinctEvents.blockingFirst()

    @Test
    fun selfExclusionWithinBoundsIsSentAndLeavesTheUserPendingLogout() {
        // The earliest allowed date is preselected.
        val preselected = viewModel.getViewState().reactivationDateString
        viewModel.onAction(ClickAction.ShowExclusionModal)
        assertTrue(viewModel.getViewState().modalViewState.isDisplayed)

        viewModel.onAction(ClickAction.ConfirmAction)

        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].startsWith("POST /v2/me/self-exclusion") && "BREAK" in sent[0])
        assertTrue(sent[0], "\"duration_in_days\":7" in sent[0]) // the days to the date, not the reason's 30
        assertFalse(viewModel.getViewState().modalViewState.isDisplayed)
        assertEquals(BettingSlipFactories.UnknownMetaData(ExclusionType.SELF_EXCLUSION, preselected), lastEvent())
    }

    @Test
    fun aDateBeyondTheReasonsLongestExclusionSendsNothingAndShowsTheError() {
        // 40 days from today is past the 30-day maximum, so confirming is refused before any
        // request goes out.
        val tooLate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 40) }
        viewModel.onAction(
            ClickAction.DateSelected(tooLate.get(Calendar.YEAR), tooLate.get(Calendar.MONTH), tooLate.get(Calendar.DAY_OF_MONTH))
        )
        viewModel.onAction(ClickAction.ShowExclusionModal)
        viewModel.onAction(ClickAction.ConfirmAction)

        assertTrue(sent.isEmpty())
        val modal = viewModel.getViewState().modalViewState
        assertTrue(modal.isDisplayed)
        // The modal stays up as an error whose positive button only dismisses it.
        assertEquals(ClickAction.DismissAction, modal.onPositiveClickAction)
        assertEquals(BettingSlipFactories.TopCompetitionsMetaData, lastEvent())
    }

    @Test
    fun aDateMoreThanAYearAheadSendsTheDaysToThatDate() {
        // A 1000-day maximum lets 800 days pass the bound. The duration is the day count to the
        // date, so it reaches 800 even though that is more than a year ahead.
        val viewModel = viewModel(1000)
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 800) }
        viewModel.onAction(ClickAction.DateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)))
        viewModel.onAction(ClickAction.ShowExclusionModal)
        viewModel.onAction(ClickAction.ConfirmAction)

        assertEquals(1, sent.size)
        assertTrue(sent[0], "\"duration_in_days\":800" in sent[0])
    }
}
