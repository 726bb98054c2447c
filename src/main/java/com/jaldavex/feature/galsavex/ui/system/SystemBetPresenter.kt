/*
 * Drives the system-bet section of the bet slip. It combines the slip stream, which only passes
 * slips with three or more selections, with the settings stream, evaluates a SystemState and maps
 * it into this presenter's view state. The last slip, the settings-derived ZalriTix and the
 * evaluated state are cached in fields that the init stream writes and submitSystemBet reads. A
 * submit therefore does nothing until both streams have emitted once. On submit the bet is placed,
 * the UI is locked, responses without success are turned into errors, and the slip is re-evaluated
 * with the server's selections to build a recap; the final subscriber then unlocks the UI and
 * shows either the recap or the error.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import betting.ZalriTix
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.MoneyFactory
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.domain.models.SystemBetInfo
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipTemplateUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GlobalStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipAction
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.extension.withUpdatedSelection
import com.jaldavex.user.settings.BetsSettingsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jalvedor.system.SystemBetEvaluator
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.model.PlaceBetsResponseSummary
import app.jalvedor.state.SystemState
import app.bet.types.BettingSelection
import app.betting.BetType2

/**
 * Built through SystemBetPresenterFactory, so the shared BetSlipViewModel is passed in at creation
 * and every other dependency comes from injection; the UI, keyboard, recap and error actions are
 * all sent through that view model.
 */
