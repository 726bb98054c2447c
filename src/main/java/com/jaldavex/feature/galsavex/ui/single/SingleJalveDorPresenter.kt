/*
 * Turns the observed bet slip and user settings into the single-slip view state, and places one
 * bet per staked selection. The first stream computes the single state, stores it in currentState
 * and feeds the odds, stake and freebet relays. The last stream combines those relays with mission
 * data to pick the eligibility banner, while the middle one writes changed per-selection mission
 * eligibility back to the slip. Screen events enter through onAction, which either calls a use
 * case or forwards an action to the shared BetSlipViewModel. Placement reads currentState,
 * frontSettings and safeBetEligibility, so it does nothing until the slip and settings streams
 * have both emitted.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.types.BettingSelection
import app.betting.BetType2
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.ZalriTix
import app.cardmessage.CardMessageViewState
import app.galsavex.submit.SubmitBetExceptionMapper
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SingleState
import app.mission.mapping.MissionMarketSelection
import app.mission2.MissionStakeFormatter
import app.winnings.GetSingleState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipResetter
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SetStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateSelectionUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipAction
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.extension.withUpdatedSelection
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import jalvedor.reoffer.ReOfferMapper

/**
 * Drives the single-bet section of the betting slip: one bet per staked selection. Shares the
 * multiple and system presenters' handling of the same actions (keyboard, stake, freebet switch,
 * tax info, placement, recap and errors).
 */
