/*
 * Runs the main screen: a Compose layout with the bet slip, banners, notifications and bottom tab
 * bar, built from view models made by injected factories. Their effects become navigator calls,
 * dialogs, snackbars or calls on other view models. onCreate injects the factories before any lazy
 * view model is read, then sets the content, reads the launch intent and subscribes to each effect
 * stream. The tab to open comes from the "SelectedTab" extra or from saved state, and
 * selectTabInternal applies it once per intent, guarded by tabHandled.
 * NotificationViewModelProvider builds the notification view model from the activity's saved state
 * with the same injected factory.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.graphics.PointF
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import galsavex.BetSlipNavigator
import share.ShareType
import evtetor.ClaimablePopupState
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.casino.arguments.CasinoArguments
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.common.TaxOption
import com.jaldavex.compose.common.FullScreenAnimationComponent
import com.jaldavex.compose.extensions.toPointF
import com.jaldavex.compose.conditional
import com.jaldavex.compose.widget.dialog.showTransientBasicDialog
import com.jaldavex.feature.alritor.ui.AlriTorEffect
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.evretix.ui.BettingIncidentComponent
import com.jaldavex.feature.evretix.ui.BettingIncidentEffect
import com.jaldavex.feature.evretix.ui.BettingIncidentViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipScreen
import com.jaldavex.feature.galsavex.ui.BetSlipViewEffect
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.feature.payment.ui.WithdrawalConfirmationDialogFragment
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationComponent
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationEvent
import com.jaldavex.feature.winnings.ui.banner.BannerEvent
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerComponent
import com.jaldavex.inappmessage.InAppMessageMarker
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.claim.MissionClaimDialogFragment
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.rating.RatingAllowedByRegulation
import com.jaldavex.rating.StoreRatingLauncher
import com.jaldavex.rgpd.lifecycle.RgpdLifecycleListener
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.sdk.extension.copyToClipboard
import com.jaldavex.sdk.extension.findTopVisibleFragment
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.setBottomPadding
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.fragment.FragmentArguments
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.sharing.ShareIntent
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.streaming.orientation.ScreenOrientation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import com.jaldavex.update.ui.UpdateActivityViewModel
import com.jaldavex.update.ui.UpdateDisplayState
import app.ui.binding2.MainFragmentContainerBinding
import app.deeplink.DeeplinkNavigator
import app.payment2.WithdrawalMode
import app.payment2.WithdrawalStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.di.ActivityInjectorProvider
import reg.jaldavex.sport.features.bottombar.BottomTabBarComponent
import reg.jaldavex.sport.features.bottombar.BottomBarNavigationEvent
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel
import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel
import rewards.RewardType
import snackbar.SnackbarHelper
import sport.android.betclic.pl.R
import update.UpdateType

/**
 * Provides the [ZenvazaNotificationViewModel] of [MainActivity], created from its saved state.
 */
