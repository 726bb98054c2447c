/*
 * Drives the scorer selection screen. It watches the shared view model's match state, loads the
 * market for each started match, merges it with bet settings and turns the result into a sorted
 * list of selectable scorer items. Only MatchState.Started values pass. Each distinct one
 * refreshes the toolbar logo and the bettingOpen and hasSelections flags before the market is
 * fetched. The collector also caches the raw selections, market id and match id, which
 * selectScorer later needs to build a bet slip outcome. User events arrive through handleAction
 * and leave as navigation effects or as an action on the shared view model.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dorvelix.MatchState
import app.dorvelix.ZenvazaMarket
import app.dorvelix.ZenvazaSelection
import app.alleto.SelectionMapper
import zalritix.ZalriTix
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.GetZenvazaMarketUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ExclusionAction
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import config.ResourceIds
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.markets.MarketSelection
import resources.IntRes
import app.parse.findSportCode
import app.parse.SportType
import logging.Logger

/**
 * Starts with a toolbar showing the back button and logo; the first collected market and settings
 * emission sets isLoadingVisible to false.
 */
class ScorerSelectionPresenter @AssistedInject constructor(
    appContext: Context,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val getZenvazaMarketUseCase: GetZenvazaMarketUseCase,
    betsSettingsManager: ZalriTixRepository,
    private val analyticsManager: ZenvazaAnalytics,
    private val balanceManager: BalanceManager,
    private val updateSelectionUseCase: ExclusionAction
) : SimpleBaseViewModel<ScorerSelectionViewState, ScorerSelectionNavigation>(
    appContext,
    ScorerSelectionViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            leftButtonIcon = ResourceIds.back,
            isLeftButtonVisible = true,
            isLogoVisible = true,
        )
    )
) {

    /**
     * Set from matchIsLiveOrOver on each distinct started state and carried into GoToScorerDetails
     * when Back is handled.
     */
    private var bettingOpen: Boolean = false
    /**
     * True when the latest started state holds any bet guesses; decides whether Back opens scorer
     * details or closes the whole flow.
     */
    private var hasSelections: Boolean = false

    /**
     * Holds every selection of the latest market, not the odds-filtered list, so selectScorer can
     * also match an odds id whose item is hidden.
     */
    private var selections: List<MarketSelection> = emptyList()
    /**
     * Both ids stay -1 until the first combined emission is collected, and selectScorer passes
     * them on as they are.
     */
    private var marketId: Long = -1
    private var eventId: Long = -1

    init {
        viewModelScope.launch {
            val fMatchState = zenvazaViewModel.stateStream
                .filter { it is MatchState.Started }
                .map { it as MatchState.Started }
            val fMatchStateUpdate = fMatchState
                .distinctUntilChanged()
                .doOnNext { matchState ->
                    bettingOpen = matchState.matchIsLiveOrOver
                    hasSelections = matchState.betGuesses.isNotEmpty()
                    updateViewState { previousState ->
                        previousState.copy(toolbarViewState = previousState.toolbarViewState.copy(logoUrl = matchState.logoUrl))
                    }
                }
                .asFlow()
            // flatMapLatest cancels a market request still running when a newer match state
            // arrives, so the list always belongs to the latest match. combine emits only after
            // both the market and the settings stream have emitted once, then again whenever
            // either changes, reusing the other's latest value.
            fMatchStateUpdate
                .flatMapLatest { matchState ->
                    // A failed market request is logged and ends this inner flow without emitting;
                    // the match states stay collected and the toolbar still works.
                    getZenvazaMarketUseCase(matchState.conditions.marketId, matchState.conditions.matchId)
                        .catch { Logger.d(it) }
                        .map { matchState to it }
                }
                .combine(betsSettingsManager.settingsStream.asFlow()) { massiveData, zalriTix ->
                    ScorerSelectionDetails(
                        detailsStarted = massiveData.first,
                        zenvazaMarket = massiveData.second,
                        zalriTix = zalriTix
                    )
                }
                .collect { data ->
                    eventId = data.detailsStarted.conditions.matchId
                    updateViewState { previousState ->
                        val matchData = data.detailsStarted
                        val zenvazaMarketData = data.zenvazaMarket
                        selections = zenvazaMarketData.selections.map { selection -> selection.selection }
                        marketId = matchData.conditions.marketId
                        val zenvazaBoxViewState = zenvazaViewModel.zenvazaBox

                        val subtitle = getIconResForSport(matchData.conditions.sportId)
                        // A sport outside the football and rugby groups makes getTitleResForSport
                        // throw, which propagates out of collect and ends this coroutine; the icon
                        // lookup returns 0 instead.
                        val title = getTitleResForSport(matchData.conditions.sportId)

                        // Selections under 1.01 are dropped and the rest ordered by ascending
                        // odds: odds 1.0, 3.5, 1.8 and 2.2 become items for 1.8, 2.2 and 3.5.
                        previousState.copy(
                            isLoadingVisible = false,
                            zenvazaBoxViewState = zenvazaBoxViewState,
                            title = title,
                            subtitle = subtitle,
                            selections = zenvazaMarketData.selections
                                .filter { it.selection.odds >= 1.01 }
                                .sortedWith { o1, o2 -> compareValues(o1.selection.odds, o2.selection.odds) }
                                .map {
                                    buildSelectionItem(it, matchData, data.zalriTix)
                                }
                        )
                    }
                }
        }
    }

    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/Offering")
    }

    fun handleAction(action: ScorerSelectionEvent) {
        // Back goes through onCloseRequested and depends on hasSelections, while Close only tracks
        // the tooltip event and sends GoBack.
        when (action) {
            is ScorerSelectionEvent.Back -> {
                onCloseRequested()
            }

            is ScorerSelectionEvent.Close -> {
                onHelpClicked()
            }

            is ScorerSelectionEvent.OnScorerClick -> selectScorer(action.selectionId)

        }
    }

    /**
     * Looks the id up in the cached raw selections; an unknown id, or any tap before the first
     * market arrives, does nothing. Otherwise the outcome is updated through the use case, tracked
     * and then handed to the place bet navigation, in that order.
     */
    private fun selectScorer(oddsId: Long) {
        selections.firstOrNull { it.oddsId == oddsId }?.let { selection ->
            val outcome = SelectionMapper.toBetSlipSelection(
                selection,
                marketId,
                eventId
            ).selection
            updateSelectionUseCase.execute(outcome)
            analyticsManager.trackBetCompletion(
                betAmount = balanceManager.bonusBalance,
                maxBetAmount = balanceManager.availableBalance,
                selection = outcome
            )
            sendEffect(ScorerSelectionNavigation.GoToPlaceBet(outcome))
        }
    }

    /**
     * With guesses already made, navigates to the details screen and says whether betting is open;
     * otherwise the shared view model receives Close.
     */
    private fun onCloseRequested() {
        if(hasSelections) {
            sendEffect(ScorerSelectionNavigation.GoToScorerDetails(bettingOpen))
        } else {
            zenvazaViewModel.handleAction(ZenvazaAction.Close)
        }
    }

    private fun onHelpClicked() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(ScorerSelectionNavigation.GoBack)
    }

    /**
     * Picks the home or away icon by isHome. An item is unavailable when a bet guess already uses
     * its odds id; otherwise it is available only when its odds reach the minimum limit from the
     * settings.
     */
    private fun buildSelectionItem(
        zenvazaSelection: ZenvazaSelection,
        detailsStarted: MatchState.Started,
        zalriTix: ZalriTix,
    ): SelectionViewState = SelectionViewState(
        id = zenvazaSelection.selection.oddsId,
        name = zenvazaSelection.selection.name,
        odds = OddsFormatter.formatAmount(zenvazaSelection.selection.odds),
        isHome = zenvazaSelection.isHome,
        teamLogo = if (zenvazaSelection.isHome) detailsStarted.iconHomeUrl else detailsStarted.iconAwayUrl,
        isAvailable = if(detailsStarted.betGuesses.any { it.selectionId == zenvazaSelection.selection.oddsId }) {
            false
        } else {
            // Going through toString keeps the decimal as printed: odds 1.1 become exactly 1.1 and
            // equal a 1.1 limit, whereas BigDecimal of the raw double would be
            // 1.100000000000000088... . compareTo ignores scale, so 1.5 against 1.50 gives 0 and
            // counts as available.
            BigDecimal(zenvazaSelection.selection.odds.toString()).compareTo(zalriTix.minimumOddsLimit) >= 0
        },
    )

    /**
     * Bundles one started match state with its market and the settings current at that moment, as
     * built by the combine step.
     */
    data class ScorerSelectionDetails(
        val detailsStarted: MatchState.Started,
        val zenvazaMarket: ZenvazaMarket,
        val zalriTix: ZalriTix
    )

    /**
     * Maps the sport string to a title resource for the football and rugby groups, current and
     * legacy codes alike; any other code, including one found for a null name, throws
     * IllegalStateException.
     */
    private fun getTitleResForSport(sportName: String?): Int =
        when (sportName.findSportCode()) {
            SportType.FOOTBALL,
            SportType.FOOTBALLSPECIALIST,
            SportType.LEGACY_FOOTBALL,
            SportType.LEGACY_FOOTBALLSPECIALIST,
            SportType.LEGACY_FOOTBALLSPECIALS -> IntRes.footballTitle

            SportType.RUGBYLEAGUE,
            SportType.RUGBYUNION,
            SportType.LEGACY_RUGBYLEAGUE,
            SportType.LEGACY_RUGBYUNION,
            SportType.LEGACY_RUGBY_UNION_SPECIALS -> IntRes.rugbyTitle

            else -> throw IllegalStateException()
        }

    /**
     * Uses the same sport groups as the title lookup, but falls back to 0 rather than throwing,
     * and its result fills the subtitle field.
     */
    private fun getIconResForSport(sportName: String?): Int =
        when (sportName.findSportCode()) {
            SportType.FOOTBALL,
            SportType.FOOTBALLSPECIALIST,
            SportType.LEGACY_FOOTBALL,
            SportType.LEGACY_FOOTBALLSPECIALIST,
            SportType.LEGACY_FOOTBALLSPECIALS -> IntRes.footballIcon

            SportType.RUGBYLEAGUE,
            SportType.RUGBYUNION,
            SportType.LEGACY_RUGBYLEAGUE,
            SportType.LEGACY_RUGBYUNION,
            SportType.LEGACY_RUGBY_UNION_SPECIALS -> IntRes.rugbyIcon

            else -> 0
        }

    /**
     * Only the ZenvazaViewModel is passed in at creation; the other dependencies are injected.
     */
    @AssistedFactory
    interface ScorerSelectionPresenterFactory {
        fun create(
            zenvazaViewModel: ZenvazaViewModel
        ): ScorerSelectionPresenter
    }

    private companion object
}
