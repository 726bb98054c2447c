/*
 * Runs the bet slip screens from one view model: sendAction turns each screen action into a
 * view-state reducer, an effect, a use case call or one of the private flows below. From init it
 * watches the slip and the edit-bet mode, so the tabs and the page are resolved again on every
 * change. canPlaceBet and showPlaceBetError are public, for callers to check a stake before
 * sending and to report a failed send. A re-offer is kept in reOffer until it is accepted, refused
 * or replaced by a recap. A recap is kept in betRecap until closed, and closing it can remove its
 * placed selections from the slip.
 */
package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.bet.model.DorroTiaType
import app.bet.model.PlaceBetErrorCode
import app.bet.types.BetType
import app.betting.BetType2
import app.betting.MoneyFactory
import app.jalvedor.state.BetSlipTabItem
import betmode.BetMode
import io.reactivex.Observable
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.domain.recap.BetRecapMapper
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import java.math.BigDecimal
import app.galsavex.submit.SubmitBetExceptionMapper
import app.jalvedor.JalvedorCalculatorFacade
import app.mapping.BetMapper
import beterror.BetErrorViewStateConverter
import betting.tax.state.TaxViewStateMapper
import coin.BettingSlipCoinConverter
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipFlagUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipChangesUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase2
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SuggestedBetsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.tab.BetSlipTabViewStateMapper
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.recap.BetRecapUiMapper
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import cyderio.TaxDetailsFacade
import galsavex.mapper.BetMapper as FrontSharedComponentsMapper
import galsavex.tabs.BetSlipTabsFacade
import jalvedor.reoffer.ReOfferMapper
import javax.inject.Provider
import pelmevo.EditBetRepository
import regulation4.TelroTraChecker
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository

/**
 * The slip's activity-scoped view model, shared by the single, multiple, system and edit-bet
 * screens. Its constructor follows BetSlipViewModelFactory.createViewModel(), argument for argument.
 */