class NotificationViewModelProvider(
    private val fragmentActivity: FragmentActivity,
    private val mainActivity: MainActivity
) :
    () -> ZenvazaNotificationViewModel {
    /**
     * Scopes the view model to fragmentActivity's ViewModelStore, so repeated calls return the
     * same instance. The activity's intent extras become the default arguments of its
     * SavedStateHandle.
     */
    override fun invoke(): ZenvazaNotificationViewModel =
        checkNotNull(
            ViewModelProvider(
                fragmentActivity,
                ZenvazaNotificationViewModelFactory(
                    fragmentActivity,
                    fragmentActivity.intent.extras,
                    mainActivity
                )
            ).get(ZenvazaNotificationViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${ZenvazaNotificationViewModel::class.java}" }.also { viewModel ->
            // ActivityBaseViewModel instances observe the activity's lifecycle
            (viewModel as? ActivityBaseViewModel<*, *>)?.let {
                // Registers the view model so it receives the activity's lifecycle events. Only
                // ActivityBaseViewModel instances are registered; any other view model is returned
                // as is.
                fragmentActivity.lifecycle.addObserver(it)
            }
        }

    /**
     * Passes the SavedStateHandle to MainActivity's injected zenvazaNotificationViewModelFactory.
     * That field is lateinit, so creating the view model before the activity has been injected
     * throws UninitializedPropertyAccessException.
     */
    private class ZenvazaNotificationViewModelFactory(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val mainActivity: MainActivity
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
        /**
         * Ignores key and modelClass and only ever builds ZenvazaNotificationViewModel, so it must
         * be requested for that class.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = mainActivity.zenvazaNotificationViewModelFactory.create(handle) as ZenvazaNotificationViewModel as T
    }
}

class MainActivity : LocalizedActivity(), RgpdLifecycleListener, InAppMessageMarker {
    @javax.inject.Inject
    lateinit var mainViewModelFactory: MainViewModel.Factory
    @javax.inject.Inject
    lateinit var orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory
    @javax.inject.Inject
    lateinit var updateActivityViewModelFactory: UpdateActivityViewModel.UpdateActivityViewModelFactory
    @javax.inject.Inject
    lateinit var tabHandlerViewModelFactory: TabHandlerViewModel.TabHandlerContract
    /**
     * Publishes the app shortcuts in setupShortcuts, once per onCreate.
     */
    @javax.inject.Inject
    lateinit var shortcutManagerHelper: ShortcutPublisher
    @javax.inject.Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory
    @javax.inject.Inject
    lateinit var bottomBarViewModelFactory: BottomBarViewModel.Factory
    @javax.inject.Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
    @javax.inject.Inject
    lateinit var winningsNotificationBannerViewModelFactory: WinningsBannerViewModel.Effect
    @javax.inject.Inject
    lateinit var betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory
    @javax.inject.Inject
    lateinit var betSlipViewModelFactory: BetSlipViewModel.ViewAction
    @javax.inject.Inject
    lateinit var betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory
    @javax.inject.Inject
    lateinit var betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory
    @javax.inject.Inject
    lateinit var betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
    @javax.inject.Inject
    lateinit var editBetViewModelFactory: EditBetPresenter.Factory
    @javax.inject.Inject
    lateinit var zenvazaNotificationViewModelFactory: ZenvazaNotificationViewModel.Factory
    /**
     * Opens the period selection and promotion screens that the notification view model requests.
     */
    @javax.inject.Inject
    lateinit var zenvazaNavigator: ZenvazaNavigatorAdapter
    @javax.inject.Inject
    lateinit var bettingIncidentViewModelFactory: BettingIncidentViewModel.Factory
    @javax.inject.Inject
    lateinit var navigator: SportNavigator2
    @javax.inject.Inject
    lateinit var ratingDialog: StoreRatingLauncher
    @javax.inject.Inject
    lateinit var ratingRegulationBehavior: RatingAllowedByRegulation
    /**
     * Given to observeHeaderViewEffects, which routes the header's effects through it.
     */
    @javax.inject.Inject
    lateinit var toolbarNavigator: ToolbarCallbacks
    @javax.inject.Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator
    /**
     * Handles the bet slip effects that go through bet slip navigation (deposit, identity
     * documents, limits) rather than through SportNavigator2.
     */
    @javax.inject.Inject
    lateinit var betSlipNavigator: BetSlipNavigator


    /**
     * Read from the "FragmentArguments" extra in readIntentExtras, and null when the intent has
     * none. Only the CASINO tab uses it, and only when it is CasinoArguments.
     */
    private var fragmentArguments: FragmentArguments? = null
    /**
     * Set once selectTabInternal has navigated for the current intent, and reset only in
     * onNewIntent. onGloballyPositioned calls selectTabInternal on every layout pass of the bet
     * slip, so without this flag each pass would navigate again.
     */
    private var tabHandled = false
    /**
     * The bets page filter used for the MY_BETS tab. readIntentExtras resets it to Ongoing
     * whenever the intent has no "SelectedEvtaVioTab" extra.
     */
    private var selectedMyBetsFilter: BetStatus = BetStatus.Ongoing
    /**
     * The tab key matched in selectTabInternal. The intent extra replaces this default, and a tab
     * restored from saved state replaces the extra on the first layout. onSaveInstanceState stores
     * the current value under "SelectedTab".
     */
    private var selectedTab: String = "POPULAR_BETS"


    /**
     * Inflated on first use and never set as the content view here. Its root goes to BetSlipScreen
     * and anchors snackbars, and its coordinatorLayout receives the bottom bar padding.
     */
    private val binding by lazy { MainFragmentContainerBinding.inflate(layoutInflater) }
    internal val orientationViewModel: OrientationViewModel by viewModel { orientationViewModelFactory.create() }

    private val updateActivityViewModel: UpdateActivityViewModel by viewModel {
        updateActivityViewModelFactory.create()
    }
    private val mainHeaderViewModel: MainHeaderViewModel by viewModel {
        mainHeaderViewModelFactory.create(JaldavexToolbarConfiguration())
    }
    /**
     * Reads tabHandlerViewModel and zenvazaNotificationViewModel inside the factory call, which
     * resolves those two view models first.
     */
    private val bottomBarViewModel: BottomBarViewModel by viewModel {
        bottomBarViewModelFactory.create(tabHandlerViewModel, zenvazaNotificationViewModel)
    }
    private val alriTorViewModel: AlriTorViewModel by viewModel {
        alriTorViewModelFactory.create()
    }
    private val winningsBannerViewModel: WinningsBannerViewModel by viewModel {
        winningsNotificationBannerViewModelFactory.create(it)
    }
    internal val zenvazaNotificationViewModel: ZenvazaNotificationViewModel by viewModel {
        zenvazaNotificationViewModelFactory.create(it)
    }
    /**
     * Reads the AlriTor, winnings banner and notification view models here, so they are created
     * before the main view model.
     */
    internal val mainViewModel: MainViewModel by viewModel {
        mainViewModelFactory.create(it, alriTorViewModel, winningsBannerViewModel, zenvazaNotificationViewModel)
    }
    internal val tabHandlerViewModel: TabHandlerViewModel by viewModel {
        tabHandlerViewModelFactory.create()
    }
    private val betSlipViewModel: BetSlipViewModel by viewModel {
        betSlipViewModelFactory.get()
    }
    private val betSlipHeaderViewModel: BetSlipHeaderViewModel by viewModel {
        betSlipHeaderViewModelFactory.create(mainHeaderViewModel, betSlipViewModel)
    }
    private val bettingIncidentViewModel: BettingIncidentViewModel by viewModel {
        bettingIncidentViewModelFactory.create()
    }

    /**
     * The order matters. The system bar colour is set before super.onCreate, and injection runs
     * right after super.onCreate and before setContent, because the Compose content and every
     * observer below read lazy view models built from the injected factories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(R.color.bg_primary)
        super.onCreate(savedInstanceState)
        (application as ActivityInjectorProvider).activityInjector.injectMainActivity(this)

        setContent {
            TacticsTheme {
                // The saved tab is non-null only when the activity is recreated. It is applied in
                // the bet slip's layout callback, which runs after readIntentExtras below.
                MainComponent(mainViewModel, orientationViewModel, savedInstanceState?.getString("SelectedTab"))
            }
        }

        readIntentExtras()
        setupShortcuts()
        // Paired with the removal in onDestroy. Each back stack change reports the entry count and
        // the top fragment to the main view model.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Handles the main view model's effects. Navigation goes through SportNavigator2 or the
        // deep link navigator, and dialogs are shown on this activity. UpdateToolbar and
        // UpdateBackgroundPattern recompute the header and the banner for the top visible
        // fragment.
        mainViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is NavigationEvent.Finish -> {
                    finish()
                }

                is NavigationEvent.NavigateToCasino -> {
                    navigator.openCasino(this)
                }

                is NavigationEvent.NavigateToLogin -> {
                    navigator.openLogin(this)
                }

                is NavigationEvent.DismissUpdate -> {
                    dismissUpdate()
                }

                is NavigationEvent.NavigateToFailedAutomaticWithdrawal -> {
                    showFailedWithdrawalDialog()
                }

                is NavigationEvent.NavigateToSuccessfulAutomaticWithdrawal -> {
                    // The effect's amount is shown in the automatic withdrawal success dialog; the
                    // failed case above carries no amount.
                    showWithdrawalSuccessDialog(effect.amount)
                }

                is NavigationEvent.NavigateToPoker -> {
                    // Poker opens through a built deep link, as in the bottom bar and the POKER
                    // tab, not through SportNavigator2.
                    deeplinkNavigator.handleDeeplink(this, DeeplinkNavigationHandler.buildPokerDeeplink(this))
                }

                is NavigationEvent.NavigateToRegister -> {
                    navigator.openRegister(this)
                }

                is NavigationEvent.NavigateToWinnings -> {
                    navigator.openWinnings(this)
                }

                is NavigationEvent.DisplayBrisaVanDialog -> {
                    showTransientBasicDialog(effect.message)
                }

                is NavigationEvent.DisplayClaimablePopup -> {
                    // Each claimable kind targets the header's matching balance position.
                    // BonusMoney uses bonusTarget with BONUS_MONEY and MONEY, Freebet uses
                    // freebetTarget with FREEBET and FREEBET, and None shows nothing.
                    when (effect.claimablePopup) {
                        is ClaimablePopupState.BonusMoney -> {
                            val bonusEffect = effect.claimablePopup as ClaimablePopupState.BonusMoney
                            showMissionClaimDialog(
                                mission = bonusEffect.mission,
                                targetPoint = mainHeaderViewModel.bonusTarget.toPointF(),
                                claimableType = RewardType.BONUS_MONEY,
                                balanceType = BalanceType.MONEY
                            )
                        }

                        is ClaimablePopupState.Freebet -> {
                            val freebetEffect = effect.claimablePopup as ClaimablePopupState.Freebet
                            showMissionClaimDialog(
                                mission = freebetEffect.mission,
                                targetPoint = mainHeaderViewModel.freebetTarget.toPointF(),
                                claimableType = RewardType.FREEBET,
                                balanceType = BalanceType.FREEBET
                            )
                        }

                        is ClaimablePopupState.None -> {
                            // Nothing to claim
                        }
                    }
                }

                is NavigationEvent.UpdateToolbar -> {
                    refreshToolbar()
                }

                is NavigationEvent.UpdateBackgroundPattern -> {
                    // Nothing changes when no fragment is visible; otherwise the banner visibility
                    // is recomputed from the top fragment's class.
                    findTopVisibleFragment()?.let { topFragment ->
                        mainViewModel.updateFragmentBannerVisibility(topFragment.javaClass)
                    }
                }

                is NavigationEvent.DisplayNotificationOnboarding -> {
                    navigator.openNotificationOnboarding(this)
                }

                is NavigationEvent.DisplayExclusionEndOfFlowBottomSheet -> {
                    navigator.openExclusionEndOfFlow(this, effect.exclusionType, effect.reactivationDate)
                }
            }
        }

        // The three header default actions and the four tabs in the set below are all handled by
        // alriTorViewModel.handleEditBetAction. Only the tabs in that set are given this handler.
        mainHeaderViewModel.setOnDefaultAction { action ->
            alriTorViewModel.handleEditBetAction(action)
        }
        mainHeaderViewModel.setOnBalanceDefaultAction { action ->
            alriTorViewModel.handleEditBetAction(action)
        }
        mainHeaderViewModel.setOnProfileDefaultAction { action ->
            alriTorViewModel.handleEditBetAction(action)
        }
        bottomBarViewModel.setTabClickHandler(
            setOf(
                BottomBarTab.CASINO,
                BottomBarTab.POKER,
                BottomBarTab.LIVE_BETTING,
                BottomBarTab.MISSIONS
            )
        ) { action ->
            alriTorViewModel.handleEditBetAction(action)
        }


        // Each animation effect sets the bottom bar banner to its TaxOption (NO_TAX, MULTI_PLUS or
        // SUPER_SUB). An error effect shows a transient dialog instead.
        alriTorViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                AlriTorEffect.LaunchNoTaxAnimation -> {
                    mainViewModel.setBottomBarBanner(TaxOption.NO_TAX)
                }

                is AlriTorEffect.DisplayErrorDialog -> {
                    showTransientBasicDialog(effect.message)
                }

                AlriTorEffect.LaunchMultiPlusAnimation -> {
                    mainViewModel.setBottomBarBanner(TaxOption.MULTI_PLUS)
                }

                AlriTorEffect.LaunchSuperSubAnimation -> {
                    mainViewModel.setBottomBarBanner(TaxOption.SUPER_SUB)
                }
            }
        }

        bettingIncidentViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is BettingIncidentEffect.CopyReference -> {
                    // Copies the effect's reference text under the "reference" label, passing the
                    // copy confirmation string along with it.
                    copyToClipboard(
                        "reference",
                        effect.text,
                        getString(R.string.betting_evtavio_betcard_refbet_copy)
                    )
                }
            }
        }

        // Created once and captured by the orientation observer below, which hides and shows the
        // system bars with it. While the bars are hidden, a swipe shows them only temporarily.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE


        // Maps each ScreenOrientation to the matching ActivityInfo constant. Fullscreen hides the
        // system bars and is forwarded to mainViewModel, while MainComponent separately drops the
        // system bar padding and disables the bet slip.
        orientationViewModel.observeViewStatesOnActivity(this) { state ->
            requestedOrientation = when (state.orientationMode) {
                ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ScreenOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            if (state.isFullscreen) {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            }
            mainViewModel.setFullscreen(state.isFullscreen)
        }

        // NoUpdate calls deferUpdate, which does nothing. The other three states open the in-app,
        // optional or mandatory update screen with the given URL.
        updateActivityViewModel.observeViewEffectsOnActivity(this) { state ->
            when (state) {
                is UpdateDisplayState.DisplayInAppUpdate -> {
                    startUpdate(state.updateType, state.updateUrl)
                }

                is UpdateDisplayState.DisplayOutAppOptionalUpdate -> {
                    openOptionalUpdate(state.updateUrl)
                }

                is UpdateDisplayState.DisplayOutAppMandatoryUpdate -> {
                    openMandatoryUpdate(state.updateUrl)
                }

                UpdateDisplayState.NoUpdate -> {
                    deferUpdate()
                }
            }
        }

        // Handles the bet slip's effects; the else branch ignores any effect type not listed here.
        betSlipViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                BetSlipViewEffect.NavigateToLogin -> {
                    navigator.openLogin(this)
                }

                BetSlipViewEffect.OpenDeposit -> {
                    betSlipNavigator.navigateByBehavior(this)
                }

                is BetSlipViewEffect.OpenBetRecap -> {
                    // A single bet recap is shared as a one-element list with the BET_RECAP type.
                    navigator.shareBets(this, listOf(viewEffect.betId), ShareType.BET_RECAP)
                }

                is BetSlipViewEffect.ShowSnackbar -> {
                    SnackbarHelper.show(this, binding.root, viewEffect.message, viewEffect.type)
                }

                // A recap's placed bets open their share page, as MyBetsActivity opens them; the slip's link is shared as text.
                is BetSlipViewEffect.ShareBet -> if (viewEffect.betIds.isNotEmpty()) {
                    navigator.shareBets(this, viewEffect.betIds, ShareType.BET_RECAP)
                } else {
                    // With no bet ids, the effect's title and text are shared through the system
                    // chooser, which is started with a null chooser title.
                    val sendIntent = ShareIntent.ShareIntentBuilder()
                        .setTitle(viewEffect.title)
                        .setText(viewEffect.text)
                        .build(this).intent

                    startActivity(
                        Intent.createChooser(sendIntent, null)
                    )
                }

                is BetSlipViewEffect.OpenIdentityVerification -> {
                    betSlipNavigator.openDocumentsHomeWithNotice(this)
                }

                BetSlipViewEffect.CollapseBetSlip -> {
                    // Collapsing goes through the main view model rather than the bet slip screen.
                    mainViewModel.collapseBetSlip()
                }

                BetSlipViewEffect.OpenResponsibleGaming -> {
                    betSlipNavigator.openLimits(this)
                }

                else -> Unit
            }
        }


        // Applies each main view state in three steps. The bottom bar is shown or hidden, and the
        // fragment container gets mainFragmentPadding of bottom padding only while the bar is
        // shown (0 otherwise). alriTorViewModel is then hidden whenever displayBanner is false.
        mainViewModel.observeViewStatesOnActivity(this) { viewState: MainViewState ->
            bottomBarViewModel.setTabBarVisible(viewState.displayBottomBar)
            binding.coordinatorLayout.setBottomPadding(
                if (viewState.displayBottomBar) {
                    resources.getDimensionPixelSize(R.dimen.mainFragmentPadding)
                } else {
                    0
                }
            )
            alriTorViewModel.setHidden(!viewState.displayBanner)
        }

        // Maps each bottom bar navigation event to one navigator call; poker again goes through
        // the built deep link.
        bottomBarViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                BottomBarNavigationEvent.NavigateToCasino.INSTANCE -> navigator.openCasino(this)
                BottomBarNavigationEvent.NavigateToOblaVia.INSTANCE -> {
                    navigator.openOblaVia(this)
                }

                BottomBarNavigationEvent.NavigateToMissions.INSTANCE -> {
                    navigator.openMissions(this)
                }

                BottomBarNavigationEvent.NavigateToPoker.INSTANCE -> {
                    deeplinkNavigator.handleDeeplink(this, DeeplinkNavigationHandler.buildPokerDeeplink(this))
                }

                BottomBarNavigationEvent.NavigateToSports.INSTANCE -> {
                    navigator.openSports(this)
                }

                BottomBarNavigationEvent.NavigateToPopularBets.INSTANCE -> {
                    navigator.openPopularBets(this)
                }

                BottomBarNavigationEvent.NavigateToAllBets.INSTANCE -> {
                    navigator.openAllBets(this)
                }
            }
        }

        mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)

        winningsBannerViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is BannerEvent.OpenBoomPage -> {
                    // Opens the winnings page with true as the second argument, unlike
                    // NavigateToWinnings above, which passes only the activity.
                    navigator.openWinnings(this, true)
                }
            }
        }

        // Notification events hand their inputs or promotion on to zenvazaNavigator.
        zenvazaNotificationViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is ZenvazaNotificationEvent.OpenPeriodSelection -> {
                    zenvazaNavigator.openPeriodSelection(this, it.inputs)
                }

                is ZenvazaNotificationEvent.OpenPromotion -> {
                    zenvazaNavigator.openPromotion(this, it.promotion)
                }
            }
        }
    }

    /**
     * Later children of the Box are drawn above earlier ones, so the pattern sits at the back and
     * the betting incident component on top. The bottom bar is aligned to the bottom edge over the
     * bet slip. In fullscreen the system bar padding is dropped, so the content reaches the screen
     * edges.
     */
    @Composable
    fun MainComponent(
        mainViewModel: MainViewModel,
        orientationViewModel: OrientationViewModel,
        savedSelectedTab: String?
    ) {
        val mainViewState by mainViewModel.viewStatesAsState()
        val orientationViewState by orientationViewModel.viewStatesAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .conditional(!orientationViewState.isFullscreen) { systemBarsPadding() }
        ) {
            // The pattern image is composed only while the state asks for it, anchored and cropped
            // from the top start corner.
            if (mainViewState.displayBackgroundPattern) {
                Image(
                    painter = painterResource(R.drawable.ic_pattern_lvl1_left_android),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop
                )
            }
            // The sheet's slide fraction reaches the bottom bar through updateBottomBarOffset, and
            // the inflated container root is given to the bet slip screen. In fullscreen the slip
            // is disabled and hidden; otherwise it is shown only when displayBanner is true.
            BetSlipScreen(
                mainViewState.maxSheetPeekHeight,
                { fraction -> updateBottomBarOffset(fraction) },
                binding.root,
                BetSlipFactories(
                    betSlipSingleViewModelFactory,
                    betSlipMultipleViewModelFactory,
                    betSlipSystemViewModelFactory,
                    editBetViewModelFactory
                ),
                Modifier.onGloballyPositioned {
                    // Select the tab once the content has been laid out
                    if (savedSelectedTab != null && !tabHandled) {
                        // This applies only before the first navigation. The restored tab is written
                        // after readIntentExtras has already run, so a tab saved in instance state
                        // wins over the "SelectedTab" extra of the intent that recreated the
                        // activity.
                        selectedTab = savedSelectedTab
                    }
                    // Runs on every layout pass. After the first pass, tabHandled stops further
                    // navigation and only setCurrentTag is repeated.
                    selectTabInternal(selectedTab, selectedMyBetsFilter, fragmentArguments)
                },
                isEnabled = !orientationViewState.isFullscreen,
                isVisible = !orientationViewState.isFullscreen && mainViewState.displayBanner
            )
            ZenvazaNotificationComponent(zenvazaNotificationViewModel)
            WinningsBannerComponent(winningsBannerViewModel)
            BottomTabBarComponent(bottomBarViewModel, Modifier.align(Alignment.BottomCenter))
            // When the animation's callback fires, the banner is updated for the animation type
            // held in the current state.
            FullScreenAnimationComponent(Modifier.fillMaxSize(), mainViewState.fullScreenAnimationViewState) {
                mainViewModel.updateBannerForType(mainViewState.fullScreenAnimationViewState.type)
            }
            BettingIncidentComponent(bettingIncidentViewModel)
        }
    }

    /**
     * Removes the back stack listener added in onCreate before the activity is torn down.
     */
    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Every new intent goes to mainViewModel.launchActivity first. A VIEW intent with data goes to
     * the deep link navigator and reselects no tab. Any other intent becomes the activity's
     * intent, so readIntentExtras sees its extras, and the tab is navigated at once. Example: a
     * newIntent intent with "MY_BETS" and Ended opens the bets page on ended bets. An intent
     * without "SelectedTab" keeps the previous tab and opens it again, while the filter falls back
     * to Ongoing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainViewModel.launchActivity(this, intent)
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            deeplinkNavigator.handleLaunchIntent(this)
        } else {
            setIntent(intent)
            readIntentExtras()
            // Resetting the guard lets selectTabInternal navigate again for this intent.
            tabHandled = false
            selectTabInternal(selectedTab, selectedMyBetsFilter, fragmentArguments)
        }
    }

    /**
     * The tab handler holds the fragment manager only between onResume and onPause.
     */
    override fun onPause() {
        tabHandlerViewModel.detachFragmentManager()
        super.onPause()
    }

    override fun onResume() {

        super.onResume()

        tabHandlerViewModel.attachFragmentManager(supportFragmentManager)

        // Subscribes again on each resume. Every emission of alriTorVisibility shows the store
        // rating dialog, passing whether the regulation allows rating, and the empty error handler
        // drops any errors.
        mainViewModel.alriTorVisibility
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Unit>())
            .subscribe({ ratingDialog.showRatingDialog(this, ratingRegulationBehavior.isRatingAllowed()) },
                { })
            .discard()
    }

    /**
     * Stored under the same key as the intent extra. onCreate reads it back, and MainComponent
     * applies it on the first layout.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SelectedTab", selectedTab)
    }

    /**
     * Records the tab and tells the main view model without navigating. The stored value is what a
     * recreated activity restores.
     */
    fun selectTab(tab: String) {
        selectedTab = tab
        mainViewModel.setCurrentTag(tab)
    }

    /**
     * Navigates only while tabHandled is false, then sets it, so an unknown tab key still consumes
     * the intent without navigating. setCurrentTag runs on every call, handled or not. Sport,
     * competition and match details take their ids from the current intent's extras, not from the
     * parameters.
     */
    private fun selectTabInternal(
        selectedTab: String?,
        selectedMyBetsFilter: BetStatus,
        fragmentArguments: FragmentArguments?
    ) {
        // Select the requested tab only once per received intent.
        if (!tabHandled) {
            tabHandled = true
            when (selectedTab) {
                "MY_BETS" -> navigator.openMyBets(this, selectedMyBetsFilter)
                "SPORTS" -> navigator.openSports(this)
                "ALL_BETS" -> navigator.openAllBets(this)
                "POPULAR_BETS" -> navigator.openPopularBets(this)
                "MISSIONS" -> navigator.openMissions(this)
                "POKER" -> deeplinkNavigator.handleDeeplink(
                    this,
                    DeeplinkNavigationHandler.buildPokerDeeplink(
                        this
                    )
                )
                "SPORTS_DETAILS" -> {
                    // A missing sportId becomes an empty string; missionId may be null.
                    navigator.openSportDetails(
                        this,
                        intent.getStringExtra("sportId") ?: "",
                        intent.getStringExtra("missionId")
                    )
                }

                "COMPETITION" -> {
                    // API 33 and above use the typed getParcelableExtra. Older versions read the
                    // extra untyped and cast it with as?, which gives null for any other type.
                    val pinnedCompetition = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(
                            "pinnedCompetition",
                            PinnedCompetition::class.java
                        )
                    } else {
                        intent.getParcelableExtra<Parcelable>("pinnedCompetition") as? PinnedCompetition?
                    }
                    val competitionId = intent.getLongExtra("competitionId", -1)
                    val sportId = intent.getStringExtra("sportId")
                    val missionId = intent.getStringExtra("missionId")
                    // A pinned competition takes precedence. Otherwise a missing competitionId
                    // (-1) falls back to the sport details, and any other id opens that
                    // competition. Example: with no pinned competition and competitionId 42,
                    // competition 42 opens with the intent's missionId.
                    when {
                        pinnedCompetition != null -> {
                            navigator.openPinnedCompetitions(
                                this,
                                pinnedCompetition,
                                missionId
                            )
                        }

                        competitionId == -1L -> {
                            navigator.openSportDetails(
                                this,
                                sportId ?: "",
                                missionId
                            )
                        }

                        else -> {
                            navigator.openCompetition(
                                this,
                                competitionId,
                                missionId
                            )
                        }
                    }
                }

                // The requested tab was Matchdetails => display the corresponding match details
                "MATCH_DETAILS" -> {
                    // Missing extras read as 0 for matchId and -1 for competitionId, and both are
                    // passed to openMatch as read.
                    val matchId = intent.getLongExtra("matchId", 0)
                    val competitionId: Long? = intent.getLongExtra("competitionId", -1L)
                    val preloadedData = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(
                            "MATCH_DETAILS_PRELOADED_DATA",
                            MatchPreloadedData::class.java
                        )
                    } else {
                        intent.getParcelableExtra<Parcelable>("MATCH_DETAILS_PRELOADED_DATA") as? MatchPreloadedData?
                    }
                    navigator.openMatch(
                        this,
                        matchId,
                        competitionId,
                        matchPreloadData = preloadedData
                    )
                }

                "CASINO" -> {
                    // Arguments of any type other than CasinoArguments reach openCasino as null.
                    navigator.openCasino(
                        this,
                        fragmentArguments as? CasinoArguments
                    )
                }
            }
        }
        mainViewModel.setCurrentTag(selectedTab)
    }

    /**
     * The fraction comes from BetSlipScreen's slide callback in MainComponent.
     */
    private fun updateBottomBarOffset(fraction: Float) {
        bottomBarViewModel.setTabsFraction(fraction)
    }

    /**
     * With no visible fragment the header is left untouched. Otherwise a null configuration from
     * mapIconAndLevel hides the main_header view, and a non-null one shows it and is pushed to the
     * header view model.
     */
    private fun refreshToolbar() {
        findTopVisibleFragment()?.let { topFragment ->
            mainViewModel.mapIconAndLevel(topFragment.javaClass)
                .also { findViewById<View>(R.id.main_header)?.isVisible = it != null }
                ?.let { toolbarConfiguration ->
                    mainHeaderViewModel.updateToolbar(toolbarConfiguration)
                }
        }
    }

    private fun showMissionClaimDialog(
        mission: Mission,
        targetPoint: PointF,
        claimableType: RewardType,
        balanceType: BalanceType
    ) {
        // The tag check stops a second claim effect from stacking another dialog while one with
        // that tag is already in the fragment manager.
        if (supportFragmentManager.findFragmentByTag("MissionClaimDialogFragment") == null) {
            MissionClaimDialogFragment.newInstance(
                mission = mission,
                targetPoint = targetPoint,
                claimableType = claimableType,
                balanceType = balanceType
            ).showFragmentInActivity(this, "MissionClaimDialogFragment")
        }
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        mainViewModel.onBackStackChanged(supportFragmentManager.backStackEntryCount, findTopVisibleFragment())
    }

    /**
     * Both withdrawal dialogs use the AUTOMATIC mode; only this one has status FAILED and carries
     * no amount.
     */
    private fun showFailedWithdrawalDialog() {
        WithdrawalConfirmationDialogFragment.newInstance(
            status = WithdrawalStatus.FAILED,
            type = WithdrawalMode.AUTOMATIC
        ).showFragmentInActivity(this, "WithdrawalConfirmationDialogFragment")
    }

    private fun showWithdrawalSuccessDialog(withdrawalAmount: Double) {
        WithdrawalConfirmationDialogFragment.newInstance(
            type = WithdrawalMode.AUTOMATIC,
            status = WithdrawalStatus.SUCCESS,
            amount = withdrawalAmount
        ).showFragmentInActivity(this, "WithdrawalConfirmationDialogFragment")
    }

    /**
     * The update type and URL come from the DisplayInAppUpdate state.
     */
    private fun startUpdate(updateType: UpdateType, updateUrl: String) {
        navigator.openEasyUpdate(this, updateType, updateUrl)
    }

    // GUESS: no navigator member defers or dismisses an update. The update screens finish themselves
    // and set the coordinator's foreground flag (EasyUpdate/OptionalUpdate view models), so here
    // nothing is left to open or close.
    private fun deferUpdate() = Unit

    private fun dismissUpdate() = Unit

    private fun openOptionalUpdate(updateUrl: String) {
        navigator.openOptionalUpdate(this, updateUrl)
    }

    private fun openMandatoryUpdate(updateUrl: String) {
        navigator.openMandatoryUpdate(this, updateUrl)
    }

    /**
     * Reads the current intent, so onNewIntent must call setIntent first. Example: extras with
     * SelectedTab="CASINO" and CasinoArguments set selectedTab and fragmentArguments. With no
     * SelectedTab the current tab is kept, no SelectedEvtaVioTab resets the filter to Ongoing, and
     * no FragmentArguments sets it to null.
     */
    private fun readIntentExtras() {
        // Display a smooth fade when requested by the caller
        if (intent.getBooleanExtra("ShouldFade", false)) {
            // The fade replaces the pending transition only when the caller set ShouldFade.
            // overridePendingTransition is deprecated on newer API levels, which is why the
            // warning is suppressed.
            @Suppress("DEPRECATION")
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Retrieve the selectedTab field from the intent extras
        this.selectedTab = intent.getStringExtra("SelectedTab") ?: this.selectedTab

        fragmentArguments = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "FragmentArguments",
                FragmentArguments::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>("FragmentArguments") as? FragmentArguments
        }

        // A missing extra, or one that does not hold a BetStatus, falls back to Ongoing.
        selectedMyBetsFilter = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("SelectedEvtaVioTab", BetStatus::class.java)
        } else {
            intent.getSerializableExtra("SelectedEvtaVioTab") as? BetStatus
        } ?: BetStatus.Ongoing

        // The token reaches mainViewModel only when the extra is present.
        intent.getStringExtra("BrisaVanToken")?.let { token ->
            mainViewModel.setPendingToken(token)
        }
    }

    private fun setupShortcuts() {
        // The system ShortcutManager is passed to the injected publisher.
        val shortcutManager =
            getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        shortcutManagerHelper.publishShortcuts(shortcutManager)
    }

    companion object {
        /**
         * Carries no extras. When it arrives through onNewIntent, the previously selected tab is
         * kept and reopened, and the bets filter is reset to Ongoing.
         */
        fun newClearTopIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        /**
         * Writes the extras that readIntentExtras expects under the same keys, plus the main view
         * model's arguments built from displayPopups. The caller's extras bundle is added last, so
         * its keys overwrite earlier ones. For example, an extras bundle with SelectedTab="SPORTS"
         * wins over the selectedTab parameter.
         */
        fun newIntent(
            context: Context,
            selectedTab: String,
            shouldFade: Boolean = false,
            displayPopups: Boolean = true,
            extras: Bundle? = null,
            fragmentArguments: FragmentArguments? = null,
            myBetsFilter: BetStatus = BetStatus.Ongoing
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SelectedTab", selectedTab)
            intent.putExtra("SelectedEvtaVioTab", myBetsFilter)
            intent.putExtra("ShouldFade", shouldFade)
            intent.putExtra("FragmentArguments", fragmentArguments)
            intent.putExtras(MainViewModel.createArguments(displayPopups).toBundle())
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }
    }
}