class SingleJalveDorPresenter @AssistedInject constructor(
    private val appContext: Context,
    private val betSlipSingleConverter: BetSlipSingleUiMapper,
    betsSettingsManager: ZalriTixRepository,
    featureFlipManager: FeatureFlipManager,
    frontSharedComponentsMapper: BetMapper,
    getBetSlipUseCase: ObserveBetSlipUseCase,
    private val missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionStakeFormatter,
    private val updateSelectionEligibilityUseCase: UpdateSelectionUseCase,
    private val getSingleState: GetSingleState,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val betSlipManager: BetSlipManager,
    private val betRecapConverter: BetSlipRecapBuilder,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val reOfferHelper: ReOfferMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val updateSelectionStakeUseCase: SetStakeUseCase,
    private val closeSuggestedBetsUseCase: BetSlipResetter,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
    @Assisted private val betSlipViewModel: BetSlipViewModel
) : SimpleBaseViewModel<BetSlipSingleViewState, Unit>(appContext, BetSlipSingleViewState()) {

    /**
     * Assisted factory: the caller supplies the BetSlipViewModel at creation, and every other
     * constructor argument is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(betSlipViewModel: BetSlipViewModel): SingleJalveDorPresenter
    }

    companion object {
        /**
         * Shared by keyboard attach, stake saving and error mapping, so all of them refer to the
         * single stake fields.
         */
        private const val OPEN_KEYBOARD_TOKEN = "single_bet"
    }

    /**
     * Odds of the first selection only, fed after each slip state; it has no default, so it holds
     * nothing until a state with at least one selection arrives.
     */
    private val oddsRelay = BehaviorRelay.create<BigDecimal>()
    /**
     * Total stake of the current single state, starting at zeroDefault; it feeds both the safebet
     * eligibility outcome and the banner's formatted stake.
     */
    private val stakeRelay = BehaviorRelay.createDefault(zeroDefault)
    /**
     * Freebet flag of the current state; like the odds relay it starts empty.
     */
    private val isFreebetRelay = BehaviorRelay.create<Boolean>()

    /**
     * Last single state computed from the slip; null until the first slip and settings pair, and
     * placeSingleBets returns early while it is null.
     */
    private var currentState: SingleState? = null
    /**
     * Latest settings mapped from the settings stream, reused when a recap or re-offer is built
     * after placement.
     */
    private var frontSettings = ZalriTix()
    /**
     * Local copy of the slip; the first stream replaces it on every emission, and placement
     * patches it with the returned selections before building the recap.
     */
    private var betSlip = BetSlip()
    /**
     * Written by the banner stream and read at placement for the recap and re-offer; stays
     * Ineligible until that stream first emits.
     */
    private var safeBetEligibility: MissionEligibility = MissionEligibility.Ineligible
    /**
     * Once true, the first stream's subscriber clears every card message on later slip emissions
     * as well; nothing in this class sets it back to false.
     */
    private var bannerClosed = false

    init {
        // combineLatest waits for both the slip and the settings to emit once, then recomputes on
        // each new value of either.
        addDisposable(
            Observable.combineLatest(
                getBetSlipUseCase.observe(),
                betsSettingsManager.settingsStream,
                BiFunction<BetSlip, zalritix.ZalriTix, BetSlipSingleViewState> { betSlip, settings ->
                    frontSettings = frontSharedComponentsMapper.toZalriTix(settings)
                    // Stored so placement can patch the slip and recompute the state from it.
                    this.betSlip = betSlip
                    // currentState still holds the previous state at this point, because it is
                    // replaced only inside the also block.
                    val state = getSingleState.compute(betSlip, frontSettings)
                    betSlipSingleConverter.toUiModel(state, currentState, frontSettings, state.isFreebet).also {
                        // The previous state, passed above, only feeds the suggested bets' previous odds.
                        currentState = state
                    }
                }
            ).subscribe { singleViewState ->
                updateViewState { state ->
                    singleViewState.copy(
                        cards = if (bannerClosed) singleViewState.cards.map { it.copy(cardMessageViewState = CardMessageViewState()) } else singleViewState.cards,
                        safebetEligibilityViewState = state.safebetEligibilityViewState
                    )
                }
                // The relays are fed only after the view state is updated, so the banner stream
                // reacts to the state just shown.
                currentState?.let { state ->
                    state.selections.firstOrNull()?.let { oddsRelay.accept(it.selection.odds.toBigDecimal()) }
                    // The stake relay carries the state's total stake, not one selection's stake.
                    stakeRelay.accept(state.totalStake.toBigDecimal())
                    isFreebetRelay.accept(state.isFreebet)
                }
            }
        )

        // Each selection's mission eligibility is written back to the slip, only when it changed.
        addDisposable(
            getBetSlipUseCase.observe().switchMap { betSlip ->
                Observable.merge(betSlip.selections.mapNotNull { selection ->
                    val id = selection.id.toLongOrNull() ?: return@mapNotNull null
                    // switchMap drops the eligibility streams of the previous slip, and selections
                    // whose id is not a number are skipped; the filter lets through only values
                    // that differ from the flag already on the selection, so an unchanged flag
                    // causes no update.
                    missionEligibilityManager.combineSelectionEligibilities(
                        Observable.just(MissionMarketSelection(id, selection.event.id.toLongOrNull(), selection.event.isLive)),
                        Observable.just(selection.odds.toBigDecimal()),
                        Observable.just(selection.stake.toBigDecimal()),
                        Observable.just(betSlip.isFreebet)
                    ).filter { it != selection.isEligibleForMission }.map { selection.id to it }
                })
            }.subscribe { (id, eligible) -> updateSelectionEligibilityUseCase.updateSelection(id, eligible) }
        )

        // Same banner rules as the multiple slip: the welcome offer first, then the safebet.
        addDisposable(Observable.combineLatest(
            getBetSlipUseCase.observe(),
            missionEligibilityManager.welcomeOfferStream(),
            missionEligibilityManager.combineEligibilityOutcome(oddsRelay, stakeRelay, isFreebetRelay),
            missionManager.welcomeOfferActiveStream,
            featureFlipManager.firstBetXpFrontEnabled.observe(),
            stakeRelay.hide()
        ) { betSlip, welcomeOfferEligible, safeBetEligible, welcomeOfferHasBetPlaceGoal, firstBetXpFrontEnabled, stake ->
            this.safeBetEligibility = safeBetEligible
            // For example, an eligible welcome offer, an active bet-place goal, a non-freebet slip
            // with one selection and the flag on show the welcome stake; the same slip in freebet
            // mode falls through to the safebet branch.
            if (welcomeOfferEligible is MissionEligibility.Eligible && welcomeOfferHasBetPlaceGoal.getOrNull().isTrue()
                && !betSlip.isFreebet && betSlip.selections.isNotEmpty() && firstBetXpFrontEnabled
            ) {
                // The stake here is the latest value of stakeRelay, the last of the six combined
                // streams.
                missionEligibilityBannerConverter.formatStake(stake, welcomeOfferEligible)
            } else if (safeBetEligible is MissionEligibility.Eligible) {
                // Reached when the welcome-offer conditions fail but the safebet outcome is
                // eligible.
                missionEligibilityBannerConverter.formatEligibleStake(stake, safeBetEligible)
            } else {
                // An empty banner state when neither offer applies.
                SafebetEligibilityViewState()
            }
        }.subscribe { updateViewState { state -> state.copy(safebetEligibilityViewState = it) } })
    }

    /**
     * Asks the eligibility manager to refresh, so the banner and per-selection eligibility streams
     * can emit again.
     */
    fun onEnterScreen() = missionEligibilityManager.refreshEligibilities()

    /**
     * Leaving the screen hides the shared keyboard and drops stake field focus.
     */
    fun onExitScreen() = betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)

    /**
     * Resuming asks the shared view model to reload the balance.
     */
    fun onResume() = betSlipViewModel.sendAction(BetSlipAction.RefreshBalance)

    /**
     * Pausing only clears focus; the keyboard is not hidden here.
     */
    fun onPause() = betSlipViewModel.sendAction(BetSlipAction.ClearFocus)

    /**
     * Loading and enabled are always opposite, so the bet button cannot be pressed twice while a
     * placement runs.
     */
    private fun setLoading(show: Boolean) {
        // Only the bet button inside the footer changes; every other part of the view state is
        // copied as is.
        updateViewState { state ->
            state.copy(footerViewState = state.footerViewState.run {
                copy(betButtonViewState = betButtonViewState.copy(loading = show, enabled = !show))
            })
        }
    }

    /**
     * Wraps the one id in a list for both the removal and the selection record passed with it.
     */
    private fun removeSelection(id: String, userSource: app.bet.types.UserSource) =
        deleteSelectionsUseCase.removeSelections(
            listOf(id),
            BettingSelection(selectionIds = listOf(id), userSource = userSource)
        )

    /**
     * Silently does nothing when there is no state, when the view model refuses the total stake,
     * or when no selection qualifies.
     */
    private fun placeSingleBets() {
        // Captured once, so a slip emission during placement does not change the bets or the
        // analytics.
        val betState = currentState ?: return
        // The check uses the state's total stake and freebet flag, not the filtered stakes below.
        if (!betSlipViewModel.canPlaceBet(betState.totalStake.toBigDecimal(), betState.isFreebet)) return
        // One bet per available selection with a stake, as the single recap counts them.
        val staked = betState.selections.filter {
            // For example, with three selections where one has an availability error and one has a
            // zero stake, only the third becomes a bet.
            it.error == SelectionAvailability.NONE && it.selection.stake > MoneyFactory.zero
        }
        // Guards against sending an empty placement request.
        if (staked.isEmpty()) return
        // Each bet holds a single selection and uses that selection's own stake as its amount,
        // converted through BigDecimal to Double.
        val bets = staked.map {
            Bet(
                selections = listOf(frontSharedComponentsSelectionMapper.toSelection(it.selection, betState.isFreebet)),
                amount = it.selection.stake.toBigDecimal().toDouble(),
                isFreebet = betState.isFreebet
            )
        }
        // Kept for the analytics calls and for matching response ids back to markets.
        val selections = staked.map { it.selection }
        // Reports the state's total stake, which may differ from the sum of the filtered stakes.
        betSlipAnalyticsManager.trackTryPlaceBet(
            selections = selections,
            betType = DorroTiaType.SINGLE,
            isFreebet = betState.isFreebet,
            stake = betState.totalStake.toBigDecimal().toDouble(),
            odds = null
        )
        // An error found in a successful response is thrown from doOnSuccess, which turns the
        // success into an error, so the map and save steps below are skipped and the subscriber
        // receives it.
        betSlipManager
            .placeBets(bets)
            .doOnSuccess { summary ->
                placeBetApiErrorChecker.mapPlaceBetsError(summary, OPEN_KEYBOARD_TOKEN)?.let {
                    // Re-offer errors get re-offer data built from the current settings, the
                    // safebet eligibility and only the first bet.
                    val betPlacementError = if (it.exceptionMode == BetPlacementError.REOFFER_ERROR) {
                        it.copy(
                            reOfferData = reOfferHelper.buildReOfferForStake(
                                settings = frontSettings,
                                error = it,
                                bet = bets.first(),
                                missionEligibility = safeBetEligibility
                            )
                        )
                    } else {
                        // Other mapped errors are thrown unchanged.
                        it
                    }
                    // Thrown from doOnSuccess so the chain reports it as a placement failure.
                    throw betPlacementError
                }
            }
            .doOnSubscribe {
                // Runs when the chain is subscribed: the shared UI is locked, the keyboard is
                // hidden and the bet button shows loading.
                betSlipViewModel.sendAction(BetSlipAction.LockUi(true))
                // Hiding the keyboard here stops stake edits while the request is running.
                betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)
                // Reset to false in doOnEvent, whether placement succeeds or fails.
                setLoading(true)
            }
            .map { summary ->
                betSlipAnalyticsManager.trackBetAccepted(
                    selections = selections,
                    betIds = summary.success.flatMap { it.betIds }.map { it.toString() },
                    betType = DorroTiaType.SINGLE,
                    isFreebet = betState.isFreebet,
                    stake = betState.totalStake.toBigDecimal().toDouble(),
                    selectionsCount = selections.size,
                    odds = null
                )
                // Each successful response is tracked with the market ids of the sent selections
                // whose ids match the response's selection ids.
                summary.success.forEach { response ->
                    val ids = response.betSelections.map { it.id.toString() }
                    // Uses the response's own amount and freebet flag, not the values that were
                    // sent.
                    betSlipAnalyticsManager.trackStake(
                        response.amount,
                        response.isFreebet,
                        ids,
                        selections.filter { ids.contains(it.id) }.map { it.marketId }
                    )
                    // Returned selections are merged into the local slip so the recap is built
                    // from post-placement data.
                    response.betSelections.forEach { selection -> betSlip = betSlip.withUpdatedSelection(selection) }
                }
                // The recap is built from the patched slip, recomputed with the same settings as
                // the stream uses.
                betRecapConverter.buildSingleRecap(summary.success, getSingleState.compute(betSlip, frontSettings), safeBetEligibility)
            }
            .doOnSuccess {
                // Stakes are saved under the single token, in the same order as the staked
                // selections.
                betSlipViewModel.sendAction(
                    BetSlipAction.SaveStakes(
                        stakes = staked.map { it.selection.stake.toBigDecimal() },
                        betType = OPEN_KEYBOARD_TOKEN
                    )
                )
                // The balance is reloaded only after a successful placement.
                betSlipViewModel.sendAction(BetSlipAction.RefreshBalance)
            }
            .doOnEvent { _, _ ->
                betSlipViewModel.sendAction(BetSlipAction.LockUi(false))
                // Runs on success and on error, after the save step, so the UI is never left
                // locked or loading.
                setLoading(false)
            }
            .subscribe { recap, error ->
                if (error == null) {
                    // A null error means the recap built in map is ready to show.
                    betSlipViewModel.sendAction(BetSlipAction.DisplayRecap(recap))
                } else {
                    // Both thrown response errors and failures of the call itself end here, tagged
                    // as single bets.
                    betSlipViewModel.showPlaceBetError(error, DorroTiaType.SINGLE)
                }
            }
            .also { addDisposable(it) }
    }

    /**
     * Single entry point for the single-slip screen's events.
     */
    fun onAction(action: BetSlipSingleAction) {
        // Several actions share one handler: Delete and RemoveSelection, SwitchChange and
        // OptionToggled, Bet and Validate, TaxIconClick and InfoClicked.
        when (action) {
            is BetSlipSingleAction.AttachCustomKeyboard -> betSlipViewModel.sendAction(
                BetSlipAction.AttachKeyboard(view = action.view, betType = OPEN_KEYBOARD_TOKEN)
            )

            is BetSlipSingleAction.Delete -> removeSelection(action.id, action.unselectedBetActionType)

            is BetSlipSingleAction.RemoveSelection -> removeSelection(action.id, action.unselectedBetActionType)

            is BetSlipSingleAction.StakeChange -> updateSelectionStakeUseCase.setStake(
                action.id,
                MoneyFactory.of(action.stake.toDouble())
            )

            is BetSlipSingleAction.SwitchChange -> toggleFreebetUseCase.setVisible(action.checked)

            is BetSlipSingleAction.OptionToggled -> toggleFreebetUseCase.setVisible(action.checked)

            is BetSlipSingleAction.AcceptSuggestedBet -> betSlipViewModel.sendAction(
                BetSlipAction.AcceptSuggestedBet(action.selectionId)
            )

            // Both actions start the same placement, which returns early when nothing qualifies.
            BetSlipSingleAction.Bet, BetSlipSingleAction.Validate -> placeSingleBets()

            // Tax info is always requested for the single bet type.
            BetSlipSingleAction.TaxIconClick, BetSlipSingleAction.InfoClicked -> betSlipViewModel.sendAction(
                BetSlipAction.TaxIconClick(BetType2.SINGLE)
            )

            // Resets the suggested bets through the use case, not through the view state.
            BetSlipSingleAction.HideSuggestedBets -> closeSuggestedBetsUseCase.reset()

            // The screen scrolls the focused card into view itself.
            BetSlipSingleAction.StakeFocused -> Unit

            is BetSlipSingleAction.LinkClicked -> appContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(action.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            // Besides clearing the messages now, the flag makes the first stream clear them on
            // every later slip emission.
            BetSlipSingleAction.CloseBanner -> {
                // Set before the update so later emissions see it too.
                bannerClosed = true
                // Only card messages are cleared; the footer and banner are left as they are.
                updateViewState { state ->
                    state.copy(cards = state.cards.map { it.copy(cardMessageViewState = CardMessageViewState()) })
                }
            }
        }
    }
}
