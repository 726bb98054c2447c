package com.jaldavex.limits.ui.basic.pl

import analytics6.AnalyticsManager
import app.limits.RegulationLimits
import app.limits2.GamingLimitLevel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.limits.ui.basic.OnDailyBetTextChange
import com.jaldavex.limits.ui.basic.OnDailyTimeTextChange
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.tactics.inputfields.InputFieldState
import limits.analytics.LimitsAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import regulation6.TelroTra

/**
 * The Polish gaming limits form: it opens on the amateur preset, checks each edited amount against
 * its paired one, and selects a preset again when the four values match it.
 */
@RunWith(RobolectricTestRunner::class)
class PlBasicLimitsViewModelTest {

    private val viewModel = PlBasicLimitsViewModel(
        RuntimeEnvironment.getApplication(),
        CurrencyFormatter(CurrencyManager()),
        LimitsAnalytics(AnalyticsManager(emptySet())),
        RegulationLimits(TelroTra.PL)
    )

    private fun selectedProfile() = viewModel.getViewState().basicProfiles.singleOrNull { it.isSelected }

    @Test
    fun aDailyAmountAboveTheMonthlyOneFlagsBothFieldsAndMatchingValuesSelectThePresetAgain() {
        assertEquals(GamingLimitLevel.AMATEUR.dailyMaxBetSport.toString(), viewModel.uiState.value.dailyMaxBetSport)
        assert(selectedProfile() is BasicProfileLimit.AmateurBasicProfileLimit)

        viewModel.onAction(OnDailyBetTextChange("400 000"))
        assertEquals("400000", viewModel.uiState.value.dailyMaxBetSport)
        assertEquals(InputFieldState.ERROR, viewModel.getViewState().dailyMaxBetSportViewState.fieldState)
        assertEquals(InputFieldState.ERROR, viewModel.getViewState().monthlyMaxBetSportViewState.fieldState)
        assertEquals(null, selectedProfile())

        viewModel.onAction(OnDailyBetTextChange("10 000"))
        assertEquals(InputFieldState.DEFAULT, viewModel.getViewState().dailyMaxBetSportViewState.fieldState)
        assertEquals(InputFieldState.DEFAULT, viewModel.getViewState().monthlyMaxBetSportViewState.fieldState)
        assert(selectedProfile() is BasicProfileLimit.AmateurBasicProfileLimit)
    }

    @Test
    fun aDailyAmountBeyondTheFieldsNumbersIsNotTakenAndTheFormGoesOn() {
        viewModel.onAction(OnDailyBetTextChange("9999999999"))
        assertEquals(GamingLimitLevel.AMATEUR.dailyMaxBetSport.toString(), viewModel.uiState.value.dailyMaxBetSport)
    }

    @Test
    fun hoursAreKeptInMinutesAndTheSelectedProfileTakesItsCustomLimits() {
        viewModel.onAction(OnDailyTimeTextChange("2 h"))
        assertEquals("120", viewModel.uiState.value.dailyMaxTime)

        viewModel.setCustomLimitsProfiles(
            listOf(
                CustomLimitProfile(GamingLimitLevel.BEGINNER, dailyMaxBetSport = 1_000, monthlyMaxBetSport = 9_000),
                CustomLimitProfile(GamingLimitLevel.AMATEUR, dailyMaxBetSport = 2_000, monthlyMaxBetSport = 60_000, dailyMaxTime = 600, monthlyMaxTime = 18_000),
            )
        )
        val state = viewModel.uiState.value
        assertEquals(listOf("2000", "60000", "600", "18000"), listOf(state.dailyMaxBetSport, state.monthlyMaxBetSport, state.dailyMaxTime, state.monthlyMaxTime))
        assertEquals(InputFieldState.DEFAULT, viewModel.getViewState().dailyMaxTimeViewState.fieldState)
    }
}
