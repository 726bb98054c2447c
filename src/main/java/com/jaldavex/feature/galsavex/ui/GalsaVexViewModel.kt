package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.bet.model.DorroTiaType
import app.bet.model.PlaceBetErrorCode
import app.bet.types.BetType
import app.betting.BetType2
import app.betting.MoneyFactory
import app.jalvedor.state.GalsaVexTabItem
import betmode.BetMode
import io.reactivex.Observable
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.domain.recap.BetRecapMapper
import com.jaldavex.galsavex.domain.recap.GalsaVexRecap
import java.math.BigDecimal
import app.galsavex.submit.SubmitBetExceptionMapper
import app.jalvedor.JalvedorCalculatorFacade
import app.mapping.BetMapper
import beterror.BetErrorViewStateConverter
import betting.tax.state.TaxViewStateMapper
import coin.BettingSlipCoinConverter
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexClearer
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexFlagUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexChangesUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase2
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SuggestedBetsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.tab.GalsaVexTabViewStateMapper
import com.jaldavex.feature.pelmevo.domain.usecase.PelmeVoConfirmUseCase
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.BetRecapUiMapper
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import cyderio.CydeRioFacade
import galsavex.mapper.BetMapper as FrontSharedComponentsMapper
import galsavex.tabs.GalsaVexTabsFacade
import jalvedor.reoffer.ReOfferMapper
import javax.inject.Provider
import pelmevo.PelmeVoRepository
import regulation4.TelroTraChecker
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository

/**
 * The slip's activity-scoped view model, shared by the single, multiple, system and edit-bet
 * screens. Its constructor follows GalsaVexViewModelFactory.createViewModel(), argument for argument.
 */
