/*
 * Turns fragment classes and back-stack tags into toolbar, banner, bottom bar and background
 * settings in MainViewState, and turns winnings, withdrawal, mission, exclusion, session and
 * shared-bet streams into NavigationEvent effects. onCreated decides once, through a flag kept in
 * the SavedStateHandle, whether an unlogged user goes to register or login. onResumed opens the
 * stream subscriptions and registers them with addPauseDisposable, so they are built again on each
 * resume. The bottomBarTag relay, fed by setCurrentTag, links the current screen to the winnings
 * banner and the zenvaza notification, and the two are kept from showing together. A shared-bet
 * token stored by setPendingToken is only acted on at the next onResumed.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import domain.AvailableBalance
import app.bet.types.ChangeAction
import app.bet.types.ErrorReason
import evtetor.ClaimablePopupState
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.common.TaxOption
import com.jaldavex.compose.common.FullScreenAnimationViewState
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.compose.widget.dialog.DialogButtonLayout
import com.jaldavex.feature.alritor.ui.AlriTorStyle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.register.ui.EmailAction
import com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewState
import com.jaldavex.feature.brisavan.domain.usecase.GetBrisaVanByTokenUseCase
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.offer.competition.ui.alloffer.AllOfferSportFragment
import com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsFragment
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragment
import com.jaldavex.offer.match.ui.MatchFragment
import com.jaldavex.offer.sports.ui.details.SportDetailsFragment
import com.jaldavex.push.onboarding.NotificationOnboardingManager
import com.jaldavex.rating.RatingPopupPolicy
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.ImageConverter
import com.jaldavex.sdk.navigation.LobbyType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.exclusion.ObserveExclusionStateUseCase
import exclusion.model.BettingSlipFactories
import fullscreen.FullscreenFragment
import immersive.ImmersiveFragment
import usecase.GetBettingIncidentUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.push.BatchPushInitializer
import reg.jaldavex.sport.domain.usecase.NotificationVisibilityUseCase
import acquisition.service.AcquisitionService
import app.dorvelix.BetState
import app.bet.types.BettingSelection
import app.betting.Bet2
import registration.RegisterHelper
import sport.android.betclic.pl.R
import timber.log.Timber
import winnings.GetWinningsNotificationUseCase
import winnings.HasWinningsToBeValidatedUseCase
import winningsstate.WinningsNotification
import winningsstate.WinningsToBeValidatedState
import app.payment2.WithdrawalDisplayState
import app.payment3.PaymentChanges

/**
 * SavedStateHandle and the three child view models come through the assisted Factory and the rest
 * are injected. Banner visibility, notification details and banner style are pushed into the child
 * view models from here.
 */
