package com.jaldavex.limits.ui.basic.fr

import analytics6.AnalyticsManager
import app.limits.RegulationLimits
import app.limits2.GamingLimitLevel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicLimitsAction.ProfileLimitClicked
import com.jaldavex.limits.ui.basic.WeeklyBetSportChanged
import com.jaldavex.limits.ui.basic.WeeklyDepositChanged
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.user.SessionManager
import feature.limits.LimitsRepository
import limits.analytics.LimitsAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import regulation6.TelroTra
import java.lang.reflect.Proxy

/**
 * The French weekly limits form of a logged-out user (nothing is fetched): a chosen profile fills
 * the fields with its own values, the sport bet field sets turf and poker too, an amount out of
 * range is flagged, and input over ten characters is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class FrBasicLimitsViewModelTest {

    private val notFetched = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LimitsRepository::class.java)) { _, _, _ ->
        error("nothing is fetched when logged out")
    } as LimitsRepository

    private val viewModel = FrBasicLimitsViewModel(
        RuntimeEnvironment.getApplication(),
        LimitsAnalytics(AnalyticsManager(emptySet())),
        RegulationLimits(TelroTra.FR),
        CurrencyFormatter(CurrencyManager()),
        SessionManager(),
        FetchLimitsUseCase(notFetched),
    )

    private fun selectedProfile() = viewModel.getViewState().basicProfileLimits.singleOrNull { it.isSelected }

    @Test
    fun aProfileFillsItsValuesAndEditsAreCheckedAgainstTheRanges() {
        viewModel.updateCustomProfiles(listOf(CustomLimitProfile(GamingLimitLevel.AMATEUR, weeklyMaxDeposit = 300,
            withdrawalThreshold = 1_000, weeklyMaxBetSport = 200, weeklyMaxBetTurf = 50, weeklyMaxBetPoker = 70)))
        viewModel.onAction(ProfileLimitClicked(BasicProfileLimit.AmateurBasicProfileLimit()))
        with(viewModel.state.value) {
            assertEquals(listOf("300", "1000", "200", "50", "70"),
                listOf(weeklyMaxDeposit, automaticWithdrawal, weeklyMaxBetSport, weeklyMaxBetTurf, weeklyMaxBetPoker))
        }
        assert(selectedProfile() is BasicProfileLimit.AmateurBasicProfileLimit)

        viewModel.onAction(WeeklyBetSportChanged("250"))
        assertEquals(listOf("250", "250"), with(viewModel.state.value) { listOf(weeklyMaxBetTurf, weeklyMaxBetPoker) })
        assertEquals(null, selectedProfile())

        viewModel.onAction(WeeklyDepositChanged("5"))
        assertEquals(InputFieldState.ERROR, viewModel.getViewState().weeklyMaxDeposit.fieldState)
        assert(viewModel.getViewState().weeklyMaxDeposit.validationMessages.isNotEmpty())

        viewModel.onAction(WeeklyDepositChanged("12345678901"))
        assertEquals("5", viewModel.state.value.weeklyMaxDeposit)
    }

    /** Ten digits pass the length check but not the Int range: the boundary error shows, with a profile's values beside. */
    @Test
    fun aTenDigitAmountIsFlaggedOutOfRange() {
        viewModel.updateCustomProfiles(listOf(CustomLimitProfile(GamingLimitLevel.AMATEUR, weeklyMaxDeposit = 300, withdrawalThreshold = 1_000, weeklyMaxBetSport = 200)))
        viewModel.onAction(ProfileLimitClicked(BasicProfileLimit.AmateurBasicProfileLimit()))
        viewModel.onAction(WeeklyDepositChanged("9999999999"))
        assertEquals(InputFieldState.ERROR, viewModel.getViewState().weeklyMaxDeposit.fieldState)
    }
}
