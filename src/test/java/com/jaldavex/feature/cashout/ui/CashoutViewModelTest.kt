/*
 * Builds a CashoutViewModel through CashoutPresenterFactory from real repositories, use cases and
 * mappers that all share one fake-server Retrofit. The server logs each request into sent, answers
 * settings and wallets itself, and takes every other answer off the answers queue. Each test must
 * therefore queue its answers in the order the flow sends its requests. Computation-scheduler work
 * runs on a TestScheduler, so the live delay passes only when the test moves time forward. Each
 * test checks the view state after every action and the requests that were sent.
 */
package com.jaldavex.feature.cashout.ui

import runner.bodyText
import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import org.robolectric.RuntimeEnvironment
import app.cashout.analytics.CashoutAnalytics
import app.flow.SharedFlowHolder
import app.providers2.Clock
import cashout.mapper.CashoutMapper
import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import com.jaldavex.feature.cashout.data.repository.CashoutRepositoryImpl
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.cashout.domain.CashoutOfferDetails
import com.jaldavex.feature.cashout.usecase.GetCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.NotifyCashoutPlacedUseCase
import com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.SetCashoutSuccessUseCase
import com.jaldavex.galsavex.domain.recap.BetRecapInformationUi
import com.jaldavex.galsavex.domain.recap.BetRecapUi
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceApi
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.BoostTemplateMapper
import com.jaldavex.user.settings.ZalriTixApiClient
import com.jaldavex.user.settings.ZalriTixMapper
import com.jaldavex.user.settings.ZalriTixRepository
import app.di3.ApiDateAdapter
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import reg.jaldavex.sport.di.AppModule
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cashout dialog's flow, from the offer to the placed cashout, over the app's own repositories
 * and API clients; a fake server answers each request in order.
 */
@RunWith(RobolectricTestRunner::class)
class CashoutViewModelTest {

    /**
     * Each entry is the method, the path without its leading slash, an optional "?query" and the
     * body. The trim removes the trailing space left when the body is empty, as in "GET
     * v1/settings".
     */
    private val sent = mutableListOf<String>()
    /**
     * Answers are taken first in, first out, and removeFirst throws if a request arrives when
     * nothing is queued.
     */
    private val answers = ArrayDeque<String>()

    private val retrofit = fakeServerRetrofit(
        AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
    ) { request ->
        sent += "${request.method} ${request.url.encodedPath.removePrefix("/")}${request.url.query?.let { "?$it" }.orEmpty()} ${request.bodyText()}".trim()
        // Every request gets status 200, and only the body changes.
        200 to when {
            // A GET on settings returns the current settings JSON. The PATCH that saves the
            // confirmation tickbox gets an empty body.
            request.url.encodedPath.endsWith("settings") -> if (request.method == "GET") settings else ""
            request.url.encodedPath.endsWith("wallets") -> "[]"
            else -> answers.removeFirst()
        }
    }

    /**
     * The server lambda reads this value when a request arrives, so a test that reassigns it
     * before viewModel() changes what the settings fetch returns.
     */
    private var settings = settingsJson(confirmation = true)

    /**
     * Only cashout_confirmation changes between tests. When true, loading the offer stops at the
     * confirmation state; when false, it goes straight on to placing.
     */
    private fun settingsJson(confirmation: Boolean) = """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,
        "maximum_number_of_selections":30,"is_freebet_enabled":false,"freebet_mode":"",
        "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},
        "cashout_confirmation":$confirmation}"""

    /** The live delay and the settings cache's timer run on the computation scheduler: test time here. */
    private val time = TestScheduler()

    /**
     * Installed before each test so that every Schedulers.computation() lookup made by the flow
     * gets the TestScheduler. Nothing scheduled there runs until triggerActions or advanceTimeBy
     * is called.
     */
    @Before
    fun useTestTime() = RxJavaPlugins.setComputationSchedulerHandler { time }

    /**
     * Clears the handler so later tests in the same process get the normal computation scheduler
     * again.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /**
     * One AppLifecycleObserver and one SessionManager are shared by the settings repository and
     * the BalanceManager. Every API client uses the same fake retrofit, so all requests land in
     * the one ordered sent list.
     */
    private fun viewModel(): CashoutViewModel {
        val lifecycle = AppLifecycleObserver()
        val sessionManager = SessionManager()
        val settingsRepository = ZalriTixRepository(
            lifecycle, Clock(), sessionManager, app.mapper.ZalriTixMapper(),
            ZalriTixApiClient(retrofit, ZalriTixMapper(BoostTemplateMapper()))
        )
        val cashoutRepository = CashoutRepositoryImpl(CashoutRemoteDataSource(retrofit, CashoutMapper()))
        // The confirmation setting is read from the settings repository but saved through the
        // cashout repository, which is why the PATCH on me/settings sits between the cashout
        // calls.
        return CashoutPresenterFactory.newPresenter(
            RuntimeEnvironment.getApplication(),
            cashoutRepository,
            CashoutAnalytics(AnalyticsManager(emptySet())),
            NotifyCashoutPlacedUseCase(BalanceManager(sessionManager, settingsRepository, BalanceApi(retrofit, Clock()), lifecycle)),
            GetCashoutConfirmationSettingsUseCase(settingsRepository),
            SaveCashoutConfirmationSettingsUseCase(cashoutRepository),
            CashoutViewStateConverter(CurrencyFormatter(CurrencyManager())),
            SetCashoutSuccessUseCase(SharedFlowHolder()),
        )
    }

