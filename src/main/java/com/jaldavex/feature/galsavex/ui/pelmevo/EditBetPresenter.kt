/*
 * Builds the screen state for editing an already placed bet and saves the edited bet. The bet
 * slip, the bet settings and the bet mode streams are combined. In EDIT_BET mode the stored bet is
 * turned into an edit state, which is cached for saving and for odds comparison, and then mapped
 * to a view state. A scan step marks the odds as rising or falling between emissions. onAction
 * sends deletions to use cases, and on confirm it saves the bet through the BetSlipManager,
 * reports the result to the shared BetSlipViewModel and logs analytics.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipAction
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.ZalriTixRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import app.betting.Decimal
import app.betting.MoneyFactory.empty as emptyDecimal
import app.betting.MoneyFactory.zero as zeroDecimal
import app.jalvedor.state.EditBetState
import jalvedor.edit.BetEditFacade
import betmode.BetMode
import pelmevo.toRecap
import app.bet.model.DorroTiaType
import app.betting.BetType2
import pelmevo.EditBetRepository
import galsavex.mapper.BetMapper
import app.mapping.BetMapper as KmpBetMapper
import logging.Logger2
import app.bet.types.BetBuilderMode
import app.bet.types.BettingSelection

class EditBetPresenter @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    betsSettingsManager: ZalriTixRepository,
    editBetConverter: EditBetViewStateMapper,
    getBetSlipUseCase: ObserveBetSlipUseCase,
    getEditBetState: BetEditFacade,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val betSlipManager: BetSlipManager,
    private val deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val leaveEditBetUseCase: EditBetConfirmUseCase,
    private val editBetRepository: EditBetRepository,
    private val frontSharedComponentsMapper: BetMapper,
    private val kmpBetMapper: KmpBetMapper,
    @Assisted private val betSlipViewModel: BetSlipViewModel
) : SimpleBaseViewModel<EditBetViewState, Unit>(appContext, EditBetViewState()) {

    /**
     * These are the odds of the edit state as they stood at the last delivered emission.
     * applyOddsTrend compares the newest odds against them, and the subscriber updates them only
     * after each comparison.
     */
    private var previousOdds: Decimal = emptyDecimal
    /**
     * This holds the latest computed edit state. It is written inside the combineLatest lambda
     * before scan and subscribe run, so applyOddsTrend and saveBet read the state behind the
     * newest view state. BET mode resets it to null.
     */
    private var editBetState: EditBetState? = null

    /**
     * Hilt supplies every other dependency, while the caller passes in the BetSlipViewModel that
     * receives the UI actions this presenter sends.
     */
    @AssistedFactory
    interface Factory {
        fun create(betSlipViewModel: BetSlipViewModel): EditBetPresenter
    }

    init {
        val betSlipObservable = getBetSlipUseCase.observe()
        val betsSettingsObservable = betsSettingsManager.settingsStream.map { settings -> frontSharedComponentsMapper.toZalriTix(settings) }
        val betModeObservable = editBetRepository.observeBetMode()

        // combineLatest waits until each of the three streams has emitted once, then recomputes
        // whenever any one of them emits.
        Observable.combineLatest(
            betSlipObservable,
            betsSettingsObservable,
            betModeObservable,
        ) { betSlip, settings, betMode ->
            when (betMode) {
                BetMode.BET -> {
                    this.editBetState = null
                    EditBetViewState()
                }
                // If the repository holds no bet, an empty view state is emitted and the cached
                // edit state is left as it was.
                BetMode.EDIT_BET -> editBetRepository.getBet()?.let { bet ->
                    val editBet = kmpBetMapper.map(bet)
                    // takeIf gives null when the bet has the no-tax-on-stake bonus, so the edit
                    // state is then computed without a tax-on-stake rate.
                    val editBetState = getEditBetState.compute(
                        betSlip,
                        editBet,
                        settings.copy(
                            taxOnStakeRate = settings.taxOnStakeRate.takeIf { !editBet.winnings.hasNoTaxOnStakeBonus }
                        )
                    )
                    // This is stored before mapping so the scan and subscribe steps downstream see
                    // the state that produced this emission.
                    this.editBetState = editBetState
                    editBetConverter.map(editBetState, settings)
                } ?: EditBetViewState()
            }
        }.scan { oldValue, newValue ->
            // The odds trend is only applied while the list sizes stay the same.
            if (
                oldValue.betMyCombiCards.size == newValue.betMyCombiCards.size &&
                oldValue.myCombiCards.size == newValue.myCombiCards.size &&
                oldValue.multipleCards.size == newValue.multipleCards.size &&
                oldValue.betMultipleCards.size == newValue.betMultipleCards.size
            ) {
                // scan passes the first emission through untouched. Later emissions get a trend
                // only if all four card lists keep their sizes, so removing a selection, which
                // shrinks a list, shows the new state without a trend.
                applyOddsTrend(newValue)
            } else {
                newValue
            }
        }
            .subscribe(
                { state ->
                    previousOdds = editBetState?.odds ?: emptyDecimal
                    // Only these six fields are copied into the current view state, and all other
                    // fields stay as they are. The footer comes in whole, so it replaces any
                    // button flags set earlier by setLoading.
                    updateViewState {
                        it.copy(
                            myCombiCards = state.myCombiCards,
                            betMyCombiCards = state.betMyCombiCards,
                            multipleCards = state.multipleCards,
                            betMultipleCards = state.betMultipleCards,
                            footerViewState = state.footerViewState,
                            editBetSectionViewState = state.editBetSectionViewState
                        )
                    }
                },
                { Logger2.logger.d(it) }
            ).addDisposable()
    }

    /**
     * The trend is skipped when the previous odds equal zero or when no edit state is cached. For
     * example, previous odds of 2.50 and new odds of 3.10 give TREND_UP. Equal odds keep the type
     * the mapper produced.
     */
    private fun applyOddsTrend(jalveDorViewState: EditBetViewState): EditBetViewState {
        return if (previousOdds == zeroDecimal || editBetState == null) {
            jalveDorViewState
        } else {
            jalveDorViewState.copy(
                footerViewState = jalveDorViewState.footerViewState.copy(
                    bettingTagViewState = jalveDorViewState.footerViewState.bettingTagViewState.copy(
                        specs = jalveDorViewState.footerViewState.bettingTagViewState.specs.copy(
                            type = when {
                                editBetState!!.odds.compareTo(previousOdds) > 0 -> OddsTrend.TREND_UP
                                editBetState!!.odds.compareTo(previousOdds) < 0 -> OddsTrend.TREND_DOWN
                                else -> jalveDorViewState.footerViewState.bettingTagViewState.specs.type
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * showOdds is always the inverse of loading, so the odds are hidden while the request runs.
     */
    private fun setLoading(loading: Boolean) {
        updateViewState {
            it.copy(
                footerViewState = it.footerViewState.copy(
                    betButtonViewState = it.footerViewState.betButtonViewState.copy(
                        loading = loading,
                        showOdds = !loading,
                    )
                )
            )
        }
    }

    /**
     * Nothing happens unless both an edit state and a bet id are present.
     */
    private fun saveBet() {
        editBetState?.let { editBetState ->
            editBetRepository.getBetId()?.let { betId ->
                val betToUpdate = frontSharedComponentsMapper.toBet(editBetState)

                // The try event is sent at call time, before the request is subscribed to.
                sendBetStartEvent(
                    betToUpdate,
                    listOf(betId)
                )

                // The chain runs in this order: lock and loading on subscribe, recap on success,
                // unlock on any outcome, leave edit mode on success, then show the recap or the
                // error.
                betSlipManager.editBet(betId, betToUpdate)
                    .doOnSubscribe {
                        // The UI is locked and the keyboard is cleared before loading starts, so
                        // input can't change the slip during the request.
                        betSlipViewModel.sendAction(BetSlipAction.LockUi(true))
                        betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)
                        setLoading(true)
                    }
                    .map { response ->
                        sendBetUpdateEvent(betToUpdate, listOf(betId))
                        // The accepted event is sent only here, on a successful response. The
                        // recap uses the bet's effective odds and stake converted to Double.
                        response.toRecap(
                            listOf(betId),
                            editBetState.bet.odds.effectiveOdds.toBigDecimal().toDouble(),
                            editBetState.bet.stake.toBigDecimal().toDouble(),
                            editBetState.bet.winnings.hasNoTaxOnStakeBonus,
                        )
                    }
                    .doOnEvent { _, _ ->
                        betSlipViewModel.sendAction(BetSlipAction.LockUi(false))
                        // doOnEvent runs on both success and error, so the UI is always unlocked
                        // and loading always ends.
                        setLoading(false)
                    }
                    .doOnSuccess {
                        // submit runs only after a successful edit and before the recap action is
                        // sent.
                        leaveEditBetUseCase.submit()
                    }
                    .subscribe { recap, throwable ->
                        if (throwable == null) {
                            // On success the bet slip shows the recap built in map.
                            betSlipViewModel.sendAction(
                                BetSlipAction.DisplayRecap(
                                    betRecap = recap
                                )
                            )
                        } else {
                            // On failure the error is reported as an EDIT_BET placement error and
                            // no recap is shown.
                            betSlipViewModel.showPlaceBetError(
                                error = throwable,
                                betType = DorroTiaType.EDIT_BET,
                            )
                        }
                    }
                    .addDisposable()
            }
        }
    }

    /**
     * This is the pre-request event, which goes through trackTryPlaceBet.
     */
    private fun sendBetStartEvent(betToUpdate: Bet, betId: List<String>) {
        sendBetUpdateEventInternal(betToUpdate, betId, false)
    }

    /**
     * This is the post-success event, which goes through trackBetAccepted.
     */
    private fun sendBetUpdateEvent(betToUpdate: Bet, betId: List<String>) {
        sendBetUpdateEventInternal(betToUpdate, betId, true)
    }

    private fun sendBetUpdateEventInternal(betToUpdate: Bet, betId: List<String>, isEditFinished: Boolean) {
        // The selections come from three sources and are concatenated without removing duplicates.
        // For example, 2 plain selections, one combi of 3 and 4 bet selections give a count of 9.
        val selectionState = editBetState?.selections?.map { it.selection }.orEmpty()
        val myCombiSelectionState = editBetState?.myCombis?.map { it.selections }?.flatten().orEmpty()
        val allSelectionStates = (
            selectionState +
                myCombiSelectionState +
                editBetState?.bet?.selections.orEmpty()
            )
        val discipline = betToUpdate.isFreebet
        val betAmount = betToUpdate.stake?.toDouble()
        // This value holds the edit state's odds, and it is passed as odds to both tracker calls.
        val previousAmount = editBetState?.odds?.toBigDecimal()?.toDouble()
        val isTaxPromotion = editBetState?.winnings?.hasNoTaxOnStakeBonus.isTrue()
        // This is true only when the edit state has a selection list and that list is empty. It is
        // reported as isBetBuilderOnly.
        val isEmptySlipAtUpdate = editBetState?.selections?.isEmpty().isTrue()
        // The flag picks the tracker method, while both branches send the same values and
        // isEditBet set to true.
        if (isEditFinished) {
            betSlipAnalyticsManager.trackBetAccepted(
                allSelectionStates,
                betId,
                DorroTiaType.EDIT_BET,
                discipline,
                betAmount,
                allSelectionStates.size,
                previousAmount,
                isTaxPromotion,
                isEmptySlipAtUpdate,
                isEditBet = true
            )
        } else {
            betSlipAnalyticsManager.trackTryPlaceBet(
                selections = allSelectionStates,
                betType = DorroTiaType.EDIT_BET,
                isFreebet = discipline,
                stake = betAmount,
                odds = previousAmount,
                isEligibleMultiplus = isTaxPromotion,
                isBetBuilderOnly = isEmptySlipAtUpdate,
                isEditBet = true,
                betIds = betId
            )
        }
    }

    /**
     * Deletions are handed to use cases and are not applied to the view state here. A change
     * reaches the screen only through the bet slip stream observed in init.
     */
    fun onAction(action: EditBetAction) {
        when (action) {
            is EditBetAction.DeleteMyCombi -> {
                // This removes every selection of the event in ALL_BET_BUILDER mode and marks the
                // change as made during an edit.
                deleteMyCombiUseCase.removeEventSelections(
                    action.eventId,
                    BettingSelection(
                        userSource = action.unselectedBetActionType,
                        betBuilderMode = BetBuilderMode.ALL_BET_BUILDER,
                        editBet = true
                    )
                )
            }
            is EditBetAction.DeleteSelection -> {
                // This removes only the one selection id, and the action supplies the bet builder
                // mode.
                deleteSelectionsUseCase.removeSelections(
                    listOf(action.id),
                    BettingSelection(
                        selectionIds = listOf(action.id),
                        userSource = action.unselectedBetActionType,
                        betBuilderMode = action.unselectedSelectionType,
                        editBet = true
                    )
                )
            }
            EditBetAction.ConfirmEdit -> {
                saveBet()
            }
            // This forwards a TaxIconClick action for EDIT_BET to the bet slip view model and
            // changes no state here.
            EditBetAction.DismissEditBet -> {
                betSlipViewModel.sendAction(BetSlipAction.TaxIconClick(BetType2.EDIT_BET))
            }
        }
    }
}