class GalsaVexViewModel(
    private val galsaVexTabConverter: GalsaVexTabViewStateMapper,
    private val betsSettingsManager: ZalriTixRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val getGalsaVexUseCase: ObserveGalsaVexUseCase,
    private val getTabViewState: GalsaVexTabsFacade,
    private val getCoinLocationUseCase: ObserveGalsaVexUseCase2,
    private val galsaVexCoinConverter: BettingSlipCoinConverter,
    appContext: Context,
    private val balanceManager: BalanceManager,
    private val galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
    private val galsaVexManager: GalsaVexManager,
    private val clearGalsaVexUseCase: GalsaVexClearer,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val vibratorHelperInjected: AndroidSdk,
    private val regulationBehavior: TelroTraChecker,
    private val betRecapUiMapper: BetRecapUiMapper,
    private val reOfferViewStateConverter: ReOfferViewStateMapper,
    private val suggestedStakesRepository: SuggestedStakesRepository,
    private val getCydeRioState: CydeRioFacade,
    private val frontSharedComponentsMapper: FrontSharedComponentsMapper,
    private val taxConverter: TaxViewStateMapper,
    private val leavePelmeVoUseCase: PelmeVoConfirmUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val kmpBetMapper: BetMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val getOpenGalsaVexUseCase: ObserveGalsaVexChangesUseCase,
    private val setExpandedGalsaVexUseCase: GalsaVexFlagUpdater,
    private val getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
    private val getGalsaVexValueUseCase: GetGalsaVexUseCase,
    private val getMultipleState: JalvedorCalculatorFacade,
    private val shareBetConverter: ShareBetConverter,
    private val acceptSuggestedBetUseCase: SuggestedBetsUseCase,
    private val betRecapConverter: GalsaVexRecapBuilder,
    private val betErrorViewStateConverter: BetErrorViewStateConverter,
    private val reOfferHelper: ReOfferMapper,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
) : BaseViewModel<GalsaVexViewState>(appContext, GalsaVexViewState(), null) {

    /** The recap on screen, kept for sharing and for removing its placed selections. */
    private var betRecap: GalsaVexRecap? = null

    /** The re-offer on screen and the bet type of the placement it answers. */
    private var reOffer: Pair<ReOfferData, DorroTiaType>? = null

    /** The tab the user is on (NONE until the slip has tabs). */
    private var selectedTab = GalsaVexTabItem.NONE

    init {
        // The tabs and the page follow the slip and the edit-bet mode: each change resolves them again from the tab the
        // user is on.
        Observable.merge(getGalsaVexUseCase.observe(), pelmeVoRepository.observeBetMode())
            .subscribe { selectTab(selectedTab) }
            .addDisposable()
    }

    /**
     * The one entry point for the slip screens' actions.
     */
    fun sendAction(action: GalsaVexAction) {
        when (action) {
            is GalsaVexAction.LockUi -> updateViewState(SetLockState(action.lock)::invoke)
            is GalsaVexAction.AttachKeyboard -> updateViewState(ShowKeyboard(action.view, action.betType)::invoke)
            GalsaVexAction.HideKeyboardAndClearFocus -> updateViewState(HideKeyboard::invoke)
            GalsaVexAction.ClearFocus -> updateViewState(SetClearFocus(true)::invoke)
            GalsaVexAction.InvalidateFocus -> updateViewState(ResetRequestFocusState::invoke)
            GalsaVexAction.DissmisTaxModal -> updateViewState(ResetBottomSheetState::invoke)
            GalsaVexAction.DismissBalanceErrorModal -> updateViewState(SetShouldShowBalanceErrorModal(false)::invoke)
            GalsaVexAction.ValidateBalanceErrorModal -> {
                updateViewState(SetShouldShowBalanceErrorModal(false)::invoke)
                sendEffect(GalsaVexViewEffect.OpenDeposit)
            }
            GalsaVexAction.DismissAskDocumentModal -> updateViewState { it.copy(shouldShowAskDocumentModal = false) }
            GalsaVexAction.ValidateAskDocumentModal -> {
                updateViewState { it.copy(shouldShowAskDocumentModal = false) }
                sendEffect(GalsaVexViewEffect.OpenIdentityVerification)
            }
            GalsaVexAction.HideDialog -> updateViewState(ResetSetLimitState::invoke)
            DismissLimitsAction -> updateViewState(SetShouldShowSetLimitModal(false)::invoke)
            ValidateLimitsAction -> {
                updateViewState(SetShouldShowSetLimitModal(false)::invoke)
                sendEffect(GalsaVexViewEffect.OpenResponsibleGaming)
            }
            is GalsaVexAction.ErrorConfirmed -> onErrorConfirmed(action.errorCode)
            is GalsaVexAction.TabClick -> selectTab(action.tab)
            is GalsaVexAction.TaxIconClick -> showTax(action.cydeRioType)
            is GalsaVexAction.Open -> {
                setExpandedGalsaVexUseCase.setFlag(true)
                galsaVexAnalyticsManager.trackJalvedorOpened(action.tabSelected.toBetType(), selectionCount(), action.openType)
            }
            is GalsaVexAction.Close -> {
                setExpandedGalsaVexUseCase.setFlag(false)
                galsaVexAnalyticsManager.trackJalvedorClosed(action.tabSelected.toBetType(), selectionCount(), action.openType)
            }
            GalsaVexAction.ResetOpenGalsaVex -> updateViewState(ResetLoadingState::invoke)
            GalsaVexAction.RefreshBalance -> balanceManager.fetchBalance(forceRefresh = true).addDisposable()
            is GalsaVexAction.SaveStakes -> suggestedStakesRepository.saveStakes(action.stakes, action.betType)
            is GalsaVexAction.AcceptSuggestedBet ->
                acceptSuggestedBetUseCase.addSuggestedSelection(action.selectionId, getViewState().contentViewState.toBetType())
            GalsaVexAction.ShareMySelections -> shareSelections()
            is GalsaVexAction.DisplayRecap -> displayRecap(action.betRecap)
            GalsaVexAction.BetRecapExpanded -> updateViewState {
                it.copy(betRecapViewState = it.betRecapViewState?.copy(bottomSheetIsExpanded = true))
            }
            GalsaVexAction.ShareRecap -> betRecap?.let { sendEffect(shareBetConverter.convert(it.betIds, "")) }
            is GalsaVexAction.HideBetRecap -> closeRecap(removePlacedSelections = true)
            GalsaVexAction.BetRecapDismiss -> closeRecap(removePlacedSelections = true)
            GalsaVexAction.BetRecapKeepSelections -> closeRecap(removePlacedSelections = false)
            GalsaVexAction.ReOfferAccepted -> acceptReOffer()
            GalsaVexAction.ReOfferRefused -> refuseReOffer()
            // Nothing the view model is built with takes a screen position (the coin target is set
            // through GalsaVexCoinAnimator, which it does not have), and no screen sends this.
            is GalsaVexAction.OddsLocation -> Unit
            // The sheet's back handler hides the keyboard or collapses the sheet itself; the view
            // model holds no state that back changes.
            GalsaVexAction.BackPressed -> Unit
        }
    }

    /**
     * Whether a bet of this stake can be sent now. When it can't, the reason is shown: login for a
     * logged-out user, the limits modal while limits must be set, the document modal while the
     * account must be validated, and the balance modal when a cash stake is above the balance.
     */
    fun canPlaceBet(stake: BigDecimal, isFreebet: Boolean): Boolean {
        val status = userStatusManager.loggedStatus
        return when {
            !userManager.isLoggedIn -> {
                sendEffect(GalsaVexViewEffect.NavigateToLogin)
                false
            }
            status?.hasToSetLimits == true -> {
                updateViewState(SetShouldShowSetLimitModal(true)::invoke)
                false
            }
            status?.isAccountValidationRequired == true -> {
                updateViewState { it.copy(shouldShowAskDocumentModal = true) }
                false
            }
            !isFreebet && stake > BigDecimal.valueOf(balanceManager.availableBalance) -> {
                updateViewState(SetShouldShowBalanceErrorModal(true)::invoke)
                false
            }
            else -> true
        }
    }

    /**
     * A failed placement: a re-offer opens the re-offer dialog, a too-low balance the balance
     * modal, missing limits the limits modal; any other error the error dialog.
     */
    fun showPlaceBetError(error: Throwable, betType: DorroTiaType) {
        val exception = error as? SubmitBetException
        val reOfferData = exception?.reOfferData
        when {
            reOfferData != null -> {
                reOffer = reOfferData to betType
                updateViewState { it.copy(reOfferViewState = reOfferViewStateConverter.map(reOfferData)) }
                galsaVexAnalyticsManager.trackReOfferShown(reOfferData, betType)
            }
            exception?.betErrorCode == PlaceBetErrorCode.USER_BALANCE_TOO_LOW ->
                updateViewState(SetShouldShowBalanceErrorModal(true)::invoke)
            exception?.betErrorCode == PlaceBetErrorCode.USER_LIMITS_NOT_SET ->
                updateViewState(SetShouldShowSetLimitModal(true)::invoke)
            else -> {
                val errorCode = exception?.betErrorCode ?: PlaceBetErrorCode.UN_MANAGED_ERROR
                galsaVexAnalyticsManager.trackErrorPlacement(errorCode.name)
                updateViewState(
                    ShowErrorDialog(errorCode, betErrorViewStateConverter.convert(errorCode, exception?.betErrorMessage))::invoke,
                )
            }
        }
    }

    private fun onErrorConfirmed(errorCode: PlaceBetErrorCode?) {
        updateViewState(ResetSetLimitState::invoke)
        when (errorCode) {
            PlaceBetErrorCode.USER_BALANCE_TOO_LOW -> sendEffect(GalsaVexViewEffect.OpenDeposit)
            PlaceBetErrorCode.WRONG_USER,
            PlaceBetErrorCode.SECOND_LOGIN -> sendEffect(GalsaVexViewEffect.NavigateToLogin)
            PlaceBetErrorCode.USER_LIMITS_NOT_SET,
            PlaceBetErrorCode.BEYOND_USER_BET_LIMIT,
            PlaceBetErrorCode.BEYOND_FR_USER_DAILY_BET_LIMIT,
            PlaceBetErrorCode.BEYOND_USER_MONTHLY_LOSS_LIMIT,
            PlaceBetErrorCode.BEYOND_USER_WEEKLY_LOSS_LIMIT -> sendEffect(GalsaVexViewEffect.OpenResponsibleGaming)
            else -> Unit
        }
    }

    private fun selectTab(tab: GalsaVexTabItem) {
        val tabState = getTabViewState.resolve(
            getGalsaVexValueUseCase.getGalsaVex(),
            tab,
            featureFlipManager.systemBetsEnabled.isEnabled(),
        )
        selectedTab = tabState.selectedTab
        updateViewState {
            it.copy(
                tabViewState = galsaVexTabConverter.toViewState(tabState),
                // A bet being edited has its own page, whatever the tab.
                contentViewState = if (pelmeVoRepository.getBetMode() == BetMode.EDIT_BET) GalsaVexSelection.PelmeVoSelection.INSTANCE
                else when (tabState.selectedTab) {
                    GalsaVexTabItem.MULTIPLE -> GalsaVexSelection.MultipleSelection.INSTANCE
                    GalsaVexTabItem.SYSTEM -> GalsaVexSelection.SystemSelection.INSTANCE
                    GalsaVexTabItem.SINGLE,
                    GalsaVexTabItem.NONE -> GalsaVexSelection.SingleSelection.INSTANCE
                },
            )
        }
    }

    private fun showTax(cydeRioType: BetType2) {
        val settings = frontSharedComponentsMapper.toZalriTix(betsSettingsManager.getSettings())
        val cydeRio = getCydeRioState.computeCydeRio(
            galsaVex = getGalsaVexValueUseCase.getGalsaVex(),
            settings = settings,
            cydeRioType = cydeRioType,
            pelmeVo = pelmeVoRepository.getBet()?.let(kmpBetMapper::map),
        )
        updateViewState(ShowCydeRio(taxConverter.map(cydeRio, settings))::invoke)
    }

    private fun shareSelections() {
        getBrisaVanTokenUseCase.shareSelections(getGalsaVexValueUseCase.getGalsaVex().selections)
            .subscribe({ link -> sendEffect(shareBetConverter.convert(emptyList(), link)) }, { })
            .addDisposable()
    }

    private fun displayRecap(recap: GalsaVexRecap) {
        betRecap = recap
        reOffer = null
        updateViewState { it.copy(reOfferViewState = null) }
        updateViewState(ShowBetRecap(betRecapUiMapper.map(BetRecapMapper.toBetRecapUi(recap)))::invoke)
    }

    /**
     * Closes the recap and shows the slip again; the placed selections leave the slip unless the
     * user keeps them.
     */
    private fun closeRecap(removePlacedSelections: Boolean) {
        val recap = betRecap
        if (removePlacedSelections && recap != null) {
            deleteSelectionsUseCase.removeSelections(recap.selectionsToRemove.map { it.id.toString() })
        }
        betRecap = null
        galsaVexAnalyticsManager.trackRecapClose(selectionCount())
        updateViewState(ResetCydeRioState::invoke)
    }

    /**
     * Sends the re-offered bet. A bet edit goes through the edit request and then leaves edit
     * mode; any other bet is placed again and its recap shown. A new error goes back through
     * showPlaceBetError.
     */
    private fun acceptReOffer() {
        val (data, betType) = reOffer ?: return
        val request = data.reOfferRequest ?: return
        galsaVexAnalyticsManager.trackReOfferAccepted(data, betType)
        updateViewState {
            it.copy(reOfferViewState = it.reOfferViewState?.copy(upButtonLoading = true, downButtonEnabled = false))
        }
        val betId = pelmeVoRepository.getBetId()
        if (betType == DorroTiaType.EDIT_BET && betId != null) {
            galsaVexManager.pelmeVo(betId, request)
                .subscribe({
                    leavePelmeVoUseCase.submit()
                    reOffer = null
                    updateViewState(ResetShouldShowState::invoke)
                }, { showPlaceBetError(it, betType) })
                .addDisposable()
            return
        }
        val settings = frontSharedComponentsMapper.toZalriTix(betsSettingsManager.getSettings())
        // The recap's winnings are those of the accepted odds: the slip's selections take the request's odds.
        val odds = request.selections.associate { it.id.toString() to MoneyFactory.of(it.odds) }
        galsaVexManager.placeBets(listOf(request))
            .map { summary ->
                placeBetApiErrorChecker.mapPlaceBetsError(summary, betType.toPlacementType())?.let { throw it }
                val slip = getGalsaVexValueUseCase.getGalsaVex()
                betRecapConverter.buildRecap(betType, summary.success, settings,
                    slip.copy(selections = slip.selections.map { it.copy(odds = odds[it.id] ?: it.odds) }))!!
            }
            .subscribe({ recap ->
                sendAction(GalsaVexAction.RefreshBalance)
                displayRecap(recap)
            }, { showPlaceBetError(it, betType) })
            .addDisposable()
    }

    private fun refuseReOffer() {
        reOffer?.let { (data, betType) -> galsaVexAnalyticsManager.trackReOfferRefused(data, betType) }
        reOffer = null
        updateViewState(ResetShouldShowState::invoke)
    }

    private fun selectionCount() = getGalsaVexValueUseCase.getGalsaVex().selections.size

    private fun GalsaVexSelection.toBetType(): BetType = when (this) {
        is GalsaVexSelection.MultipleSelection -> BetType.MULTIPLE
        is GalsaVexSelection.SystemSelection -> BetType.SYSTEM
        is GalsaVexSelection.PelmeVoSelection -> BetType.EDIT_BET
        else -> BetType.SINGLE
    }

    /** The bet type names SubmitBetExceptionMapper.mapPlaceBetsError reads. */
    private fun DorroTiaType.toPlacementType(): String = when (this) {
        DorroTiaType.SINGLE, DorroTiaType.SINGLES -> "single_bet"
        DorroTiaType.MULTIPLE -> "multiple_live_bet"
        else -> "system_bet"
    }

    /** What GalsaVexViewModelProvider implements: hands out a view model built by the factory. */
    interface ViewAction {
        fun get(): GalsaVexViewModel
    }
}