    /**
     * A recap of one bet, id 42, with the amount in both of its first two amount fields.
     */
    private fun recap(amount: String) = BetRecapUi(
        BetRecapInformationUi.MultipleBet(betCount = 1, statusSelections = emptyList(), betIds = listOf("42")),
        BigDecimal(amount), BigDecimal(amount), BigDecimal.ONE, BigDecimal.TEN
    )

    @Test
    fun confirmedCashoutTakesOneReofferRoundThenSucceedsWithTheReofferedAmount() {
        val viewModel = viewModel()
        viewModel.loadCashoutOffer(
            CashoutOffer.Valid("42", BigDecimal("10.00"), false), recap("10.00"),
            CashoutOfferDetails.Single("Football", false, BigDecimal("5.00"), BigDecimal("2.00"))
        )
        // With confirmation on, loading the offer stops at the confirmation state, and its top
        // button sends TryCashout.
        val confirmation = viewModel.getViewState() as CashoutViewState.CashoutBrandViewState
        assertEquals(CashoutAction.TryCashout, confirmation.upButtonAction)

        // Result 3 with a maximalAmount is read as a reoffer: the dialog moves to a basic state
        // that shows ReOffer with a Retry button.
        answers += """{"result":3,"detailedResult":null,"maximalAmount":8.0}"""
        viewModel.onCashoutAction(CashoutAction.TryCashout)
        val reoffer = viewModel.getViewState() as CashoutViewState.CashoutBasicViewState
        assertEquals(CashoutAction.Retry, reoffer.upButtonAction)
        assertTrue(reoffer.content is CashoutDialogState.ReOffer)

        // Result 2 is a success. The Retry placement sends the reoffered 8.00 instead of 10.00.
        answers += """{"result":2,"detailedResult":null,"maximalAmount":null}"""
        viewModel.onCashoutAction(CashoutAction.Retry)
        val success = viewModel.getViewState() as CashoutViewState.Success
        // The expected amount is formatted by the same formatter the converter uses, so the check
        // does not depend on the locale's number format.
        assertEquals(CurrencyFormatter(CurrencyManager()).formatDecimal(com.jaldavex.sdk.helpers.AmountFormat.AUTO, BigDecimal("8.00")), success.amount)
        // The tickbox is stored inverted, then both placements go out, the retry with the reoffered amount and
        // without a security token.
        assertEquals(
            listOf(
                "GET v1/settings",
                """PATCH v1/me/settings {"cashout_confirmation":true}""",
                """POST v1/me/cashout {"cashOutAmount":"10.00","stakeAmountWithdrawn":"5.00","isTotalCashOut":true,"betId":"42"}""",
                """POST v1/me/cashout {"cashOutAmount":"8.00","stakeAmountWithdrawn":"5.00","isTotalCashOut":true,"betId":"42"}""",
                "GET v4/me/wallets",
            ),
            sent
        )
    }

    @Test
    fun liveCashoutWithoutConfirmationWaitsForTheDelayCheckAndAReofferOnRetryShowsSuspended() {
        // With confirmation off, loading the offer goes straight to the live check and placement,
        // with no confirmation step.
        settings = settingsJson(confirmation = false)
        val viewModel = viewModel()
        // Both answers must be queued before loadCashoutOffer, since that one call sends the check
        // and then the placement, in this order.
        answers += """{"encryptedData":"sealed","delay":0}"""
        answers += """{"result":3,"detailedResult":null,"maximalAmount":8.0}"""
        viewModel.loadCashoutOffer(
            CashoutOffer.Valid("42", BigDecimal("10.00"), false), recap("10.00"),
            CashoutOfferDetails.Single("Football", true, BigDecimal("5.00"), BigDecimal("2.00"))
        )
        // Even a zero delay is scheduled on the TestScheduler, so triggerActions is needed to run
        // the placement at the current test time.
        time.triggerActions()
        assertTrue((viewModel.getViewState() as CashoutViewState.CashoutBasicViewState).content is CashoutDialogState.ReOffer)

        // A second reoffer on Retry ends in a state whose only button dismisses the dialog.
        answers += """{"result":3,"detailedResult":null,"maximalAmount":7.0}"""
        viewModel.onCashoutAction(CashoutAction.Retry)
        val suspended = viewModel.getViewState() as CashoutViewState.CashoutBasicViewState
        assertEquals(CashoutAction.Dismiss, suspended.upButtonAction)
        assertEquals("GET v1/me/cashout/check?betId=42", sent[2])
        // The placement after the check carries the check's encryptedData as securityData, which
        // the non-live placements in the first test do not send.
        assertTrue(sent[3], sent[3].endsWith(""""betId":"42","securityData":"sealed"}"""))
    }

    @Test
    fun liveCashoutIsPlacedOnlyOnceTheCheckedDelayHasPassed() {
        settings = settingsJson(confirmation = false)
        val viewModel = viewModel()
        // A delay of 5 holds the placement back for five seconds of test time.
        answers += """{"encryptedData":"sealed","delay":5}"""
        answers += """{"result":2,"detailedResult":null,"maximalAmount":null}"""
        viewModel.loadCashoutOffer(
            CashoutOffer.Valid("42", BigDecimal("10.00"), false), recap("10.00"),
            CashoutOfferDetails.Single("Football", true, BigDecimal("5.00"), BigDecimal("2.00"))
        )
        // At four seconds the placement has still not been sent.
        time.advanceTimeBy(4, TimeUnit.SECONDS)
        assertEquals(0, sent.count { it.startsWith("POST v1/me/cashout") })
        // The fifth second releases the placement, which takes the queued success answer.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(1, sent.count { it.startsWith("POST v1/me/cashout") })
        assertTrue(viewModel.getViewState() is CashoutViewState.Success)
    }
}
