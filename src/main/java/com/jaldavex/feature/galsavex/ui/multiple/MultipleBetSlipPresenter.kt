/*
 * Runs the multiple-bet part of the slip as a view model whose init wires four Rx subscriptions.
 * The slip and the settings are turned into a MultipleState by the calculator and into view state
 * by BetSlipMultipleConverter. The resulting odds, stake and freebet flag are pushed into relays
 * that feed the mission-eligibility and banner streams, and a debounce resets the odds-trend
 * arrow. The fields currentState, previousState, frontSettings, betSlip and the two eligibilities
 * are written by these subscriptions and read when a bet is placed. handleAction routes user
 * actions to use cases or to the shared BetSlipViewModel.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.model.PlaceBetsResponseSummary
import app.jalvedor.JalvedorCalculatorFacade
import app.jalvedor.state.MultipleState
import app.betting.BetError
import betting.ZalriTix
import app.betting.BetType2
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.MyCombiError
import app.betting.SelectionStatus
import app.bet.types.BetBuilderMode
import app.bet.types.BettingSelection
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateStakeUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipAction
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.extension.withUpdatedSelection
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import galsavex.mapper.BetMapper
import galsavex.mapper.MyCombiMapper
import app.betting.DefaultTaxPolicy
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import app.mission2.MissionStakeFormatter
import jalvedor.reoffer.ReOfferMapper
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * Drives the multiple-bet section of the betting slip. It recalculates the multiple state whenever
 * the slip or the user settings change, and places the bet through BetSlipManager.
 */
