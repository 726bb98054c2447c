/*
 * Tests the stream-and-bet slip mapper and its bet validator, built over working managers rather
 * than mocks. A fake server answers the statuses endpoint with STATUS and every other request with
 * 500. The settings repository, balance manager and status monitor share one SessionManager and
 * one lifecycle observer, and the validator reads all of them under French regulation limits. The
 * mapper tests turn one fixed selection into slip state and vary only the available balance. The
 * validator test must set a session, refresh the status and push a balance before it validates.
 * The last test renders the slip in Compose and reads its texts.
 */
package com.jaldavex.offer.match.ui.streaming

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.providers2.Clock
import app.resources.R
import app.regulation3.RegulationLimits
import balance.AvailableBalance
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import session.RegisterCode
import session.UserSession
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceApi
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.BoostTemplateMapper
import com.jaldavex.user.settings.ZalriTixApiClient
import com.jaldavex.user.settings.ZalriTixMapper
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import com.jaldavex.user.status.UserStatusRepository
import errorreporting.ExceptionReporter
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import regulation6.TelroTra
import regulation4.TelroTraChecker
import runner.fakeServerRetrofit
import screens.freshFrames
import screens.frames
import screens.nodes
import app.di3.ApiDateAdapter
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import reg.jaldavex.sport.di.AppModule
import stakes.suggestion.SuggestedStakes
import strings.StringResources
import uu.UserRegulationBehavior
import zalritix.FreebetMode
import zalritix.ZalriTix

/** The stream-and-bet slip: the winnings of the stake at the odds, and a stake above the balance blocks the bet. */
@RunWith(RobolectricTestRunner::class)
class BetSlipViewStateMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The mapper and the expected winnings text use this same formatter, so the comparison holds
     * whatever number format the locale uses.
     */
    private val currency = CurrencyFormatter(CurrencyManager())

    /**
     * The session store is shared by every manager built below, so setting a session here reaches
     * all of them.
     */
    private val sessions = SessionManager()
    /**
     * These are lateinit because the mapper's initializer assigns them while it is constructed.
     * The tests then reach the validator and managers directly.
     */
    private lateinit var balances: BalanceManager
    private lateinit var statuses: UserStatusMonitor
    private lateinit var validator: JalveDorValidator

    private val mapper = run {
        // The fake server parses with the application's Moshi setup (date adapter and regulator
        // option factory) so STATUS decodes as it does in the app. Only a path ending in
        // /v1/me/statuses gets a 200.
        val retrofit = fakeServerRetrofit(
            AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
        ) { request -> if (request.url.encodedPath.endsWith("/v1/me/statuses")) 200 to STATUS else 500 to "" }
        val lifecycle = AppLifecycleObserver()
        val settings = ZalriTixRepository(
            lifecycle, Clock(), sessions, app.mapper.ZalriTixMapper(), ZalriTixApiClient(retrofit, ZalriTixMapper(BoostTemplateMapper()))
        )
        // A dynamic proxy of UserRegulationBehavior that answers false to every call made on it.
        val noRestriction = UserRegulationBehavior::class.java.let { type ->
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> false })
        }
        balances = BalanceManager(sessions, settings, BalanceApi(retrofit, Clock()), lifecycle)
        statuses = UserStatusMonitor(sessions, UserStatusRepository(retrofit), noRestriction, lifecycle, PollerFactory(ExceptionReporter(emptySet())))
        validator = JalveDorValidator(settings, balances, sessions, statuses, RegulationLimits(TelroTra.FR))
        BetSlipViewStateMapper(context, currency, validator, TelroTraChecker(TelroTra.FR))
    }

    /**
     * Builds a slip for a live selection at odds 2.5 with a stake of 10.00, freebet unchecked, and
     * suggested stakes 1, 5 and 20. Only the first figure of the available balance changes between
     * calls.
     */
    private fun slip(available: Double) = mapper.createJalvedorState(
        ZalriTix(), Selection(id = 1, isLive = true, odds = 2.5, stake = BigDecimal("10.00"), name = "Home"),
        AvailableBalance(available, 0.0, 0.0, 0.0), isFreebetChecked = false, freebetMode = FreebetMode.Freebet,
        suggestedStakes = SuggestedStakes(1, 5, 20), isStreaming = true, placeBetButtonIsLoading = false,
    )

    @Test
    fun stakeWithinTheBalanceCanBePlacedAndAStakeAboveItIsRefused() {
        // Winnings are the stake times the odds: 10.00 × 2.5 = 25.00, formatted as the mapper
        // formats it.
        val placeable = slip(available = 100.0)
        assertEquals(currency.formatDecimal(AmountFormat.AUTO, BigDecimal("25.00")), placeable.winnings)
        assertTrue(placeable.buttonViewState.enabled)
        assertFalse(placeable.errorMessage.visible)

        // With 5 available, the stake of 10 cannot be covered: the button is disabled and the
        // insufficient-balance message shows. The third suggested stake, 20, is above the balance
        // too, so its button is disabled.
        val tooHigh = slip(available = 5.0)
        assertFalse(tooHigh.buttonViewState.enabled)
        assertEquals(TextViewState(true, context.getString(StringResources.insufficientBalance)), tooHigh.errorMessage)
        assertFalse(tooHigh.suggestedStakesViewState.button3.enabled)
    }

    @Test
    fun aCashBetIsCheckedAgainstTheCashBalanceAndAFreebetAgainstTheBonus() {
        // The validator needs a session, a refreshed status (STATUS allows betting) and a pushed
        // balance before it can check a bet. This user's currency is EUR.
        sessions.setSession(UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))
        statuses.refreshStatus().blockingAwait()
        balances.updateBalance(AvailableBalance(100.0, 0.0, 0.0, 0.0))

        // A cash stake of 10 fits within 100, but with the balance's other three figures at 0 the
        // same stake as a freebet fails with SubmitBetException.
        assertTrue(validator.validateBet(BigDecimal("10.00"), isFreebet = false).blockingGet())
        validator.validateBet(BigDecimal("10.00"), isFreebet = true).test().assertError(SubmitBetException::class.java)
    }

    @Test
    fun theSlipLabelsItsWinningsAsPossibleWinnings() {
        // The slip is rendered in a bare ComponentActivity with no-op callbacks. Frames run until
        // any text node exists, then the possible-winnings label is looked up among the joined
        // node texts.
        freshFrames()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { StreamAndBetBetSlip(slip(available = 100.0), {}, {}, { _, _ -> }, {}, {}, {}) }
        val texts = { activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        frames { texts().isNotEmpty() }
        assertTrue(texts().toString(), context.getString(R.string.possible_winnings) in texts())
    }

    /**
     * The status body the fake server returns: betting, depositing and withdrawing are all
     * allowed, and no validation is required.
     */
    private companion object {
        const val STATUS = """{"has_to_set_bank_account": false, "has_to_set_limits": false, "has_already_deposited": true, "can_deposit": true,
            "can_place_bet": true, "can_withdraw": true, "are_all_games_available": true, "remaining_time": null, "can_reactivate": null, "account_validation_requirements": []}"""
    }
}