class SystemBetPresenter @AssistedInject constructor(
    appContext: Context,
    betSlipSystemConverter: SystemJalveDorMapper,
    betsSettingsManager: BetsSettingsManager,
    frontSharedComponentsMapper: BetMapper,
    getBetSlipUseCase: ObserveBetSlipUseCase,
    private val getSystemState: SystemBetEvaluator,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val betRecapConverter: BetSlipRecapBuilder,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val updateSystemStakeUseCase: GlobalStakeUseCase,
    private val updateSystemTemplateUseCase: BetSlipTemplateUpdater,
    private val betSlipManager: BetSlipManager,
    @Assisted private val betSlipViewModel: BetSlipViewModel,
) :
    SimpleBaseViewModel<BetSlipSystemViewState, Unit>(
        appContext, BetSlipSystemViewState(),
    ) {

    /**
     * Stays null until the combined stream first emits, and submitSystemBet returns early while it
     * is null.
     */
    private var systemBetState: SystemState? = null
    /**
     * Overwritten by every slip emission, and also after a successful placement, when the returned
     * selections are merged into it.
     */
    private var betSlip = BetSlip()
    private var zalriTix = ZalriTix()

    init {
        // Only slips with at least three selections are handled here
        val betSlipState =
            getBetSlipUseCase.observe().filter(MinSelectionsPredicate)

        val settings = betsSettingsManager.settingsStream

        // combineLatest waits until both streams have emitted, then fires again on each new value
        // of either. The combiner writes the cached fields before it maps, so they always match
        // the last emitted view state.
        Observable.combineLatest(betSlipState, settings, BiFunction { slip, settingsData ->
            betSlip = slip
            zalriTix = frontSharedComponentsMapper.toZalriTix(settingsData)
            val state = getSystemState.evaluate(slip, zalriTix)
            systemBetState = state
            betSlipSystemConverter.mapState(state, zalriTix)
        }).subscribe { updateViewState(ApplySettingsToState(it)) }
            .run(::addDisposable)
    }

    /**
     * Selections come from the last evaluated state, or an empty list when none exists yet; odds
     * are sent as null for system bets.
     */
    private fun trackBetAnalytics(bet: Bet, stake: Decimal) {
        val betEvents = systemBetState?.selections?.map { it.selection } ?: listOf()

        betSlipAnalyticsManager.trackTryPlaceBet(
            selections = betEvents,
            betType = DorroTiaType.SYSTEM,
            isFreebet = bet.isFreebet,
            stake = stake.toBigDecimal().toDouble(),
            odds = null,
            systemType = bet.systemBetInfo?.name,
        )
    }

    /**
     * Called only once the placement passed SubmitResponseCheck, with the ids of every accepted
     * bet flattened to strings.
     */
    private fun trackBetSubmission(
        bet: Bet,
        betsId: List<String>,
        stake: Decimal,
    ) {
        val betEvents = systemBetState?.selections?.map { it.selection } ?: listOf()
        betSlipAnalyticsManager.trackBetAccepted(
            selections = betEvents,
            betIds = betsId,
            betType = DorroTiaType.SYSTEM,
            isFreebet = bet.isFreebet,
            stake = stake.toBigDecimal().toDouble(),
            selectionsCount = bet.selections.size,
            odds = null,
            systemType = bet.systemBetInfo?.name,
        )
    }

    private fun submitSystemBet() {
        val betState = systemBetState ?: return

        // The check uses the total stake, while the Bet below carries state.stake.
        if (!betSlipViewModel.canPlaceBet(betState.totalStake.toBigDecimal(), betState.isFreebet)) return

        val sharedSelections = betState.selections
            .map { frontSharedComponentsSelectionMapper.toSelection(it.selection, betState.isFreebet) }
        // One Bet holds every selection of the state plus the chosen template's name and code.
        val sharedBet = Bet(
            sharedSelections,
            SystemBetInfo(betState.selectedTemplate.name, betState.selectedTemplate.code),
            betState.stake.toBigDecimal().toDouble(), isFreebet = betState.isFreebet,
        )
        trackBetAnalytics(sharedBet, betState.totalStake)
        // Captures this state snapshot, so the stake saved after the recap is the one that was
        // submitted, even if systemBetState changes meanwhile.
        val doOnRecapSuccess = RecapSuccessHandler(betState)

        // Order matters: SubmitResponseCheck runs before map, so a response with no success turns
        // into an error and skips analytics, the slip merge and the recap handler.
        betSlipManager.placeBets(listOf(sharedBet))
            .doOnSuccess(SubmitResponseCheck)
            .doOnSubscribe {
                // Locks the UI and shows the loading footer at subscription, before the request
                // result arrives.
                betSlipViewModel.sendAction(BetSlipAction.LockUi(true))
                betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)
                updateViewState(ShowLoadingFooter)
            }
            .map {
                val betIds = it.success.flatMap { response -> response.betIds.map { id -> id.toString() } }
                trackBetSubmission(sharedBet, betIds, betState.totalStake)
                // For each accepted response, the stake is the current total stake, or
                // response.amount when no state exists. Event ids are kept only for state
                // selections whose id is among the response's bet selection ids.
                it.success.forEach { response ->
                    val stake = systemBetState?.totalStake?.toBigDecimal()?.toDouble()
                        ?: response.amount
                    val ids = response.betSelections.map { bet -> bet.id.toString() }
                    val events = systemBetState?.selections?.filter { selection ->
                        ids.contains(
                            selection.selection.id,
                        )
                    }?.map { selection ->
                        selection.selection.event.id.toString()
                    } ?: listOf()
                    betSlipAnalyticsManager.trackStake(
                        stake,
                        isFreebet = response.isFreebet,
                        selectionIds = ids,
                        eventIds = events,
                    )
                }
                // Merges every returned selection into the cached slip, so the recap is evaluated
                // on the slip as the server sent it back.
                it.success.forEach { response ->
                    response.betSelections.forEach { selection ->
                        betSlip = betSlip.withUpdatedSelection(selection)
                    }
                }

                // This evaluation is used only for the recap and is not stored in systemBetState.
                val betRecap = getSystemState.evaluate(betSlip, zalriTix)

                return@map betRecapConverter.buildSystemRecap(it.success, betRecap)
            }
            .doOnSuccess(doOnRecapSuccess)
            .subscribe { recap, error ->
                betSlipViewModel.sendAction(BetSlipAction.LockUi(false))
                // Runs on success and on error alike; it only clears the loading state and
                // re-enables the button.
                updateViewState(ShowErrorFooter)
                // RxJava passes exactly one non-null argument to this callback, so when error is
                // null the recap is present.
                if (error == null) {
                    betSlipViewModel.sendAction(
                        BetSlipAction.DisplayRecap(recap!!)
                    )
                } else {
                    betSlipViewModel.showPlaceBetError(error, DorroTiaType.SYSTEM)
                }
            }
            .run(::addDisposable)
    }

    /**
     * Routes the actions from the system section. Dismiss places the bet, and the other actions go
     * to the use cases or to the shared view model.
     */
    fun handleAction(action: BetSlipSystemAction) {
        when (action) {
            BetSlipSystemAction.Dismiss -> {
                submitSystemBet()
            }

            is BetSlipSystemAction.Delete -> {
                // The single id is passed both as the list to remove and inside the
                // BettingSelection, together with the user source of the removal.
                deleteSelectionsUseCase.removeSelections(
                    listOf(action.id),
                    BettingSelection(
                        selectionIds = listOf(action.id),
                        userSource = action.unselectedBetActionType,
                    ),
                )
            }

            is BetSlipSystemAction.SwitchChange -> {
                toggleFreebetUseCase.setVisible(action.checked)
            }

            is BetSlipSystemAction.AttachCustomKeyboard -> {
                betSlipViewModel.sendAction(
                    BetSlipAction.AttachKeyboard(
                        action.view,
                        "system_bet",
                    ),
                )
            }

            is BetSlipSystemAction.StakeChange -> {
                updateSystemStakeUseCase.updateGlobalStake(stake = MoneyFactory.of(action.stake.toDouble()))
            }

            is BetSlipSystemAction.TemplateChange -> {
                updateSystemTemplateUseCase.updateTemplate(action.template.systemTemplate)
            }

            is BetSlipSystemAction.Reset -> {
                betSlipViewModel.sendAction(BetSlipAction.TaxIconClick(BetType2.SYSTEM))
            }
        }
    }

    companion object {
        const val MAX_SELECTIONS = 8
    }

    /**
     * Runs after a recap is built, to save the submitted stake under "system_bet" and then ask for
     * a balance refresh.
     */
    private inner class RecapSuccessHandler(private val state: SystemState) :
        Function1<BetSlipRecap, Unit> {
        override fun invoke(recap: BetSlipRecap) {
            sendRecapEvents(recap)
        }

        private fun sendRecapEvents(recap: BetSlipRecap) {
            betSlipViewModel.sendAction(
                BetSlipAction.SaveStakes(
                    listOf(state.stake.toBigDecimal()),
                    "system_bet",
                ),
            )
            betSlipViewModel.sendAction(BetSlipAction.RefreshBalance)
        }
    }

    /**
     * Slips below three selections never reach the evaluator, so the view keeps its last state.
     * For example, a slip of 2 selections is dropped and a slip of 3 passes.
     */
    private object MinSelectionsPredicate : Function1<BetSlip, Boolean> {
        override fun invoke(p1: BetSlip): Boolean {
            return p1.selections.size >= 3
        }
    }

    /**
     * Replaces only the cards and the footer, so every other field of the current view state is
     * kept.
     */
    private class ApplySettingsToState(private val state: BetSlipSystemViewState) :
        Function1<BetSlipSystemViewState, BetSlipSystemViewState> {
        override fun invoke(p1: BetSlipSystemViewState): BetSlipSystemViewState {
            return p1.copy(cards = state.cards, footerViewState = state.footerViewState)
        }
    }

    // Fails the stream when no bet was accepted
    private object SubmitResponseCheck : Function1<PlaceBetsResponseSummary, Unit> {
        /**
         * A response with any success passes. With exactly one error, that error's code, message
         * (empty when null) and max stake are thrown as an API error; with zero or several errors
         * a generic error is thrown.
         */
        override fun invoke(p1: PlaceBetsResponseSummary) {
            if (!p1.hasSuccess) {
                if (p1.errors.size == 1) {
                    throw p1.errors[0].let {
                        SubmitBetException(
                            BetPlacementError.API_CODE_ERROR,
                            it.betErrorCode,
                            it.betErrorMessage ?: "",
                            it.betErrorMaxStake,
                        )
                    }
                }
                throw SubmitBetException(BetPlacementError.GENERIC_ERROR)
            }
        }
    }

    /**
     * Puts the bet button into loading and disables it, so it cannot be pressed again while the
     * request runs.
     */
    private object ShowLoadingFooter : Function1<BetSlipSystemViewState, BetSlipSystemViewState> {
        override fun invoke(p1: BetSlipSystemViewState): BetSlipSystemViewState {
            return p1.copy(
                footerViewState = p1.footerViewState.copy(
                    betButtonViewState = p1.footerViewState.betButtonViewState.copy(loading = true, enabled = false),
                ),
            )
        }
    }

    /**
     * Despite its name, it is applied after every placement, successful or not.
     */
    private object ShowErrorFooter : Function1<BetSlipSystemViewState, BetSlipSystemViewState> {
        override fun invoke(p1: BetSlipSystemViewState): BetSlipSystemViewState {
            return p1.copy(
                footerViewState = p1.footerViewState.copy(
                    betButtonViewState = p1.footerViewState.betButtonViewState.copy(loading = false, enabled = true),
                ),
            )
        }
    }

    // Screen hooks called by the system destination: the keyboard and focus go when the screen
    // leaves or pauses, the balance is refreshed on resume.
    fun onEnterScreen() = Unit

    fun onExitScreen() = betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)

    fun onResume() = betSlipViewModel.sendAction(BetSlipAction.RefreshBalance)

    fun onPause() = betSlipViewModel.sendAction(BetSlipAction.ClearFocus)

    /**
     * Dagger assisted factory: the caller provides the BetSlipViewModel when creating the
     * presenter.
     */
    @AssistedFactory
    interface SystemBetPresenterFactory {
        fun create(viewModel: BetSlipViewModel): SystemBetPresenter
    }
}
