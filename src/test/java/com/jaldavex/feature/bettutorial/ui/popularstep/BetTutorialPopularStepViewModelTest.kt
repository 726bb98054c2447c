/*
 * The popular step's view model is built by hand. Every network client shares a fake server that
 * answers each request with 500 and an empty body. Storage, the bet-slip repository and the
 * selection analytics are dynamic proxies from empty, so nothing loads or persists. The tests idle
 * the main looper so that delayed steps run, send OddsClicked and CloseClicked actions, and check
 * stepViewState and the next effect.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import analytics6.AnalyticsManager
import android.os.Looper
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.network.NetworkMonitor
import app.providers2.Clock
import app.ui.format.RelativeDateFormatter
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialBannerFactory
import com.jaldavex.feature.bettutorial.ui.TutorialDateFactory
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarRegulationState
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceApi
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationApiClient
import com.jaldavex.user.notification.NotificationManager2
import com.jaldavex.user.settings.BoostTemplateMapper
import com.jaldavex.user.settings.ZalriTixApiClient
import com.jaldavex.user.settings.ZalriTixMapper
import com.jaldavex.user.settings.ZalriTixRepository
import errorreporting.ExceptionReporter
import galsavex.presentation.BetSlipModelFactory
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import registration.RegisterHelper
import regulation6.TelroTra
import repository.BettingSlipRepository
import runner.fakeServerRetrofit
import app.di3.ApiDateAdapter
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import reg.jaldavex.sport.di.AppModule
import storage.PreferencesStore
import tracking.ToggleSelectionAnalytics
import tutorial.analytics.TutorialAnalytics

/** The tutorial's popular step: only the tutorial selection moves it on; closing sends a user never logged in to register. */
@RunWith(RobolectricTestRunner::class)
class BetTutorialPopularStepViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Nothing stored, nothing to clear: false, nothing found, or a Single of the default the caller gives. */
    private fun <T> empty(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when (method.returnType) {
            // A Single holds the call's second argument when there is one, so a call with (key, 5)
            // gives Single.just(5); with a single argument it gives Single.just(false).
            Single::class.java -> Single.just(args?.getOrNull(1) ?: false)
            Maybe::class.java -> Maybe.empty<Any>()
            Completable::class.java -> Completable.complete()
            else -> false
        }
    })

    /**
     * Builds a new graph on every call, so the two tests share no state.
     */
    private fun viewModel(): BetTutorialPopularStepViewModel {
        val retrofit = fakeServerRetrofit(
            AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
        ) { 500 to "" }
        // A single SessionManager is shared by the header, the settings, the balance and the
        // notifications, so they all see the same session state.
        val sessions = SessionManager()
        val lifecycle = AppLifecycleObserver()
        val currency = CurrencyFormatter(CurrencyManager())
        val reporter = ExceptionReporter(emptySet())
        // One empty store backs the feature-flip preferences and both RegisterHelper instances.
        val store = empty(ObjectDataStore::class.java)
        val flips = FeatureFlipManager(
            PreferencesStore(store),
            FeatureFlipRepository.Factory(reporter, FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
            lifecycle, NetworkMonitor(context),
        )
        // The repository uses the ZalriTixMapper from app.mapper, while the API client uses the
        // imported one built over a BoostTemplateMapper.
        val settings = ZalriTixRepository(
            lifecycle, Clock(), sessions, app.mapper.ZalriTixMapper(), ZalriTixApiClient(retrofit, ZalriTixMapper(BoostTemplateMapper()))
        )
        // The three Observable.never streams never emit. The regulation state is FR, the same as
        // the RegulationSteps given below.
        val header = MainHeaderViewModel(
            context, JaldavexToolbarConfiguration(), sessions, RegisterHelper(store), Observable.never<Int>(), Observable.never<Int>(),
            false, NotificationManager2(NotificationApiClient(retrofit), sessions, lifecycle),
            BalanceManager(sessions, settings, BalanceApi(retrofit, Clock()), lifecycle), settings, AndroidSdk(context), currency,
            Observable.never<Int>(), ToolbarRegulationState(TelroTra.FR),
        )
        val images = DamImageUrls("")
        return BetTutorialPopularStepViewModel(
            context, BetSlipModelFactory(currency), currency,
            BetSlipClearer(empty(BettingSlipRepository::class.java), empty(ToggleSelectionAnalytics::class.java)),
            TutorialBannerFactory(
                EventBannerViewStateMapper(images, FlagResources(context), SportEnumConverter(), flips),
                DateFormatUtils(), RelativeDateFormatter(context, DateFormatUtils()), TutorialDateFactory(), images,
            ),
            RegulationSteps(TelroTra.FR), TutorialAnalytics(AnalyticsManager(emptySet())), RegisterHelper(store), header,
        )
    }

    /**
     * Moves the main looper's clock forward 500 ms and runs the delayed tasks due in that window.
     * After it, the step's overlay is visible.
     */
    private fun waitForTheOverlay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun tutorialSelectionShowsTheBannerStepWithItsOddsAndCloseSendsAGuestToRegister() {
        val viewModel = viewModel()
        waitForTheOverlay()
        // The first step is the selection step, with its overlay shown.
        assertEquals(TutorialStep.SelectionStep(isOverlayVisible = true), viewModel.getViewState().stepViewState)

        // Selection 3 is not the tutorial selection, so the step stays the same.
        viewModel.onAction(PopularStepAction.OddsClicked(selectionId = 3))
        assertEquals(TutorialStep.SelectionStep(isOverlayVisible = true), viewModel.getViewState().stepViewState)

        viewModel.onAction(PopularStepAction.OddsClicked(selectionId = 4))
        waitForTheOverlay()
        // Selection 4 moves on to the banner step. Its odds are compared through OddsFormatter, so
        // the check does not depend on the number format.
        assertEquals(TutorialStep.BannerStep(isOverlayVisible = true, odds = OddsFormatter.formatAmount(2.0)), viewModel.getViewState().stepViewState)

        viewModel.onAction(PopularStepAction.CloseClicked)
        // Close emits GoToRegister as the next effect.
        assertEquals(PopularStepAction2.GoToRegister.INSTANCE, runBlocking { viewModel.effectFlow.first() })
    }

    @Test
    fun aTapOnTheTutorialSelectionBeforeItsOverlayShowsStillLeadsToTheBannerStep() {
        val viewModel = viewModel()
        // The tap comes before the overlay's delay has run. The assertion below shows that it
        // still moves on to the banner step.
        viewModel.onAction(PopularStepAction.OddsClicked(selectionId = 4))
        waitForTheOverlay()
        assertEquals(TutorialStep.BannerStep(isOverlayVisible = true, odds = OddsFormatter.formatAmount(2.0)), viewModel.getViewState().stepViewState)
    }
}
