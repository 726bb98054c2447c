/*
 * Drives the stake-and-bet panel shown over a live stream. It combines the light bet slip's
 * selections with balance, suggested stake ranges, the freebet flag and settings, and rebuilds a
 * StreamAndBetBetSlipViewState through updateState. start() must run first: it sets `started` and
 * subscribes every stream into `disposables`, and stop() clears them along with the selections.
 * Stake buttons write a new stake to the bet slip, and the selection stream then refreshes the
 * local fields. Placing a bet validates and submits one single Bet, then either sends a recap to
 * the container or maps the failure to an error message or a re-offer that onReOfferValidate can
 * resubmit.
 */
package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.model.BetValidationError
import app.bet.model.PlaceBetErrorCode
import app.jalvedor.analytics.JalvedorAnalytics
import app.galsavex.submit.SubmitBetExceptionMapper
import app.mission.mapping.MissionMarketSelection
import app.resources.ids.R
import app.stakes.StakeButton
import app.stakes.StreamAndBetBetSlipViewState
import app.stakes.SuggestedStakeButton
import async.status.AsyncStatus
import domain.AvailableBalance
import domain.BalanceState
import domain.DisconnectedBalance
import zalritix.ZalriTix
import jalvedor.reoffer.ReOfferMapper
import galsavex.mapper.BetMapper
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.betting.stake.streaming.StakeRangeMapper
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.zero
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.streaming.ui.StreamingAction
import com.jaldavex.tactics.counter.CounterEnabledState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import stakes.suggestion.SuggestedStakes
import java.math.BigDecimal
import kotlin.math.floor
import kotlin.math.min

