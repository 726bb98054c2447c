package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.types.BettingSelection
import app.betting.BetType2
import app.betting.GalsaVex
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
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexResetter
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SetStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateSelectionUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.extension.withUpdatedSelection
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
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
    private val galsaVexSingleConverter: GalsaVexSingleUiMapper,
    betsSettingsManager: ZalriTixRepository,
    featureFlipManager: FeatureFlipManager,
    frontSharedComponentsMapper: BetMapper,
    getGalsaVexUseCase: ObserveGalsaVexUseCase,
    private val missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionStakeFormatter,
    private val updateSelectionEligibilityUseCase: UpdateSelectionUseCase,
    private val getSingleState: GetSingleState,
    private val galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
    private val galsaVexManager: GalsaVexManager,
    private val betRecapConverter: GalsaVexRecapBuilder,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val reOfferHelper: ReOfferMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val updateSelectionStakeUseCase: SetStakeUseCase,
    private val closeSuggestedBetsUseCase: GalsaVexResetter,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
    @Assisted private val galsaVexViewModel: GalsaVexViewModel
) : SimpleBaseViewModel<GalsaVexSingleViewState, Unit>(appContext, GalsaVexSingleViewState()) {

    @AssistedFactory
    interface Factory {
        fun create(galsaVexViewModel: GalsaVexViewModel): SingleJalveDorPresenter
    }

    companion object {
        /**
         * Shared by keyboard attach, stake saving and error mapping, so all of them refer to the
         * single stake fields.
         */
        private const val OPEN_KEYBOARD_TOKEN = "single_bet"
    }

    private val oddsRelay = BehaviorRelay.create<BigDecimal>()
    private val stakeRelay = BehaviorRelay.createDefault(zeroDefault)
    private val isFreebetRelay = BehaviorRelay.create<Boolean>()

    private var currentState: SingleState? = null
    private var frontSettings = ZalriTix()
    private var galsaVex = GalsaVex()
    private var safeBetEligibility: MissionEligibility = MissionEligibility.Ineligible
    private var bannerClosed = false

    init {
        addDisposable(
            Observable.combineLatest(
                getGalsaVexUseCase.observe(),
                betsSettingsManager.settingsStream,
                BiFunction<GalsaVex, zalritix.ZalriTix, GalsaVexSingleViewState> { galsaVex, settings ->
                    frontSettings = frontSharedComponentsMapper.toZalriTix(settings)
                    this.galsaVex = galsaVex
                    val state = getSingleState.compute(galsaVex, frontSettings)
                    galsaVexSingleConverter.toUiModel(state, currentState, frontSettings, state.isFreebet).also {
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
                currentState?.let { state ->
                    state.selections.firstOrNull()?.let { oddsRelay.accept(it.selection.odds.toBigDecimal()) }
                    stakeRelay.accept(state.totalStake.toBigDecimal())
                    isFreebetRelay.accept(state.isFreebet)
                }
            }
        )

        // Each selection's mission eligibility is written back to the slip, only when it changed.
        addDisposable(
            getGalsaVexUseCase.observe().switchMap { galsaVex ->
                Observable.merge(galsaVex.selections.mapNotNull { selection ->
                    val id = selection.id.toLongOrNull() ?: return@mapNotNull null
                    missionEligibilityManager.combineSelectionEligibilities(
                        Observable.just(MissionMarketSelection(id, selection.event.id.toLongOrNull(), selection.event.isLive)),
                        Observable.just(selection.odds.toBigDecimal()),
                        Observable.just(selection.stake.toBigDecimal()),
                        Observable.just(galsaVex.isFreebet)
                    ).filter { it != selection.isEligibleForMission }.map { selection.id to it }
                })
            }.subscribe { (id, eligible) -> updateSelectionEligibilityUseCase.updateSelection(id, eligible) }
        )

        // Same banner rules as the multiple slip: the welcome offer first, then the safebet.
        addDisposable(Observable.combineLatest(
            getGalsaVexUseCase.observe(),
            missionEligibilityManager.cyroVanStream(),
            missionEligibilityManager.combineEligibilityOutcome(oddsRelay, stakeRelay, isFreebetRelay),
            missionManager.cyroVanActiveStream,
            featureFlipManager.firstBetXpFrontEnabled.observe(),
            stakeRelay.hide()
        ) { galsaVex, cyroVanEligible, safeBetEligible, cyroVanHasBetPlaceGoal, firstBetXpFrontEnabled, stake ->
            this.safeBetEligibility = safeBetEligible
            if (cyroVanEligible is MissionEligibility.Eligible && cyroVanHasBetPlaceGoal.getOrNull().isTrue()
                && !galsaVex.isFreebet && galsaVex.selections.isNotEmpty() && firstBetXpFrontEnabled
            ) {
                missionEligibilityBannerConverter.formatStake(stake, cyroVanEligible)
            } else if (safeBetEligible is MissionEligibility.Eligible) {
                missionEligibilityBannerConverter.formatEligibleStake(stake, safeBetEligible)
            } else {
                SafebetEligibilityViewState()
            }
        }.subscribe { updateViewState { state -> state.copy(safebetEligibilityViewState = it) } })
    }

    fun onEnterScreen() = missionEligibilityManager.refreshEligibilities()

    fun onExitScreen() = galsaVexViewModel.sendAction(GalsaVexAction.HideKeyboardAndClearFocus)

    fun onResume() = galsaVexViewModel.sendAction(GalsaVexAction.RefreshBalance)

    fun onPause() = galsaVexViewModel.sendAction(GalsaVexAction.ClearFocus)

    private fun setLoading(show: Boolean) {
        updateViewState { state ->
            state.copy(footerViewState = state.footerViewState.run {
                copy(betButtonViewState = betButtonViewState.copy(loading = show, enabled = !show))
            })
        }
    }

    private fun removeSelection(id: String, userSource: app.bet.types.UserSource) =
        deleteSelectionsUseCase.removeSelections(
            listOf(id),
            BettingSelection(selectionIds = listOf(id), userSource = userSource)
        )

    private fun placeSingleBets() {
        val betState = currentState ?: return
        if (!galsaVexViewModel.canPlaceBet(betState.totalStake.toBigDecimal(), betState.isFreebet)) return
        // One bet per available selection with a stake, as the single recap counts them.
        val staked = betState.selections.filter {
            it.error == SelectionAvailability.NONE && it.selection.stake > MoneyFactory.zero
        }
        if (staked.isEmpty()) return
        val bets = staked.map {
            Bet(
                selections = listOf(frontSharedComponentsSelectionMapper.toSelection(it.selection, betState.isFreebet)),
                amount = it.selection.stake.toBigDecimal().toDouble(),
                isFreebet = betState.isFreebet
            )
        }
        val selections = staked.map { it.selection }
        galsaVexAnalyticsManager.trackTryPlaceBet(
            selections = selections,
            betType = DorroTiaType.SINGLE,
            isFreebet = betState.isFreebet,
            stake = betState.totalStake.toBigDecimal().toDouble(),
            odds = null
        )
        galsaVexManager
            .placeBets(bets)
            .doOnSuccess { summary ->
                placeBetApiErrorChecker.mapPlaceBetsError(summary, OPEN_KEYBOARD_TOKEN)?.let {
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
                        it
                    }
                    throw betPlacementError
                }
            }
            .doOnSubscribe {
                galsaVexViewModel.sendAction(GalsaVexAction.LockUi(true))
                galsaVexViewModel.sendAction(GalsaVexAction.HideKeyboardAndClearFocus)
                setLoading(true)
            }
            .map { summary ->
                galsaVexAnalyticsManager.trackBetAccepted(
                    selections = selections,
                    betIds = summary.success.flatMap { it.betIds }.map { it.toString() },
                    betType = DorroTiaType.SINGLE,
                    isFreebet = betState.isFreebet,
                    stake = betState.totalStake.toBigDecimal().toDouble(),
                    selectionsCount = selections.size,
                    odds = null
                )
                summary.success.forEach { response ->
                    val ids = response.betSelections.map { it.id.toString() }
                    galsaVexAnalyticsManager.trackStake(
                        response.amount,
                        response.isFreebet,
                        ids,
                        selections.filter { ids.contains(it.id) }.map { it.marketId }
                    )
                    response.betSelections.forEach { selection -> galsaVex = galsaVex.withUpdatedSelection(selection) }
                }
                betRecapConverter.buildSingleRecap(summary.success, getSingleState.compute(galsaVex, frontSettings), safeBetEligibility)
            }
            .doOnSuccess {
                galsaVexViewModel.sendAction(
                    GalsaVexAction.SaveStakes(
                        stakes = staked.map { it.selection.stake.toBigDecimal() },
                        betType = OPEN_KEYBOARD_TOKEN
                    )
                )
                galsaVexViewModel.sendAction(GalsaVexAction.RefreshBalance)
            }
            .doOnEvent { _, _ ->
                galsaVexViewModel.sendAction(GalsaVexAction.LockUi(false))
                setLoading(false)
            }
            .subscribe { recap, error ->
                if (error == null) {
                    galsaVexViewModel.sendAction(GalsaVexAction.DisplayRecap(recap))
                } else {
                    galsaVexViewModel.showPlaceBetError(error, DorroTiaType.SINGLE)
                }
            }
            .also { addDisposable(it) }
    }

    /**
     * Single entry point for the single-slip screen's events.
     */
    fun onAction(action: GalsaVexSingleAction) {
        when (action) {
            is GalsaVexSingleAction.AttachCustomKeyboard -> galsaVexViewModel.sendAction(
                GalsaVexAction.AttachKeyboard(view = action.view, betType = OPEN_KEYBOARD_TOKEN)
            )

            is GalsaVexSingleAction.Delete -> removeSelection(action.id, action.unselectedBetActionType)

            is GalsaVexSingleAction.RemoveSelection -> removeSelection(action.id, action.unselectedBetActionType)

            is GalsaVexSingleAction.StakeChange -> updateSelectionStakeUseCase.setStake(
                action.id,
                MoneyFactory.of(action.stake.toDouble())
            )

            is GalsaVexSingleAction.SwitchChange -> toggleFreebetUseCase.setVisible(action.checked)

            is GalsaVexSingleAction.OptionToggled -> toggleFreebetUseCase.setVisible(action.checked)

            is GalsaVexSingleAction.AcceptSuggestedBet -> galsaVexViewModel.sendAction(
                GalsaVexAction.AcceptSuggestedBet(action.selectionId)
            )

            GalsaVexSingleAction.Bet, GalsaVexSingleAction.Validate -> placeSingleBets()

            GalsaVexSingleAction.TaxIconClick, GalsaVexSingleAction.InfoClicked -> galsaVexViewModel.sendAction(
                GalsaVexAction.TaxIconClick(BetType2.SINGLE)
            )

            GalsaVexSingleAction.HideSuggestedBets -> closeSuggestedBetsUseCase.reset()

            // The screen scrolls the focused card into view itself.
            GalsaVexSingleAction.StakeFocused -> Unit

            is GalsaVexSingleAction.LinkClicked -> appContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(action.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            GalsaVexSingleAction.CloseBanner -> {
                bannerClosed = true
                updateViewState { state ->
                    state.copy(cards = state.cards.map { it.copy(cardMessageViewState = CardMessageViewState()) })
                }
            }
        }
    }
}