class MainViewModel @AssistedInject constructor(
    private val appContext: Context,
    private val missionManager: MissionCoreManager,
    private val featureFlipManager: FeatureFlipManager,
    private val ratingAppHelper: RatingPopupPolicy,
    private val balanceManager: BalanceManager,
    private val userManager: SessionManager,
    private val hasWinningsToBeValidatedUseCase: HasWinningsToBeValidatedUseCase,
    private val getWinningsNotificationUseCase: GetWinningsNotificationUseCase,
    private val registerRepository: AcquisitionService,
    private val registerHelper: RegisterHelper,
    private val observeAutomaticWithdrawalDisplayStateUseCase: PaymentChanges,
    private val pushManager: BatchPushInitializer,
    private val notificationOnboardingManager: NotificationOnboardingManager,
    private val getExclusionLogoutStateUseCase: ObserveExclusionStateUseCase,
    private val getBettingIncidentUseCase: GetBettingIncidentUseCase,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val postLoginDestinationManager: EmailAction,
    private val getSharedBetByTokenUseCase: GetBrisaVanByTokenUseCase,
    private val getBetSlipValueUseCase: GetBetSlipUseCase,
    private val setSelectionsAndMyCombisUseCase: BetSlipSelectionsUpdater,
    private val openBetSlipUseCase: BetSlipReloader,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    @Assisted private val alriTorViewModel: AlriTorViewModel,
    private val observeBetSlipExpandedUseCase: BetSlipObserver,
    @Assisted private val winningsNotificationBannerViewModel: WinningsBannerViewModel,
    @Assisted private val zenvazaNotificationViewModel: ZenvazaNotificationViewModel,
    private val getZenvazaNotificationVisibilityUseCase: NotificationVisibilityUseCase,
    private val notifyZenvazaNotificationSeenUseCase: NotifyNotificationSeenUseCase
) : ActivityBaseViewModel<MainViewState, NavigationEvent>(appContext, MainViewState(), savedStateHandle) {

    // Shared-bet token waiting for the next onResumed; it is set back to null as soon as the token
    // lookup answers, whether with a bet or an error.
    private var pendingToken: String? = null
    // Last tag given to setCurrentTag; setFullscreen reads it so the banner stays hidden on CASINO
    // and POKER after leaving fullscreen.
    private var currentTag: String? = null
    // Replays the latest tag to each new subscriber. A null tag is passed on as the same default
    // value it starts with, which is not in the displayable list in onResumed, so the winnings
    // banner stays off until a listed tag arrives.
    private val bottomBarTag = BehaviorRelay.createDefault("")
    // Holds the subscription of the shared-bet lookup made in setRedirectToken; it is disposed
    // before each new lookup so at most one runs.
    private var bottomBarDisposable: Disposable? = null
    // Subscription made by observeZenvazaNotification; it is disposed when that method runs again
    // and whenever the bet slip is expanded.
    private var zenvazaDisposable: Disposable? = null

    // Callers give the saved state and the three child view models for each instance; the other
    // dependencies are injected.
    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel,
            winningsBannerViewModel: WinningsBannerViewModel,
            zenvazaViewModel: ZenvazaNotificationViewModel
        ): MainViewModel
    }

    // Completes on the first rating-flag emission that is true while shouldShowRatingPopup also
    // returns true; other emissions are skipped, so it may never complete. Each read of this
    // property builds a new chain, and the helper is asked again on every emission.
    val alriTorVisibility: Completable
        get() = featureFlipManager.ratingPopup.observe()
            .filter { it && ratingAppHelper.shouldShowRatingPopup() }
            .firstElement()
            .ignoreElement()

    // Registered with addDestroyDisposable, not the pause list used in onResumed, so a pause does
    // not stop this job; a failure is only logged at debug level.
    init {
        // Prepares the launcher logo as images/logo.png in the background
        Completable.fromCallable {
            ImageConverter.createCachedImage(appContext, R.mipmap.ic_launcher, "images", "logo.png")
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { error -> Timber.d(error) })
            .addDestroyDisposable()
    }

    // Stores the full-screen animation state with its flag true for type; updateBannerForType
    // stores the same type with the flag false and also sets the alri-tor banner style.
    fun setBottomBarBanner(type: TaxOption) {
        updateViewState { state -> state.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(true, type)) }
    }

    // A previous subscription is disposed first so two streams never drive the notification at
    // once. The use case gets bottomBarTag and a lambda that reads the winnings banner visibility
    // whenever it is invoked.
    fun observeZenvazaNotification() {
        zenvazaDisposable?.dispose()
        zenvazaDisposable = getZenvazaNotificationVisibilityUseCase.observeVisibleNotification(bottomBarTag) {
            winningsNotificationBannerViewModel.isBannerVisible
        }.subscribe { notificationState ->
            if (notificationState is BetState.Pending) {
                // Details are set before setVisible(true) so the notification already holds them
                // when it becomes visible.
                zenvazaNotificationViewModel.setNotificationDetails(
                    notificationState.challengeIdentifier,
                    notificationState.betIdentifier,
                    notificationState.goalScorer,
                    notificationState.sport,
                    notificationState.hasOptedIn
                )
                zenvazaNotificationViewModel.setVisible(true)
            } else {
                // States other than Pending and None leave the current visibility unchanged.
                if (notificationState is BetState.None) zenvazaNotificationViewModel.setVisible(false)
            }
        }
        // Registered on the pause list as well; it is also disposed when the bet slip is expanded,
        // and collapsing does not restart it.
        zenvazaDisposable?.addPauseDisposable()
    }

    // Returns null for fullscreen, immersive and match fragments, and a toolbar configuration
    // otherwise. The checks go through isAssignable, so subclasses match too, and the null branch
    // is tested first. Example: SportDetailsFragment gets BACK and Level2, while any class outside
    // both lists gets LOGO and Level1.
    fun mapIconAndLevel(fragmentClass: Class<*>): JaldavexToolbarConfiguration? {
        return when {
            fragmentClass.isAssignable(FullscreenFragment::class.java) ||
                fragmentClass.isAssignable(ImmersiveFragment::class.java) ||
                fragmentClass.isAssignable(MatchFragment::class.java) -> {
                null
            }
            else -> {
                // Icon and level test the same four classes, so BACK always pairs with Level2 and
                // LOGO with Level1; a class added to one list must go into the other to keep that
                // pairing.
                val navigation = when {
                    fragmentClass.isAssignable(
                        PinnedCompetitionsFragment::class.java,
                        AllOfferSportFragment::class.java,
                        CompetitionFragment::class.java,
                        SportDetailsFragment::class.java
                    ) -> JaldavexToolbarConfiguration.ToolbarIcon.BACK
                    else -> JaldavexToolbarConfiguration.ToolbarIcon.LOGO
                }
                val level = when {
                    fragmentClass.isAssignable(
                        PinnedCompetitionsFragment::class.java,
                        AllOfferSportFragment::class.java,
                        CompetitionFragment::class.java,
                        SportDetailsFragment::class.java
                    ) -> JaldavexToolbarConfiguration.ToolbarLevel.Level2
                    else -> JaldavexToolbarConfiguration.ToolbarLevel.Level1
                }
                // Balance, user and my-bets elements are enabled on every screen that gets a
                // toolbar at all.
                val availability = JaldavexToolbarConfiguration.ElementState.ENABLED
                JaldavexToolbarConfiguration(
                    level = level,
                    icon = navigation,
                    balanceState = availability,
                    userState = availability,
                    myBetsState = availability
                )
            }
        }
    }

    // A count of zero or less finishes the screen. Otherwise the current fragment's tag goes
    // through setCurrentTag before the toolbar and background effects are sent, so the new tag's
    // settings are applied first; a null fragment gives a null tag.
    fun onBackStackChanged(backStackEntryCount: Int, currentFragment: Fragment?) {
        if (backStackEntryCount <= 0) {
            sendEffect(NavigationEvent.Finish)
        } else {
            setCurrentTag(currentFragment?.tag)
            sendEffect(NavigationEvent.UpdateToolbar)
            sendEffect(NavigationEvent.UpdateBackgroundPattern)
        }
    }

    override fun onPaused() {
        // Marks the zenvaza notification as seen each time the screen is left.
        notifyZenvazaNotificationSeenUseCase.execute()
        super.onPaused()
    }

    // Subscribes to the winnings, withdrawal, claimable mission, post-login, exclusion and
    // bet-slip streams, each registered with addPauseDisposable, and sends one-off effects for
    // notification onboarding and any waiting shared-bet token.
    override fun onResumed() {
        // Winnings to be validated
        hasWinningsToBeValidatedUseCase()
            .filter { it.hasWinnings && userManager.isLoggedIn }
            .subscribe {
                // The filter above already requires hasWinnings and a logged-in user, so here only
                // Pending leads to navigation.
                when (it) {
                    WinningsToBeValidatedState.Pending -> sendEffect(NavigationEvent.NavigateToWinnings)
                    WinningsToBeValidatedState.None -> Unit
                }
            }
            .addPauseDisposable()

        // Winnings notification banner
        Observable.combineLatest(
            getWinningsNotificationUseCase(),
            bottomBarTag,
            observeBetSlipExpandedUseCase(),
            featureFlipManager.winningsNotificationBannerEnabled.observe(),
            zenvazaNotificationViewModel.viewStateFlow.asObservable(),
            { notification: WinningsNotification,
              tag: String,
              isBetSlipExpanded: Boolean,
              isWinningsNotificationBannerFeatureFlipEnabled: Boolean,
              zenvazaNotificationViewState: ZenvazaNotificationViewState ->
                val isOnDisplayableScreen = when (tag) {
                    "CompetitionFragment",
                    "SPORTS",
                    "ALL_BETS",
                    "POPULAR_BETS",
                    "SportDetailsFragment",
                    "MISSIONS",
                    "MATCH_DETAILS_PRELOADED_DATA",
                    "SPORTS_DETAILS",
                    "AllOfferSportFragment",
                    "COMPETITION",
                    "MATCH_DETAILS",
                    "MatchFragment" -> true
                    else -> false
                }
                // The tag is compared exactly, against both class-name tags and upper-case tags.
                // Example: tag MISSIONS with an Available notification, a logged-in user, a
                // collapsed slip, the flag on and zenvaza hidden gives true; expanding the slip
                // turns it false, and distinctUntilChanged below passes on only changes.
                val isNotificationAvailable = notification is WinningsNotification.Available
                // Login is read at emission time and is not one of the sources, so a login alone
                // does not recompute this; the result changes only when one of the five sources
                // emits.
                val isLogged = userManager.isLoggedIn
                // Hidden while the zenvaza notification is visible, so the two never show together;
                // the zenvaza visibility use case is also given this banner's visibility.
                isOnDisplayableScreen && isNotificationAvailable && isLogged && !isBetSlipExpanded &&
                    isWinningsNotificationBannerFeatureFlipEnabled && !zenvazaNotificationViewState.isVisible
            }
        )
            .distinctUntilChanged()
            .subscribe { winningsNotificationBannerViewModel.setBannerVisible(it) }
            .addPauseDisposable()

        // Only the successful and failed display states lead to navigation, with the amount
        // carried into the success event; any other state is ignored.
        observeAutomaticWithdrawalDisplayStateUseCase.changes().subscribe {
            if (it is WithdrawalDisplayState.DisplaySuccessfulWithdrawal) {
                sendEffect(
                    NavigationEvent.NavigateToSuccessfulAutomaticWithdrawal(
                        it.amount
                    )
                )
            }
            if (it is WithdrawalDisplayState.DisplayFailedWithdrawal) {
                sendEffect(NavigationEvent.NavigateToFailedAutomaticWithdrawal)
            }
        }.addPauseDisposable()

        // First Claim Popup
        // Do we have a Bonus Money to claim ?
        Observable.combineLatest(
            missionManager.getClaimableMissionsStream(),
            balanceManager.balanceStream()
                .map { it is AvailableBalance }
                .distinctUntilChanged()
        ) { missions, isLoggedInBalance -> if (!isLoggedInBalance) emptyList() else missions }
            .map { missions ->
                val firstBonusMoneyMission = missions.find {
                    // A null claimables list counts as no match. While the balance is not
                    // AvailableBalance the missions arrive as an empty list, so the result falls
                    // through to None.
                    it.claimables?.any { claimable -> claimable is Claimable.BonusMoney } ?: false
                }
                when {
                    // All missions are searched for bonus money before any freebet, so a
                    // bonus-money mission wins even when a freebet mission comes earlier in the
                    // list. distinctUntilChanged below drops a state equal to the previous one, so
                    // the popup is not sent again until the state changes or a new resume
                    // subscribes.
                    firstBonusMoneyMission != null -> ClaimablePopupState.BonusMoney(firstBonusMoneyMission)
                    else -> {
                        // Do we have a Freebet to claim ?
                        val firstFreeBetMission = missions.find {
                            it.claimables?.any { claimable -> claimable is Claimable.Freebet } ?: false
                        }
                        when {
                            // Freebet is only looked for when no mission holds bonus money; with
                            // neither, None is emitted and no popup effect is sent.
                            firstFreeBetMission != null -> ClaimablePopupState.Freebet(firstFreeBetMission)
                            else -> ClaimablePopupState.None
                        }
                    }
                }
            }
            .distinctUntilChanged()
            .subscribe { state ->
                when (state) {
                    is ClaimablePopupState.BonusMoney, is ClaimablePopupState.Freebet ->
                        sendEffect(NavigationEvent.DisplayClaimablePopup(state))
                    is ClaimablePopupState.None -> Unit
                }
            }
            .addPauseDisposable()

        // The manager is told the onboarding was shown right after the effect is sent, so later
        // resumes depend on its next shouldShowOnboarding answer.
        if (notificationOnboardingManager.shouldShowOnboarding()) {
            sendEffect(NavigationEvent.DisplayNotificationOnboarding)
            notificationOnboardingManager.onOnboardingDisplayed()
        }

        // Each destination is paired with the latest session value, and a destination emitted
        // before the session stream has emitted is dropped. When logged in the destination is
        // reset first, then casino or poker is opened; other lobby types are only reset, and
        // nothing is reset while logged out.
        postLoginDestinationManager.observe()
            .withLatestFrom(userManager.observeSessionChanges()) { destination, isLogged ->
                if (isLogged) {
                    postLoginDestinationManager.reset()
                    when (destination) {
                        LobbyType.CASINO_LOBBY -> sendEffect(NavigationEvent.NavigateToCasino)
                        LobbyType.POKER_LOBBY -> sendEffect(NavigationEvent.NavigateToPoker)
                        else -> Unit
                    }
                }
            }.subscribe().addPauseDisposable()

        // Pending share my bet token
        pendingToken?.let { setRedirectToken(it) }

        getExclusionLogoutStateUseCase.execute().filter {
            it is BettingSlipFactories.UnknownMetaData
        }.subscribe {
            // The filter above admits only UnknownMetaData, so this cast always holds.
            val data = (it as BettingSlipFactories.UnknownMetaData)
            sendEffect(
                NavigationEvent.DisplayExclusionEndOfFlowBottomSheet(
                    exclusionType = data.exclusionType,
                    reactivationDate = data.reactivationDate
                )
            )
        }.addPauseDisposable()

        // Each true emission disposes the zenvaza subscription; it stays stopped until
        // observeZenvazaNotification is called again.
        observeBetSlipExpandedUseCase().filter {
            it
        }.subscribe {
            // When the betting slip gets expanded -> stop observing the zenvaza notification
            zenvazaDisposable?.dispose()
        }.addPauseDisposable()
    }

    // Redirects unlogged users only once
    override fun onCreated() {
        // The flag comes from the SavedStateHandle, seeded through createArguments, and is cleared
        // at the end of every call, logged in or not, so a view model rebuilt with the same handle
        // does not redirect again.
        super.onCreated()
        if (!userManager.isLoggedIn) {
            // Register is checked first; login is sent only when register is not due and
            // fetchPartnerStatus returns false, and when neither holds no effect is sent. The flag
            // below is cleared right after the launch, without waiting for these checks.
            if (shouldRedirectUnlogged()) viewModelScope.launch {
                if (registerHelper.shouldShowRegister()) {
                    sendEffect(NavigationEvent.NavigateToRegister)
                } else if (!registerRepository.fetchPartnerStatus()) {
                    sendEffect(NavigationEvent.NavigateToLogin)
                }
            }
        }
        setRedirectUnlogged(false)
    }

    // Only MULTI_PLUS and SUPER_SUB change the alri-tor banner style; any other option only
    // updates the view state.
    fun updateBannerForType(type: TaxOption) {
        updateViewState { state -> state.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(false, type)) }
        when (type) {
            TaxOption.MULTI_PLUS -> alriTorViewModel.setBannerType(AlriTorStyle.MULTI_PLUS)
            TaxOption.SUPER_SUB -> alriTorViewModel.setBannerType(AlriTorStyle.SUPER_SUB)
            else -> Unit
        }
    }

    fun launchActivity(
        activity: Activity,
        intent: Intent?
    ) {
        // Only forwards the activity and the intent, which may be null, to the push initializer.
        pushManager.onNewIntent(activity, intent)
    }

    // Only stores the token; setRedirectToken runs on it at the next onResumed. Passing null drops
    // a waiting token.
    fun setPendingToken(token: String?) {
        pendingToken = token
    }

    // Hides the background pattern for the listed classes and their subclasses; this list also
    // holds MatchFragment and ImmersiveFragment, which the BACK icon list in mapIconAndLevel does
    // not.
    fun updateFragmentBannerVisibility(fragmentClass: Class<*>) {
        val hideBackgroundPattern = fragmentClass.isAssignable(
            PinnedCompetitionsFragment::class.java,
            AllOfferSportFragment::class.java,
            CompetitionFragment::class.java,
            MatchFragment::class.java,
            SportDetailsFragment::class.java,
            ImmersiveFragment::class.java
        )
        updateViewState {
            it.copy(
                displayBackgroundPattern = !hideBackgroundPattern
            )
        }
    }

    // Also feeds bottomBarTag, which drives the winnings banner and zenvaza visibility. Example:
    // MATCH_DETAILS hides the bottom bar and sets the peek height to 64dp; SPORTS keeps both and
    // sets 64 + 60 = 124dp; POKER hides the banner and drops the status bar padding; a null tag
    // shows all of them.
    fun setCurrentTag(tag: String?) {
        currentTag = tag
        bottomBarTag.accept(currentTag ?: "")
        val showBanner = !(tag == "CASINO" || tag == "POKER")
        val showBottomBar =
            !(tag == "MatchFragment" || tag == "MATCH_DETAILS")
        val hasStatusBarPadding = tag != "POKER"
        updateViewState {
            val newSize =
                if (showBottomBar) BANNER_HEIGHT + BOTTOM_BAR_HEIGHT else BANNER_HEIGHT
            it.copy(
                displayBanner = showBanner,
                displayBottomBar = showBottomBar,
                maxSheetPeekHeight = newSize,
                hasStatusBarPadding = hasStatusBarPadding
            )
        }
    }

    // Leaving fullscreen brings the bottom bar back only when the peek height is 124dp, which
    // setCurrentTag sets exactly when the tag allows a bottom bar, so the peek height doubles as
    // the record of that choice.
    fun setFullscreen(isFullscreen: Boolean) {
        updateViewState {
            it.copy(
                displayBanner = !isFullscreen && !setOf("CASINO", "POKER").contains(
                    currentTag
                ),
                displayBottomBar = !isFullscreen && it.maxSheetPeekHeight == (BANNER_HEIGHT + BOTTOM_BAR_HEIGHT),
            )
        }
    }

    // A missing key reads as false, so there is no redirect unless createArguments was given true.
    private fun shouldRedirectUnlogged(): Boolean = savedStateHandle.get<Boolean>("ShouldRedirectUnlogged") ?: false

    private fun setRedirectUnlogged(redirect: Boolean) {
        savedStateHandle.set("ShouldRedirectUnlogged", redirect)
    }

    // True when this class equals or extends any of the given classes; with no arguments it
    // returns false.
    private fun Class<*>.isAssignable(vararg classes: Class<*>) =
        classes.any {
            it.isAssignableFrom(this@isAssignable)
        }

    // Any previous lookup is disposed before the feature-flag check. Three outcomes follow: an
    // empty bet slip takes the shared bet at once; a non-empty slip gets a non-dismissable
    // two-button dialog asking whether to replace it; an error gets a dismissable one-button error
    // dialog.
    private fun setRedirectToken(token: String) {
        bottomBarDisposable?.dispose()
        // Handle share my bet token
        if (!featureFlipManager.brisaVanEnabled.isEnabled()) return
        bottomBarDisposable = getSharedBetByTokenUseCase.shareBetByToken(token)
            .subscribe { bet, throwable ->
                setPendingToken(null)
                when {
                    // The slip is read when the answer arrives, so selections added while the
                    // lookup was running count as a conflict.
                    throwable == null && getBetSlipValueUseCase.getBetSlip().selections.isEmpty() -> {
                        submitBet(bet, token)
                    }
                    // Conflict between current selections and shared bet
                    throwable == null -> {
                        betSlipAnalyticsManager.trackBrisaVanReplaceDialog()
                        val data =
                            BasicMessageData(
                                title = getString(R.string.galsavex_choicepopup_brisavan_title),
                                content = getString(R.string.galsavex_choicepopup_brisavan_description),
                                positiveButtonText = getString(
                                    R.string.galsavex_choicepopup_brisavan_replacemyselections
                                ),
                                negativeButtonText = getString(
                                    R.string.galsavex_choicepopup_brisavan_keepmyselections
                                ),
                                popupStyle = DialogButtonLayout.TWO_BUTTONS_PRIMARY,
                                dismissable = false
                            )
                        // The keep choice only records the tracking event and leaves the current
                        // selections as they are; replace records its event and then submits the
                        // shared bet.
                        sendEffect(
                            NavigationEvent.DisplayBrisaVanDialog(
                                TransientBasicMessage(
                                    data = data,
                                    positiveCallback = {
                                        betSlipAnalyticsManager.trackBrisaVanReplaceCta(ChangeAction.CHANGE)
                                        submitBet(bet, token)
                                    },
                                    negativeCallback = {
                                        betSlipAnalyticsManager.trackBrisaVanReplaceCta(ChangeAction.KEEP)
                                    }
                                )
                            )
                        )
                    }
                    // Unavailable token
                    else -> {
                        // Every error is tracked as EXPIRED_TOKEN, whatever its cause.
                        betSlipAnalyticsManager.trackBrisaVanError(ErrorReason.EXPIRED_TOKEN)
                        val data =
                            BasicMessageData(
                                title = getString(R.string.galsavex_errorpopup_brisavan_unavailable_title),
                                content = getString(R.string.galsavex_errorpopup_brisavan_unavailable_description),
                                positiveButtonText = getString(R.string.close),
                                popupStyle = DialogButtonLayout.ONE_BUTTON_TERTIARY,
                                dismissable = true
                            )
                        sendEffect(
                            NavigationEvent.DisplayBrisaVanDialog(
                                TransientBasicMessage(
                                    data = data
                                )
                            )
                        )
                    }
                }
            }
        // Registered with addPauseDisposable like the other streams made during onResumed, which
        // is where this method is called.
        bottomBarDisposable?.addPauseDisposable()
    }

    fun collapseBetSlip() {
        openBetSlipUseCase.collapse()
    }

    // Passes the shared bet's selections and combis to updateSelections with the token set on
    // BettingSelection, then calls reload on the same reloader that collapseBetSlip uses.
    private fun submitBet(
        bet: Bet2,
        token: String
    ) {
        // Combis come with their selection ids; the token travels with the bet analytics.
        setSelectionsAndMyCombisUseCase.updateSelections(
            selections = bet.selections,
            myCombis = bet.myCombis,
            selectedOdds = BettingSelection(brisaVanToken = token)
        )
        openBetSlipUseCase.reload()
    }

    companion object {
        /**
         * The two heights add up to 124dp, the peek height used when the bottom bar is shown, and
         * setFullscreen compares against that exact sum.
         */
        private val BANNER_HEIGHT = 64.dp
        private val BOTTOM_BAR_HEIGHT = 60.dp

        /**
         * Builds the saved-state entry read by shouldRedirectUnlogged; the key must match the one
         * used there and in setRedirectUnlogged.
         */
        fun createArguments(shouldRedirectUnlogged: Boolean): Map<String, Boolean> =
            mapOf("ShouldRedirectUnlogged" to shouldRedirectUnlogged)
    }
}