class StreamingJalveDorViewModel(
    private val appContext: Context,
    private val lightBetSlipManager: BetSlipManager,
    private val streamingContainerViewModel: StreamingContainerViewModel,
    private val betSlipManager: BetSlipManager,
    private val balanceManager: BalanceManager,
    private val suggestedStakesManager: StakeRangeMapper,
    private val betsSettingsManager: ZalriTixRepository,
    private val viewStateConverter: BetSlipViewStateMapper,
    private val reOfferViewStateConverter: ReOfferViewStateMapper,
    private val errorChecker: JalveDorValidator,
    private val reOfferHelper: ReOfferMapper,
    private val currencyFormatter: CurrencyFormatter,
    private val missionEligibilityManager: MissionEligibilityManager,
    private val analyticsManager: JalvedorAnalytics,
    private val frontSharedComponentsMapper: BetMapper,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
) : BaseStateHolder<StreamAndBetBetSlipViewState>(StreamAndBetBetSlipViewState()) {

    private companion object {
        /**
         * Seeds `stake` until the first selection arrives with an available balance.
         */
        const val DEFAULT_STAKE = 0
    }

    /**
     * Holds every subscription made in start() and submitSelection. stop() calls clear() rather
     * than dispose(), so the same container accepts new subscriptions on the next start().
     */
    private val disposables = CompositeDisposable()
    /**
     * These relays are filled from the combined selection stream and feed the mission eligibility
     * check. Being BehaviorRelays, they replay their latest value to the combiner.
     */
    private val selectionModelRelay = BehaviorRelay.create<MissionMarketSelection>()
    private val maxStakeRelay = BehaviorRelay.create<BigDecimal>()
    private val oddsRelay = BehaviorRelay.create<BigDecimal>()

    /**
     * Id of the last selection emitted with an available balance. It is the target of
     * setSelectionStake and of the eligibility result, and stays 0 until that first emission.
     */
    private var selectionId: Long = 0L
    /**
     * Local stake in currency units. Each selection emission overwrites it with the bet slip's
     * value, so button edits round-trip through the bet slip.
     */
    private var stake: Double = DEFAULT_STAKE.toDouble()
    /**
     * Gates subscribeStreamingStatus, so a stream handed over before start() is only subscribed
     * once start() runs.
     */
    private var started = false
    /**
     * First selection of the latest re-offer request. It is cleared on a successful placement and
     * in stop().
     */
    private var reofferSelection: Selection? = null
    private var streamingStatus: Observable<StreamingAction>? = null
    /**
     * Fallback chips used until the stake range stream emits.
     */
    private var suggestedStakes = SuggestedStakes(1, 5, 10)
    private var settings = ZalriTix()

    /**
     * Sets the trend arrow by comparing the odds text of the old and new states. Commas become
     * dots, so "1,80" parses as 1.80, and unparsable text counts as 0.0. Example: old "1,80" and
     * new "2,10" with a non-suspended status give TREND_UP. An old value of 0 or a SUSPENDED
     * status returns the new state untouched.
     */
    private fun mergeOddsTrend(
        oldViewState: StreamAndBetBetSlipViewState,
        newViewState: StreamAndBetBetSlipViewState,
    ): StreamAndBetBetSlipViewState {
        val oldOdds = oldViewState.selectionViewState.bettingTagViewState.odds
            .replace(",", ".")
            .toDoubleOrNull() ?: 0.0

        val newOdds = newViewState.selectionViewState.bettingTagViewState.odds
            .replace(",", ".")
            .toDoubleOrNull() ?: 0.0

        val newSpecs = newViewState.selectionViewState.bettingTagViewState.specs

        return if (newSpecs.type != OddsTrend.SUSPENDED && oldOdds > 0 && newOdds > oldOdds) {
            // The specs are copied from the old state with only the type replaced, so the other
            // specs fields of the new state give way to the old ones.
            newViewState.copy(
                selectionViewState = newViewState.selectionViewState.copy(
                    bettingTagViewState = newViewState.selectionViewState.bettingTagViewState.copy(
                        specs = oldViewState.selectionViewState.bettingTagViewState.specs.copy(
                            type = OddsTrend.TREND_UP,
                        ),
                    ),
                ),
            )
        } else if (newSpecs.type != OddsTrend.SUSPENDED && oldOdds > 0 && newOdds < oldOdds) {
            newViewState.copy(
                selectionViewState = newViewState.selectionViewState.copy(
                    bettingTagViewState = newViewState.selectionViewState.bettingTagViewState.copy(
                        specs = oldViewState.selectionViewState.bettingTagViewState.specs.copy(
                            type = OddsTrend.TREND_DOWN,
                        ),
                    ),
                ),
            )
        } else {
            newViewState
        }
    }

    /**
     * API code errors disable the button and show a limit or generic message. Re-offer errors open
     * the re-offer sheet. Every other failure, including a plain Throwable, shows the generic
     * message and leaves the button as it is.
     */
    private fun handleSubmitError(error: Throwable) {
        when (error) {
            is SubmitBetException -> {
                when (error.exceptionMode) {
                    BetPlacementError.API_CODE_ERROR -> {
                        val text = when (error.betErrorCode) {
                            PlaceBetErrorCode.BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT -> {
                                // The allowed maximum is formatted with AUTO, and a missing
                                // maximum is formatted as 0.0.
                                appContext.getString(
                                    R.string.generic_error_bet_placement_simple_multiple_response_limit_exceeded,
                                    currencyFormatter.formatAmount(AmountFormat.AUTO, error.betErrorMaxStake ?: 0.0),
                                )
                            }
                            PlaceBetErrorCode.BEYOND_MAX_STAKE_LIMIT,
                            PlaceBetErrorCode.LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED,
                            -> {
                                appContext.getString(R.string.generic_error_bet_placement_simple_response_limit_exceeded)
                            }
                            else -> {
                                appContext.getString(R.string.generic_error_bet_placement)
                            }
                        }

                        // The button stays disabled until the status stream emits again, because
                        // that subscriber sets enabled on every emission.
                        updateState {
                            it.copy(
                                buttonViewState = it.buttonViewState.copy(enabled = false),
                                errorMessage = TextViewState(
                                    visible = true,
                                    text = text,
                                ),
                            )
                        }
                    }
                    BetPlacementError.REOFFER_ERROR -> {
                        // With no re-offer request, neither a sheet nor a message is shown.
                        if (error.reOfferData?.reOfferRequest != null) {
                            reofferSelection = error.reOfferData?.reOfferRequest?.selections?.getOrNull(0)
                            updateState {
                                it.copy(reOfferViewState = reOfferViewStateConverter.map(error.reOfferData!!))
                            }
                        }
                    }
                    else -> {
                        updateState {
                            it.copy(
                                errorMessage = TextViewState(
                                    visible = true,
                                    text = appContext.getString(R.string.generic_error_bet_placement),
                                ),
                            )
                        }
                    }
                }
            }
            else -> {
                updateState {
                    it.copy(
                        errorMessage = TextViewState(
                            visible = true,
                            text = appContext.getString(R.string.generic_error_bet_placement),
                        ),
                    )
                }
            }
        }
    }

    /**
     * A whole stake drops by the multiplier, floored at 0. A fractional stake first snaps down to
     * its integer part and ignores the multiplier. Examples: 7 with 5 gives 2, 3 with 5 gives 0,
     * and 7.5 gives 7.
     */
    private fun calculateDecreasedStake(multiplier: Int): Double {
        return if (stake == floor(stake)) {
            stake.minus(multiplier).takeIf { it >= 0 } ?: 0.0
        } else {
            floor(stake)
        }
    }

    /**
     * The increase is capped by the balance of the active mode. Example: stake 8, multiplier 5 and
     * available balance 10 give 10.
     */
    private fun calculateIncreasedStake(multiplier: Int): Double {
        val availableBalance = if (lightBetSlipManager.isFreebetMode) {
            balanceManager.bonusBalance
        } else {
            balanceManager.availableBalance
        }

        return min(stake + multiplier, availableBalance)
    }

    fun onStakeButtonClick(button: StakeButton, multiplier: Int) {
        val newStake = when (button) {
            StakeButton.MINUS -> calculateDecreasedStake(multiplier)
            StakeButton.PLUS -> calculateIncreasedStake(multiplier)
        }
        updateStake(newStake)
    }

    /**
     * After the mode switch, the current stake is written to the bet slip again.
     */
    fun onFreebetModeChanged(isFreebet: Boolean) {
        lightBetSlipManager.setFreebet(isFreebet)
        updateStake(stake)
    }

    fun onReOfferDismiss() {
        updateState { it.copy(reOfferViewState = null) }
    }

    /**
     * Points selectionId at the re-offered selection, closes the sheet and submits that selection
     * directly. Without one, the generic error is shown.
     */
    fun onReOfferValidate() {
        if (reofferSelection != null) {
            selectionId = reofferSelection!!.id
            updateState { it.copy(reOfferViewState = null) }
            submitSelection(reofferSelection!!)
        } else {
            handleSubmitError(Throwable("No reoffer selection on validate reoffer"))
        }
    }

    fun onSuggestedStakeClick(button: SuggestedStakeButton) {
        val isFreebet = lightBetSlipManager.isFreebetMode
        val newStake = when (button) {
            SuggestedStakeButton.FIRST -> suggestedStakes.first.toDouble()
            SuggestedStakeButton.SECOND -> suggestedStakes.second.toDouble()
            SuggestedStakeButton.THIRD -> suggestedStakes.third.toDouble()
            SuggestedStakeButton.ALL_IN -> {
                // takeIf yields null outside freebet mode, so the elvis falls back to the
                // available balance.
                balanceManager.bonusBalance.takeIf { isFreebet } ?: balanceManager.availableBalance
            }
        }
        updateStake(newStake)
    }

    fun start() {
        // Set before the subscriptions so that subscribeStreamingStatus at the end goes ahead.
        started = true
        // The polling stream is subscribed only to keep it running while started; its values are
        // not used.
        lightBetSlipManager.getPollingStream().subscribe().addTo(disposables)

        // Eligibility is recomputed whenever a relay or the freebet flag changes.
        // distinctUntilChanged skips equal repeats. The result is stored under the current
        // selectionId.
        missionEligibilityManager
            .combineSelectionEligibilities(
                selectionModelRelay.distinctUntilChanged(),
                maxStakeRelay.distinctUntilChanged(),
                oddsRelay.distinctUntilChanged(),
                lightBetSlipManager.observeFreebet(),
            )
            .subscribe { isEligible ->
                lightBetSlipManager.setEligibleForMission(selectionId, isEligible)
            }
            .addTo(disposables)

        // combineLatest waits until all five streams have emitted once. Empty selection lists are
        // filtered out, so selections.last() below cannot throw.
        Observable.combineLatest(
            lightBetSlipManager.getSelectionsStream().filter { it.isNotEmpty() },
            balanceManager.balanceStream(),
            suggestedStakesManager.observeStakeRanges(),
            lightBetSlipManager.observeFreebet(),
            betsSettingsManager.settingsStream,
        ) { selections: List<Selection>,
            balance: BalanceState,
            suggestedStakes: SuggestedStakes,
            isFreebet: Boolean,
            settings: ZalriTix,
            ->
            this.settings = settings
            this.suggestedStakes = suggestedStakes
            when (balance) {
                // A disconnected balance leaves the state, stake and relays untouched.
                DisconnectedBalance -> Unit
                is AvailableBalance -> {
                    // Takes the last selection, while onPlaceBetClick submits the first current
                    // selection.
                    val selection = selections.last()
                    selectionId = selection.id
                    stake = selection.stake.toDouble()
                    selectionModelRelay.accept(selection.toSubmissionModel())
                    maxStakeRelay.accept(selection.odds.toBigDecimal())
                    oddsRelay.accept(selection.stake)
                    // The counter's enabled flag and the button's loading flag are carried from
                    // the current state into the builder.
                    updateState { state ->
                        val newState = viewStateConverter.createJalvedorState(
                            settings,
                            selection,
                            balance,
                            isFreebet,
                            settings.freebetMode,
                            suggestedStakes,
                            state.counterViewState.specs.state == CounterEnabledState.ENABLED,
                            state.buttonViewState.loading,
                        )
                        // the re-offer view state is kept across selection updates
                        mergeOddsTrend(state, newState).copy(reOfferViewState = state.reOfferViewState)
                    }
                }
            }
        }.subscribe().addTo(disposables)

        // ONGOING disables the button and shows its spinner; any other status enables it again.
        lightBetSlipManager
            .getStatusStream()
            .subscribe { status ->
                val isLoading = status == AsyncStatus.ONGOING
                updateState {
                    it.copy(
                        buttonViewState = it.buttonViewState.copy(
                            enabled = !isLoading,
                            loading = isLoading,
                        ),
                    )
                }
            }.addTo(disposables)

        // Covers the case where setStreamingStatus was called before start().
        subscribeStreamingStatus()
    }

    /**
     * The stored streamingStatus is kept, so the next start() subscribes to it again.
     */
    fun stop() {
        started = false
        reofferSelection = null
        lightBetSlipManager.clearSelections()
        disposables.clear()
    }

    /**
     * Returns silently when the slip is empty. The container's placing flag is reset in
     * submitSelection's subscriber.
     */
    fun onPlaceBetClick() {
        val selection = lightBetSlipManager.getCurrentSelections().firstOrNull() ?: return
        streamingContainerViewModel.setPlacingBet(true)
        submitSelection(selection)
    }

    /**
     * Locks the UI and validates the `stake` field. The selection is kept only if it validates and
     * its stake is positive. It is then wrapped in one Bet whose amount comes from the selection's
     * own stake, the attempt is tracked, and the bet is placed. An error response is rethrown as a
     * SubmitBetException so it reaches the error branch of the subscriber.
     */
    private fun submitSelection(selection: Selection) {
        val freebetMode = lightBetSlipManager.isFreebetMode

        setPlacingBetState(isPlacingBet = true)

        errorChecker
            .validateBet(stake.toBigDecimal(), freebetMode)
            .map {
                // This list can be empty, and the Bet below is still built with it.
                listOf(selection).filter { item ->
                    errorChecker.validateSelection(item, freebetMode) == BetValidationError.STATUS_OK &&
                        item.stake > zero
                }
            }
            .flatMap { selections ->
                val stakeValue = selection.stake.toDouble()
                val odds = selection.odds
                val bets = listOf(
                    Bet(
                        selections = selections,
                        amount = stakeValue,
                        isFreebet = freebetMode,
                        odds = odds,
                    ),
                )
                trackSingleSelectionsEvent(selections)
                lightBetSlipManager
                    .placeBets(bets)
                    .map { response ->
                        val exception = placeBetApiErrorChecker.mapPlaceBetsError(response, "single_bet")
                        if (exception != null) {
                            var submitException = exception
                            // For a re-offer, the offer is built from the settings and the
                            // rejected bet, and the offered stake is written into the bet slip.
                            // The data is then attached to the exception for handleSubmitError to
                            // display.
                            if (submitException.exceptionMode == BetPlacementError.REOFFER_ERROR) {
                                val data = reOfferHelper.buildReOfferForStake(
                                    frontSharedComponentsMapper.toZalriTix(settings),
                                    submitException,
                                    bets[0],
                                    null,
                                )
                                lightBetSlipManager.setSelectionStake(
                                    data.selectionInError.id,
                                    data.stake.toDouble().toBigDecimal(),
                                )
                                submitException = submitException.copy(reOfferData = data)
                            }
                            throw submitException
                        }
                        response
                    }
            }
            .subscribe { response, error ->
                streamingContainerViewModel.setPlacingBet(false)
                setPlacingBetState(isPlacingBet = false)
                if (error == null) {
                    // On success the pending re-offer is dropped, the acceptance is tracked, the
                    // balance refresh is forced and a recap of the last successful bet goes to the
                    // container. An empty success list routes to the generic message.
                    if (response.success.isNotEmpty()) {
                        reofferSelection = null
                        // Only the size of the second list is used, as selectionsCount, which is 1
                        // here.
                        trackAddedSelectionsEvent(listOf(selection), listOf(selection.id.toString()))
                        balanceManager.fetchBalance(true)
                        streamingContainerViewModel.sendBettingRecap(
                            viewStateConverter.createRecapState(settings, response.success.last(), settings.freebetMode),
                        )
                    } else {
                        handleSubmitError(Throwable("Empty success with a null throwable, should not happen"))
                    }
                } else {
                    handleSubmitError(error)
                }
            }.addTo(disposables)
    }

    /**
     * Keeps only the id, match and live flag needed for mission eligibility.
     */
    private fun Selection.toSubmissionModel() = MissionMarketSelection(
        id = this.id,
        matchId = this.matchId,
        isLive = this.isLive,
    )

    /**
     * The bet slip receives the rounded stake under the current selectionId. The local field keeps
     * the unrounded value until the selection stream overwrites it.
     */
    private fun updateStake(newStake: Double) {
        stake = newStake
        lightBetSlipManager.setSelectionStake(selectionId, stake.toBigDecimal().roundToScale())
    }

    /**
     * While placing, the counter is disabled, the UI is locked and the freebet switch is off; the
     * reverse applies when placing ends.
     */
    private fun setPlacingBetState(isPlacingBet: Boolean) {
        updateState { viewState ->
            viewState.copy(
                counterViewState = viewState.counterViewState.copy(
                    specs = viewState.counterViewState.specs.copy(
                        state = if (isPlacingBet) CounterEnabledState.DISABLED else CounterEnabledState.ENABLED,
                    ),
                ),
                lockUI = isPlacingBet,
                enableFreebetSwitch = !isPlacingBet,
            )
        }
    }

    /**
     * The tracked stake is the `stake` field, not the selection's own stake.
     */
    private fun trackAddedSelectionsEvent(
        selections: List<Selection>,
        stakes: List<String>,
    ) {
        analyticsManager.trackBetAccepted(
            bets = selections,
            betIds = null,
            betType = DorroTiaType.SINGLE,
            userBalance = balanceManager.availableBalance,
            freebetBalance = balanceManager.bonusBalance,
            isEligibleMultiplus = false,
            isFreebet = lightBetSlipManager.isFreebetMode,
            systemType = null,
            stake = stake,
            selectionsCount = stakes.size,
            isBetBuilderOnly = false,
            odds = selections.firstOrNull()?.odds?.toDouble(),
        )
    }

    /**
     * Records the placement attempt before the request is sent, with the same balances and freebet
     * flag as the acceptance event.
     */
    private fun trackSingleSelectionsEvent(selections: List<Selection>) {
        analyticsManager.trackTryPlaceBet(
            bets = selections,
            betType = DorroTiaType.SINGLE,
            userBalance = balanceManager.availableBalance,
            freebetBalance = balanceManager.bonusBalance,
            isEligibleMultiplus = false,
            isFreebet = lightBetSlipManager.isFreebetMode,
            systemType = null,
            stake = stake,
            isBetBuilderOnly = false,
            odds = selections.firstOrNull()?.odds?.toDouble(),
        )
    }

    /**
     * Only the first non-null stream is accepted. Null and any later stream are ignored, so the
     * stream cannot be replaced.
     */
    fun setStreamingStatus(streamingStatus: Observable<StreamingAction>?) {
        if (this.streamingStatus == null && streamingStatus != null) {
            this.streamingStatus = streamingStatus
            subscribeStreamingStatus()
        }
    }

    /**
     * Runs only when a stream is set and the model is started. It is called from both start() and
     * setStreamingStatus, so either order works.
     */
    private fun subscribeStreamingStatus() {
        val streamingStatus = this.streamingStatus

        if (streamingStatus != null && started) {
            streamingStatus
                .subscribe { action ->
                    if (action is StreamingAction.CloseAction) {
                        lightBetSlipManager.clearSelections()
                        streamingContainerViewModel.hideStreamAndBet()
                        betSlipManager.triggerPoll()
                    }
                }.addTo(disposables)
        }
    }

    /**
     * Creates the view model from the container view model and the bet slip manager supplied at
     * the call site.
     */
    interface StreamingJalveDorViewModelFactory {
        fun create(
            streamingContainerViewModel: StreamingContainerViewModel,
            betSlipManager: BetSlipManager,
        ): StreamingJalveDorViewModel
    }
}