class BetSlipViewModel(
    private val betSlipTabConverter: BetSlipTabViewStateMapper,
    private val betsSettingsManager: ZalriTixRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val getBetSlipUseCase: ObserveBetSlipUseCase,
    private val getTabViewState: BetSlipTabsFacade,
    private val getCoinLocationUseCase: ObserveBetSlipUseCase2,
    private val betSlipCoinConverter: BettingSlipCoinConverter,
    appContext: Context,
    private val balanceManager: BalanceManager,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val betSlipManager: BetSlipManager,
    private val clearBetSlipUseCase: BetSlipClearer,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val vibratorHelperInjected: AndroidSdk,
    private val regulationBehavior: TelroTraChecker,
    private val betRecapUiMapper: BetRecapUiMapper,
    private val reOfferViewStateConverter: ReOfferViewStateMapper,
    private val suggestedStakesRepository: SuggestedStakesRepository,
    private val getTaxDetailsState: TaxDetailsFacade,
    private val frontSharedComponentsMapper: FrontSharedComponentsMapper,
    private val taxConverter: TaxViewStateMapper,
    private val leaveEditBetUseCase: EditBetConfirmUseCase,
    private val editBetRepository: EditBetRepository,
    private val kmpBetMapper: BetMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val getOpenBetSlipUseCase: ObserveBetSlipChangesUseCase,
    private val setExpandedBetSlipUseCase: BetSlipFlagUpdater,
    private val getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
    private val getBetSlipValueUseCase: GetBetSlipUseCase,
    private val getMultipleState: JalvedorCalculatorFacade,
    private val shareBetConverter: ShareBetConverter,
    private val acceptSuggestedBetUseCase: SuggestedBetsUseCase,
    private val betRecapConverter: BetSlipRecapBuilder,
    private val betErrorViewStateConverter: BetErrorViewStateConverter,
    private val reOfferHelper: ReOfferMapper,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
) : BaseViewModel<BetSlipViewState>(appContext, BetSlipViewState(), null) {

    /** The recap on screen, kept for sharing and for removing its placed selections. */
    private var betRecap: BetSlipRecap? = null

    /** The re-offer on screen and the bet type of the placement it answers. */
    private var reOffer: Pair<ReOfferData, DorroTiaType>? = null

    /** The tab the user is on (NONE until the slip has tabs). */
    private var selectedTab = BetSlipTabItem.NONE

    // Until one of the two sources emits, nothing calls selectTab, so tabViewState and
    // contentViewState keep the defaults of BetSlipViewState().
    init {
        // The tabs and the page follow the slip and the edit-bet mode: each change resolves them again from the tab the
        // user is on.
        Observable.merge(getBetSlipUseCase.observe(), editBetRepository.observeBetMode())
            .subscribe { selectTab(selectedTab) }
            .addDisposable()
    }

    /**
     * The one entry point for the slip screens' actions.
     */
    fun sendAction(action: BetSlipAction) {
        // Reducers reach updateViewState either as lambdas or as ::invoke references on state
        // objects such as SetLockState. Validate branches first hide their modal in the state and
        // then send the navigation effect.
        when (action) {
            is BetSlipAction.LockUi -> updateViewState(SetLockState(action.lock)::invoke)
            is BetSlipAction.AttachKeyboard -> updateViewState(ShowKeyboard(action.view, action.betType)::invoke)
            BetSlipAction.HideKeyboardAndClearFocus -> updateViewState(HideKeyboard::invoke)
            BetSlipAction.ClearFocus -> updateViewState(SetClearFocus(true)::invoke)
            BetSlipAction.InvalidateFocus -> updateViewState(ResetRequestFocusState::invoke)
            BetSlipAction.DissmisTaxModal -> updateViewState(ResetBottomSheetState::invoke)
            BetSlipAction.DismissBalanceErrorModal -> updateViewState(SetShouldShowBalanceErrorModal(false)::invoke)
            BetSlipAction.ValidateBalanceErrorModal -> {
                updateViewState(SetShouldShowBalanceErrorModal(false)::invoke)
                sendEffect(BetSlipViewEffect.OpenDeposit)
            }
            BetSlipAction.DismissAskDocumentModal -> updateViewState { it.copy(shouldShowAskDocumentModal = false) }
            BetSlipAction.ValidateAskDocumentModal -> {
                updateViewState { it.copy(shouldShowAskDocumentModal = false) }
                sendEffect(BetSlipViewEffect.OpenIdentityVerification)
            }
            BetSlipAction.HideDialog -> updateViewState(ResetSetLimitState::invoke)
            DismissLimitsAction -> updateViewState(SetShouldShowSetLimitModal(false)::invoke)
            ValidateLimitsAction -> {
                updateViewState(SetShouldShowSetLimitModal(false)::invoke)
                sendEffect(BetSlipViewEffect.OpenResponsibleGaming)
            }
            is BetSlipAction.ErrorConfirmed -> onErrorConfirmed(action.errorCode)
            is BetSlipAction.TabClick -> selectTab(action.tab)
            is BetSlipAction.TaxIconClick -> showTax(action.taxDetailsType)
            is BetSlipAction.Open -> {
                // Open and Close only set the expanded flag and track the event; the tracked count
                // is the slip's size at that moment.
                setExpandedBetSlipUseCase.setFlag(true)
                betSlipAnalyticsManager.trackJalvedorOpened(action.tabSelected.toBetType(), selectionCount(), action.openType)
            }
            is BetSlipAction.Close -> {
                setExpandedBetSlipUseCase.setFlag(false)
                betSlipAnalyticsManager.trackJalvedorClosed(action.tabSelected.toBetType(), selectionCount(), action.openType)
            }
            BetSlipAction.ResetOpenBetSlip -> updateViewState(ResetLoadingState::invoke)
            // forceRefresh = true asks for a new fetch. acceptReOffer also sends this action after
            // a successful placement.
            BetSlipAction.RefreshBalance -> balanceManager.fetchBalance(forceRefresh = true).addDisposable()
            is BetSlipAction.SaveStakes -> suggestedStakesRepository.saveStakes(action.stakes, action.betType)
            is BetSlipAction.AcceptSuggestedBet ->
                acceptSuggestedBetUseCase.addSuggestedSelection(action.selectionId, getViewState().contentViewState.toBetType())
            BetSlipAction.ShareMySelections -> shareSelections()
            is BetSlipAction.DisplayRecap -> displayRecap(action.betRecap)
            // With no recap on screen, betRecapViewState stays null and nothing is expanded.
            BetSlipAction.BetRecapExpanded -> updateViewState {
                it.copy(betRecapViewState = it.betRecapViewState?.copy(bottomSheetIsExpanded = true))
            }
            // With no recap kept, nothing is sent. The converter gets the recap's bet ids and an
            // empty link, while shareSelections passes an empty id list and a link.
            BetSlipAction.ShareRecap -> betRecap?.let { sendEffect(shareBetConverter.convert(it.betIds, "")) }
            is BetSlipAction.HideBetRecap -> closeRecap(removePlacedSelections = true)
            // HideBetRecap and BetRecapDismiss both remove the placed selections; only
            // BetRecapKeepSelections leaves them in the slip.
            BetSlipAction.BetRecapDismiss -> closeRecap(removePlacedSelections = true)
            BetSlipAction.BetRecapKeepSelections -> closeRecap(removePlacedSelections = false)
            BetSlipAction.ReOfferAccepted -> acceptReOffer()
            BetSlipAction.ReOfferRefused -> refuseReOffer()
            // Nothing the view model is built with takes a screen position (the coin target is set
            // through BetSlipCoinAnimator, which it does not have), and no screen sends this.
            is BetSlipAction.OddsLocation -> Unit
            // The sheet's back handler hides the keyboard or collapses the sheet itself; the view
            // model holds no state that back changes.
            BetSlipAction.BackPressed -> Unit
        }
    }

    /**
     * Whether a bet of this stake can be sent now. When it can't, the reason is shown: login for a
     * logged-out user, the limits modal while limits must be set, the document modal while the
     * account must be validated, and the balance modal when a cash stake is above the balance.
     */
    fun canPlaceBet(stake: BigDecimal, isFreebet: Boolean): Boolean {
        // A null status passes both status checks below, because null == true is false.
        val status = userStatusManager.loggedStatus
        // The checks stop at the first failure, so exactly one reason is shown: for example, a
        // logged-out user with a stake above the balance gets only the login navigation.
        return when {
            !userManager.isLoggedIn -> {
                sendEffect(BetSlipViewEffect.NavigateToLogin)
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
            // The test is strictly greater and, through compareTo, ignores scale: with a balance
            // of 20, a cash stake of 25 opens the balance modal, a stake of 20.00 passes, and a
            // freebet skips this check.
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
        // A throwable that isn't a SubmitBetException leaves exception null, so only the last
        // branch can match, with UN_MANAGED_ERROR and a null message.
        val exception = error as? SubmitBetException
        val reOfferData = exception?.reOfferData
        when {
            // A re-offer takes precedence over any error code on the same exception. The pair is
            // stored so acceptReOffer and refuseReOffer know what was offered and for which bet
            // type.
            reOfferData != null -> {
                reOffer = reOfferData to betType
                updateViewState { it.copy(reOfferViewState = reOfferViewStateConverter.map(reOfferData)) }
                betSlipAnalyticsManager.trackReOfferShown(reOfferData, betType)
            }
            // This code and USER_LIMITS_NOT_SET open their modals directly and, unlike the else
            // branch, are not tracked as placement errors.
            exception?.betErrorCode == PlaceBetErrorCode.USER_BALANCE_TOO_LOW ->
                updateViewState(SetShouldShowBalanceErrorModal(true)::invoke)
            exception?.betErrorCode == PlaceBetErrorCode.USER_LIMITS_NOT_SET ->
                updateViewState(SetShouldShowSetLimitModal(true)::invoke)
            else -> {
                // The code's name is what analytics receives, for example "UN_MANAGED_ERROR" for a
                // foreign throwable.
                val errorCode = exception?.betErrorCode ?: PlaceBetErrorCode.UN_MANAGED_ERROR
                betSlipAnalyticsManager.trackErrorPlacement(errorCode.name)
                updateViewState(
                    ShowErrorDialog(errorCode, betErrorViewStateConverter.convert(errorCode, exception?.betErrorMessage))::invoke,
                )
            }
        }
    }

    // Runs when the error dialog is confirmed: the dialog state is reset first, then the code
    // picks where to go next.
    private fun onErrorConfirmed(errorCode: PlaceBetErrorCode?) {
        updateViewState(ResetSetLimitState::invoke)
        // A null code, or any code not listed, only closes the dialog.
        when (errorCode) {
            PlaceBetErrorCode.USER_BALANCE_TOO_LOW -> sendEffect(BetSlipViewEffect.OpenDeposit)
            PlaceBetErrorCode.WRONG_USER,
            PlaceBetErrorCode.SECOND_LOGIN -> sendEffect(BetSlipViewEffect.NavigateToLogin)
            PlaceBetErrorCode.USER_LIMITS_NOT_SET,
            PlaceBetErrorCode.BEYOND_USER_BET_LIMIT,
            PlaceBetErrorCode.BEYOND_FR_USER_DAILY_BET_LIMIT,
            PlaceBetErrorCode.BEYOND_USER_MONTHLY_LOSS_LIMIT,
            PlaceBetErrorCode.BEYOND_USER_WEEKLY_LOSS_LIMIT -> sendEffect(BetSlipViewEffect.OpenResponsibleGaming)
            else -> Unit
        }
    }

    // The facade resolves the asked tab against the current slip and the system-bets flag. The tab
    // it returns can differ from the one asked for.
    private fun selectTab(tab: BetSlipTabItem) {
        val tabState = getTabViewState.resolve(
            getBetSlipValueUseCase.getBetSlip(),
            tab,
            featureFlipManager.systemBetsEnabled.isEnabled(),
        )
        // The resolved tab is stored, not the asked one, and init resolves from it on the next
        // change.
        selectedTab = tabState.selectedTab
        updateViewState {
            it.copy(
                tabViewState = betSlipTabConverter.toViewState(tabState),
                // A bet being edited has its own page, whatever the tab.
                contentViewState = if (editBetRepository.getBetMode() == BetMode.EDIT_BET) BetSlipSelection.EditBetSelection.INSTANCE
                else when (tabState.selectedTab) {
                    BetSlipTabItem.MULTIPLE -> BetSlipSelection.MultipleSelection.INSTANCE
                    BetSlipTabItem.SYSTEM -> BetSlipSelection.SystemSelection.INSTANCE
                    // A slip without tabs (NONE) gets the single page too.
                    BetSlipTabItem.SINGLE,
                    BetSlipTabItem.NONE -> BetSlipSelection.SingleSelection.INSTANCE
                },
            )
        }
    }

    // The same settings object feeds both the tax computation and the state mapping. While a bet
    // is being edited, that bet, mapped by kmpBetMapper, joins the calculation; otherwise editBet
    // is null.
    private fun showTax(taxDetailsType: BetType2) {
        val settings = frontSharedComponentsMapper.toZalriTix(betsSettingsManager.getSettings())
        val taxDetails = getTaxDetailsState.computeTaxDetails(
            betSlip = getBetSlipValueUseCase.getBetSlip(),
            settings = settings,
            taxDetailsType = taxDetailsType,
            editBet = editBetRepository.getBet()?.let(kmpBetMapper::map),
        )
        updateViewState(ShowTaxDetails(taxConverter.map(taxDetails, settings))::invoke)
    }

    // Sends the slip's selections at this moment to obtain a link, which is shared with no bet
    // ids. The error handler is empty, so a failure shows nothing and sends no effect.
    private fun shareSelections() {
        getBrisaVanTokenUseCase.shareSelections(getBetSlipValueUseCase.getBetSlip().selections)
            .subscribe({ link -> sendEffect(shareBetConverter.convert(emptyList(), link)) }, { })
            .addDisposable()
    }

    // A recap replaces any earlier one and ends any pending re-offer, both the stored pair and its
    // dialog state. The two updates run in order, so ShowBetRecap applies to a state whose
    // reOfferViewState is already null.
    private fun displayRecap(recap: BetSlipRecap) {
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
        // Copied to a local so the null check smart-casts inside the if, which a var property does
        // not allow.
        val recap = betRecap
        if (removePlacedSelections && recap != null) {
            // Ids are handed over as strings; an empty selectionsToRemove passes an empty list.
            deleteSelectionsUseCase.removeSelections(recap.selectionsToRemove.map { it.id.toString() })
        }
        // Cleared whether or not selections were removed, so a later ShareRecap sends nothing.
        betRecap = null
        betSlipAnalyticsManager.trackRecapClose(selectionCount())
        updateViewState(ResetTaxDetailsState::invoke)
    }

    /**
     * Sends the re-offered bet. A bet edit goes through the edit request and then leaves edit
     * mode; any other bet is placed again and its recap shown. A new error goes back through
     * showPlaceBetError.
     */
    private fun acceptReOffer() {
        // With no pending re-offer, or one with no request to send, nothing happens: no tracking
        // and no loading state.
        val (data, betType) = reOffer ?: return
        val request = data.reOfferRequest ?: return
        betSlipAnalyticsManager.trackReOfferAccepted(data, betType)
        // The accept button shows loading and the other button is disabled while the request runs.
        updateViewState {
            it.copy(reOfferViewState = it.reOfferViewState?.copy(upButtonLoading = true, downButtonEnabled = false))
        }
        val betId = editBetRepository.getBetId()
        // Only an EDIT_BET re-offer with a bet id in the repository takes the edit route; anything
        // else, an EDIT_BET one without an id included, is placed as a new bet below.
        if (betType == DorroTiaType.EDIT_BET && betId != null) {
            betSlipManager.editBet(betId, request)
                .subscribe({
                    // On success, edit mode is left through the confirm use case, the re-offer is
                    // forgotten and the dialog state is reset; this route shows no recap.
                    leaveEditBetUseCase.submit()
                    reOffer = null
                    updateViewState(ResetShouldShowState::invoke)
                }, { showPlaceBetError(it, betType) })
                .addDisposable()
            // Returning here keeps the placement below from also running.
            return
        }
        val settings = frontSharedComponentsMapper.toZalriTix(betsSettingsManager.getSettings())
        // The recap's winnings are those of the accepted odds: the slip's selections take the request's odds.
        val odds = request.selections.associate { it.id.toString() to MoneyFactory.of(it.odds) }
        // Example: a request selection with id 42 at odds 2.10 gives the map "42" to 2.10, so the
        // slip's selection "42" is copied with 2.10 and every other selection keeps its own odds.
        // Only the copy passed to the recap builder changes.
        betSlipManager.placeBets(listOf(request))
            .map { summary ->
                placeBetApiErrorChecker.mapPlaceBetsError(summary, betType.toPlacementType())?.let { throw it }
                // The slip is read when the summary arrives, not when accept was pressed.
                val slip = getBetSlipValueUseCase.getBetSlip()
                // A null recap turns into a NullPointerException through !!, which also reaches
                // the error handler. Since it is not a SubmitBetException, it is shown as
                // UN_MANAGED_ERROR.
                betRecapConverter.buildRecap(betType, summary.success, settings,
                    slip.copy(selections = slip.selections.map { it.copy(odds = odds[it.id] ?: it.odds) }))!!
            }
            .subscribe({ recap ->
                sendAction(BetSlipAction.RefreshBalance)
                // displayRecap also clears reOffer and the re-offer dialog, which ends the accept
                // flow.
                displayRecap(recap)
            }, { showPlaceBetError(it, betType) })
            .addDisposable()
    }

    // Tracking happens only while a re-offer is pending; the clearing and reset below run either
    // way.
    private fun refuseReOffer() {
        reOffer?.let { (data, betType) -> betSlipAnalyticsManager.trackReOfferRefused(data, betType) }
        reOffer = null
        updateViewState(ResetShouldShowState::invoke)
    }

    // Reads the slip at call time, so the count is the number of selections at the moment of
    // tracking.
    private fun selectionCount() = getBetSlipValueUseCase.getBetSlip().selections.size

    // Any other page, the single page included, counts as SINGLE.
    private fun BetSlipSelection.toBetType(): BetType = when (this) {
        is BetSlipSelection.MultipleSelection -> BetType.MULTIPLE
        is BetSlipSelection.SystemSelection -> BetType.SYSTEM
        is BetSlipSelection.EditBetSelection -> BetType.EDIT_BET
        else -> BetType.SINGLE
    }

    /** The bet type names SubmitBetExceptionMapper.mapPlaceBetsError reads. */
    private fun DorroTiaType.toPlacementType(): String = when (this) {
        // Both single types give "single_bet"; every type not listed here, EDIT_BET included,
        // gives "system_bet".
        DorroTiaType.SINGLE, DorroTiaType.SINGLES -> "single_bet"
        DorroTiaType.MULTIPLE -> "multiple_live_bet"
        else -> "system_bet"
    }

    /** What BetSlipViewModelProvider implements: hands out a view model built by the factory. */
    interface ViewAction {
        fun get(): BetSlipViewModel
    }
}