class MultipleBetSlipPresenter @AssistedInject constructor(
    appContext: Context,
    betsSettingsManager: ZalriTixRepository,
    featureFlipManager: FeatureFlipManager,
    frontSharedComponentsMapper: BetMapper,
    getBetSlipUseCase: ObserveBetSlipUseCase,
    missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionStakeFormatter,
    private val getMultipleState: JalvedorCalculatorFacade,
    private val betRecapConverter: BetSlipRecapBuilder,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val betSlipManager: BetSlipManager,
    private val betSlipMultipleConverter: BetSlipMultipleConverter,
    private val reOfferHelper: ReOfferMapper,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val frontSharedComponentsMyCombiMapper: MyCombiMapper,
    private val updateMultipleStakeUseCase: UpdateStakeUseCase,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
    @Assisted private val betSlipViewModel: BetSlipViewModel
) : SimpleBaseViewModel<BetSlipMultipleViewState, Unit>(appContext, BetSlipMultipleViewState()) {

    /**
     * Assisted factory: the caller supplies the BetSlipViewModel and Dagger injects all other
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(betSlipViewModel: BetSlipViewModel): MultipleBetSlipPresenter
    }

    companion object {
        /**
         * Used as the bet-type tag when attaching the keyboard, when saving stakes and when
         * mapping place-bet errors, so the three calls refer to the same bet type.
         */
        private const val OPEN_KEYBOARD_TOKEN = "multiple_live_bet"
    }

    private val eligibilityRelay = PublishRelay.create<BigDecimal>()
    /**
     * BehaviorRelay seeded with zeroDefault, so the banner combineLatest has a stake from the
     * start instead of waiting for the first calculated state.
     */
    private val betSizeRelay = BehaviorRelay.createDefault(zeroDefault)
    private val isFreebetRelay = PublishRelay.create<Boolean>()
    /**
     * Pinged on every emitted view update; it only drives the debounce that resets the odds trend.
     */
    private val tapRelay = PublishRelay.create<Unit>()
    /**
     * Latest calculated state, written inside the combineLatest combiner. It stays null until a
     * slip with at least two selections arrives, and placeMultipleBet does nothing while it is
     * null.
     */
    private var currentState: MultipleState? = null
    /**
     * State behind the last view update that was applied; applyOddsTrend compares currentState
     * against it.
     */
    private var previousState: MultipleState? = null
    private var frontSettings = ZalriTix()
    /**
     * Last slip seen; toBetSlipRecap also rewrites it with the selections returned by the server.
     */
    private var betSlip = BetSlip()
    /**
     * Both eligibilities stay Ineligible until the banner stream first emits, and they are passed
     * to the recap and re-offer builders.
     */
    private var safeBetEligibility: MissionEligibility = MissionEligibility.Ineligible
    private var welcomeOfferEligibility: MissionEligibility = MissionEligibility.Ineligible

    init {

        addDisposable(
            missionEligibilityManager.combineFreebetEligibilities(eligibilityRelay, betSizeRelay, isFreebetRelay)
                .subscribe {
                    updateViewState { state ->
                        state.copy(footerViewState = state.footerViewState.copy(isEligibleForMission = it))
                    }
                }
        )

        val freebetUsingObs = betsSettingsManager.settingsStream
        // Slips with fewer than two selections are filtered out, so dropping to one selection
        // emits nothing and the last multiple view state stays. The combiner emits once both
        // sources have a value and again whenever either changes.
        val updateObs = Observable.combineLatest(
            getBetSlipUseCase.observe().filter { it.selections.size >= 2 },
            freebetUsingObs,
            BiFunction<BetSlip, zalritix.ZalriTix, BetSlipMultipleViewState> { betSlip, settings ->
                frontSettings = frontSharedComponentsMapper.toZalriTix(settings)
                this.betSlip = betSlip
                getMultipleState.calculate(betSlip, frontSettings).also {
                    currentState = it
                }.let {
                    // The profit-info banner choice comes from the raw settings, while the
                    // converter itself works on the mapped settings.
                    betSlipMultipleConverter.createState(multipleState = it, displayProfitInfoBanner = settings.hasMultiplusBoostedOdds, settings = frontSettings)
                }
            }
        )

        // applyOddsTrend runs in map, before the subscriber moves currentState into previousState,
        // so the comparison is between the previous state and the new one.
        addDisposable(updateObs
            .map {
                applyOddsTrend(it)
            }
            .subscribe { multipleViewState ->
                tapRelay.accept(Unit)
                // Must follow the trend computation; moving it earlier would make previous and
                // current equal, and the trend would never change.
                previousState = currentState
                // Only the listed footer fields are copied, so isEligibleForMission set by the
                // eligibility stream and safebetEligibilityViewState set by the banner stream both
                // survive each recalculation.
                updateViewState { state ->
                    state.copy(
                        footerViewState = state.footerViewState.copy(
                            winnings = multipleViewState.footerViewState.winnings,
                            errorViewState = multipleViewState.footerViewState.errorViewState,
                            taxOnStake = multipleViewState.footerViewState.taxOnStake,
                            displayTaxDetailsButton = multipleViewState.footerViewState.displayTaxDetailsButton,
                            betButtonViewState = multipleViewState.footerViewState.betButtonViewState,
                            freebetSwitchViewState = multipleViewState.footerViewState.freebetSwitchViewState,
                            displayBonusRow = multipleViewState.footerViewState.displayBonusRow,
                            displayStakeRow = multipleViewState.footerViewState.displayStakeRow,
                            nonBoostedOdds = multipleViewState.footerViewState.nonBoostedOdds,
                            bettingTagViewState = multipleViewState.footerViewState.bettingTagViewState,
                            bonusPercentage = multipleViewState.footerViewState.bonusPercentage,
                            bonus = multipleViewState.footerViewState.bonus,
                            stakeState = multipleViewState.footerViewState.stakeState
                        ),
                        multipleCards = multipleViewState.multipleCards,
                        myCombiCards = multipleViewState.myCombiCards,
                        bonusBannerViewState = multipleViewState.bonusBannerViewState,
                        noTaxBonusFrameState = multipleViewState.noTaxBonusFrameState
                    )
                }
                // Pushed after the view update; each accept can re-trigger the eligibility and
                // banner streams that combine these relays.
                currentState?.let {
                    eligibilityRelay.accept(it.multipleOdds.effectiveOdds.toBigDecimal())
                    betSizeRelay.accept(it.stake.toBigDecimal())
                    isFreebetRelay.accept(it.isFreebet)
                }
            })

        // combineLatest emits only after all six sources have emitted once, and then on every
        // change of any of them; each emission also stores the two eligibilities for recap and
        // re-offer.
        addDisposable(Observable.combineLatest(
            getBetSlipUseCase.observe(),
            missionEligibilityManager.welcomeOfferStream(),
            missionEligibilityManager.combineEligibilityOutcome(eligibilityRelay, betSizeRelay, isFreebetRelay),
            missionManager.welcomeOfferActiveStream,
            featureFlipManager.firstBetXpFrontEnabled.observe(),
            betSizeRelay.hide()
        ) { betSlip, welcomeOfferEligible, safeBetEligible, welcomeOfferHasBetPlaceGoal, firstBetXpFrontEnabled, stake ->
            this.safeBetEligibility = safeBetEligible
            this.welcomeOfferEligibility = welcomeOfferEligible

            // The welcome-offer banner takes precedence when that offer is eligible, its bet-place
            // goal is present and true, the slip is not a freebet, it has selections and the
            // feature flag is on. Otherwise a safebet-eligible result shows the stake banner, and
            // otherwise the default state clears the banner.
            if (welcomeOfferEligible is MissionEligibility.Eligible && welcomeOfferHasBetPlaceGoal.getOrNull().isTrue()
                && !betSlip.isFreebet && betSlip.selections.isNotEmpty() && firstBetXpFrontEnabled
            ) {
                missionEligibilityBannerConverter.formatStake(
                    stake,
                    welcomeOfferEligible
                )
            } else if (safeBetEligible is MissionEligibility.Eligible) {
                missionEligibilityBannerConverter.formatEligibleStake(
                    stake,
                    safeBetEligible
                )
            } else {
                SafebetEligibilityViewState()
            }
        }.subscribe { updateViewState { state -> state.copy(safebetEligibilityViewState = it) } })

        // Odds trend arrows fall back to the default three seconds after the last update.
        addDisposable(
            tapRelay
                .debounce(3000, TimeUnit.MILLISECONDS)
                .subscribe {
                    resetOddsTrends()
                }
        )
    }

    // Shows whether the total odds went up or down, as long as the selection count is unchanged.
    private fun applyOddsTrend(
        multipleViewState: BetSlipMultipleViewState
    ): BetSlipMultipleViewState {
        // The first emission has no previous state, so it keeps the converter's trend type.
        val previous = previousState ?: return multipleViewState
        val current = currentState ?: return multipleViewState
        // A changed selection count means the slip itself changed, so the odds change is not shown
        // as a trend.
        if (previous.selections.size != current.selections.size) {
            return multipleViewState
        }

        // For example, previous effective odds of 3.5 and current odds of 3.8 give TREND_UP. Equal
        // odds keep the type the converter just produced, not the arrow currently on screen.
        val oddsTrendValue = when {
            current.multipleOdds.effectiveOdds > previous.multipleOdds.effectiveOdds -> OddsTrend.TREND_UP
            current.multipleOdds.effectiveOdds < previous.multipleOdds.effectiveOdds -> OddsTrend.TREND_DOWN
            else -> multipleViewState.footerViewState.bettingTagViewState.specs.type
        }

        // Nested copies change only the trend type and leave the rest of the footer as the
        // converter built it.
        return multipleViewState.copy(
            footerViewState = multipleViewState.footerViewState.copy(
                bettingTagViewState = multipleViewState.footerViewState.bettingTagViewState.copy(
                    specs = multipleViewState.footerViewState.bettingTagViewState.specs.copy(
                        type = oddsTrendValue
                    )
                )
            )
        )
    }

    /**
     * Folds every selection returned in the successful responses into betSlip and recalculates the
     * multiple state, so the recap shows the accepted selections. The recap is built from the last
     * success entry, and last() throws on an empty list, which fails the placement chain.
     */
    private fun PlaceBetsResponseSummary.toBetSlipRecap(): BetSlipRecap {

        // Overwrites the shared betSlip field, and the next slip emission replaces it again.
        success.forEach { response ->
            response.betSelections.forEach { selection ->
                this@MultipleBetSlipPresenter.betSlip =
                    this@MultipleBetSlipPresenter.betSlip.withUpdatedSelection(selection)
            }
        }
        // Uses frontSettings from the latest slip emission, not the settings that were in force
        // when the bet was submitted.
        return getMultipleState.calculate(this@MultipleBetSlipPresenter.betSlip, this@MultipleBetSlipPresenter.frontSettings).let {
            betRecapConverter.buildMultipleRecap(this.success.last(), it, welcomeOfferEligibility, safeBetEligibility)
        }
    }

    /**
     * The bet button is disabled whenever it shows loading, and enabled again when loading stops.
     */
    private fun setLoading(show: Boolean) {
        updateViewState { state ->
            state.copy(footerViewState = state.footerViewState.run {
                copy(
                    betButtonViewState = betButtonViewState.copy(loading = show, enabled = !show)
                )
            })
        }
    }

    /**
     * Resets only the trend type of the betting tag, leaving the rest of the footer untouched.
     */
    private fun resetOddsTrends() {
        updateViewState { state ->
            state.copy(footerViewState = state.footerViewState.run {
                copy(
                    bettingTagViewState = bettingTagViewState.run {
                        copy(
                            specs = specs.copy(type = OddsTrend.DEFAULT)
                        )
                    }
                )
            })
        }
    }

    /**
     * Returns without feedback when no state has been calculated yet or when canPlaceBet rejects
     * the stake for the freebet mode.
     */
    private fun placeMultipleBet() {
        val betState = this.currentState ?: return
        val balance = betState.stake.toBigDecimal()
        if (!betSlipViewModel.canPlaceBet(balance, betState.isFreebet)) return
        // Only VALID selections are sent; any other status is dropped silently from the bet.
        val selections = betState.selections
            .map { it.selection }
            .filter { it.status == SelectionStatus.VALID }
            .map { frontSharedComponentsSelectionMapper.toSelection(it, betState.isFreebet) }
        // A combi is kept only when its status equals one of these two values; every other combi
        // is left out of the bet.
        val myCombis =
            betState.myCombis.filter { it.status == DefaultTaxPolicy.instance || it.status == MyCombiError(BetError.SUPER_SUB_NOT_ELIGIBLE) }
        val myCombisEntity = myCombis.map { frontSharedComponentsMyCombiMapper.toComboSelection(it) }
        // Every selection of a kept combi is sent separately and carries that combi's odds as
        // boostedOdds, so a combi with three legs adds three entries.
        val myCombisEntitySelections = myCombis.flatMap { myCombi ->
            myCombi.selections.map {
                frontSharedComponentsSelectionMapper.toSelection(
                    selection = it,
                    isFreebet = betState.isFreebet,
                    boostedOdds = myCombi.odds.toBigDecimal().toDouble()
                )
            }
        }

        val bet = Bet(
            selections = selections,
            amount = betState.stake.toBigDecimal().toDouble(),
            isFreebet = betState.isFreebet,
            comboSelections = myCombisEntity,
            betBuilderSelections = myCombisEntitySelections
        )
        // The attempt is tracked before the request is subscribed, so it is recorded even if
        // placement fails.
        trackMultipleBetSubmitted(bet)
        // The placement chain runs in this order. On subscribe it locks the UI and shows loading.
        // A summary carrying an error is turned into a thrown error. Tracking and the recap
        // follow, then the stake is saved and the balance refreshed. The UI is unlocked on either
        // outcome, and the subscriber shows the recap or the error.
        betSlipManager
            .placeBets(listOf(bet))
            .doOnSuccess { placeBetsResponseSummary ->
                placeBetApiErrorChecker.mapPlaceBetsError(
                    placeBetsResponseSummary,
                    OPEN_KEYBOARD_TOKEN
                )?.let {
                    // A re-offer error gets its re-offer data built from the current settings, the
                    // submitted bet and both eligibilities before being thrown.
                    val betPlacementError = if (it.exceptionMode == BetPlacementError.REOFFER_ERROR) {
                        it.copy(
                            reOfferData = reOfferHelper.buildReOffer(
                                settings = frontSettings,
                                error = it,
                                bet = bet,
                                oddsMessage = it.reOfferResponseInError?.tokenDelay,
                                missionEligibility = welcomeOfferEligibility,
                                freebetMissionEligibility = safeBetEligibility
                            )
                        )
                    } else {
                        it
                    }
                    // Throwing inside doOnSuccess turns the success into an error, so the map and
                    // the later doOnSuccess are skipped and the subscriber receives this error.
                    throw betPlacementError
                }
            }
            .doOnSubscribe {
                betSlipViewModel.sendAction(BetSlipAction.LockUi(true))
                betSlipViewModel.sendAction(BetSlipAction.HideKeyboardAndClearFocus)

                setLoading(true)
            }
            .map { summary ->
                trackMultipleBetPlaced(bet, summary.success.flatMap { it.betIds }.map { it.toString() })
                // One list of selection id strings per successful response, at the same index as
                // summary.success.
                val selectionIds =
                    summary.success.map { betResponseSummary -> betResponseSummary.betSelections.map { it.id.toString() } }

                // For each response, the market ids are collected from the current plain
                // selections whose id is in that response's list; combi selections are not
                // searched and add no market ids.
                selectionIds.forEachIndexed { index, s1 ->
                    val marketId = currentState?.selections
                        ?.filter { s2 -> s1.contains(s2.selection.id) }
                        ?.map { it.selection.marketId }.orEmpty()
                    betSlipAnalyticsManager.trackStake(
                        summary.success[index].amount,
                        summary.success[index].isFreebet,
                        s1,
                        marketId
                    )
                }
                summary.toBetSlipRecap()
            }
            .doOnSuccess {
                // Stakes are saved and the balance refreshed only on success; a failed placement
                // skips both.
                betSlipViewModel.sendAction(
                    BetSlipAction.SaveStakes(
                        stakes = listOf(betState.stake.toBigDecimal()),
                        betType = OPEN_KEYBOARD_TOKEN
                    )
                )
                betSlipViewModel.sendAction(BetSlipAction.RefreshBalance)
            }
            .doOnEvent { _, _ ->
                betSlipViewModel.sendAction(BetSlipAction.LockUi(false))
                // doOnEvent comes after map, so it also runs when building the recap fails, and
                // the UI is never left locked or loading.
                setLoading(false)
            }
            .subscribe { recap, error ->
                if (error == null) {
                    betSlipViewModel.sendAction(BetSlipAction.DisplayRecap(recap))
                } else {
                    betSlipViewModel.showPlaceBetError(error, DorroTiaType.MULTIPLE)
                }
            }
            .also { addDisposable(it) }
    }

    /**
     * The selection list comes from currentState, plain and combi, including ones that were not
     * sent. The count comes from the submitted bet, which holds only the filtered selections. A
     * null state counts as not bet-builder-only.
     */
    private fun trackMultipleBetPlaced(bet: Bet, betIds: List<String>) {
        val selections = (currentState?.selections?.map { it.selection }.orEmpty() +
                currentState?.myCombis?.flatMap { it.selections }.orEmpty())
        betSlipAnalyticsManager.trackBetAccepted(
            selections = selections,
            betIds = betIds,
            betType = DorroTiaType.MULTIPLE,
            isFreebet = bet.isFreebet,
            stake = bet.amount,
            selectionsCount = bet.selections.size + bet.betBuilderSelections.size,
            odds = currentState?.multipleOdds?.effectiveOdds?.toBigDecimal()?.toDouble(),
            isEligibleMultiplus = (currentState?.multipleWinnings?.bonus != null || currentState?.multipleOdds?.boostedOdds != null),
            isBetBuilderOnly = currentState?.selections?.isEmpty().isTrue(),
        )
    }

    /**
     * Reports the same fields as trackMultipleBetPlaced except the bet ids and the selection
     * count, before any response exists.
     */
    private fun trackMultipleBetSubmitted(bet: Bet) {
        val selections = (currentState?.selections?.map { it.selection }.orEmpty() +
                currentState?.myCombis?.flatMap { it.selections }.orEmpty())
        betSlipAnalyticsManager.trackTryPlaceBet(
            selections = selections,
            betType = DorroTiaType.MULTIPLE,
            isFreebet = bet.isFreebet,
            stake = bet.amount,
            odds = currentState?.multipleOdds?.effectiveOdds?.toBigDecimal()?.toDouble(),
            isEligibleMultiplus = (currentState?.multipleWinnings?.bonus != null || currentState?.multipleOdds?.boostedOdds != null),
            isBetBuilderOnly = currentState?.selections?.isEmpty().isTrue(),
        )
    }

    /**
     * Deleting a selection passes its id both as the removal list and inside BettingSelection with
     * the user source and mode. Deleting a combi removes all selections of its event in
     * ALL_BET_BUILDER mode. The stake is converted to a Double before being wrapped as money.
     */
    fun handleAction(action: MultipleAction) {
        when (action) {
            is MultipleAction.AttachCustomKeyboard -> betSlipViewModel.sendAction(
                BetSlipAction.AttachKeyboard(
                    view = action.view,
                    betType = OPEN_KEYBOARD_TOKEN
                )
            )

            is MultipleAction.DeleteSelection -> deleteSelectionsUseCase
                .removeSelections(
                    listOf(action.id),
                    BettingSelection(
                        selectionIds = listOf(action.id),
                        userSource = action.unselectedBetActionType,
                        betBuilderMode = action.unselectedSelectionType,
                    )
                )

            is MultipleAction.DeleteMyCombi -> deleteMyCombiUseCase
                .removeEventSelections(
                    action.eventId,
                    BettingSelection(
                        userSource = action.unselectedBetActionType,
                        betBuilderMode = BetBuilderMode.ALL_BET_BUILDER,
                    )
                )

            is MultipleAction.StakeChange -> updateMultipleStakeUseCase.updateStake(
                stake = MoneyFactory.of(action.stake.toDouble())
            )

            is MultipleAction.SwitchChange -> toggleFreebetUseCase.setVisible(action.checked)

            MultipleAction.CloseKeyboard -> betSlipViewModel.sendAction(
                BetSlipAction.TaxIconClick(BetType2.MULTIPLE)
            )

            MultipleAction.DetachCustomKeyboard -> placeMultipleBet()
        }
    }
}
