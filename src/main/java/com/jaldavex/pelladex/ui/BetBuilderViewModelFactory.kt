/*
 * Builds BetBuilderViewModel instances by hand, without going through BetBuilderViewModel.Factory.
 * create only wraps the sixteen dependency providers into a factory. createViewModel resolves
 * those providers at call time and hands them, with the two caller values, to newInstance.
 * newInstance passes every argument by name to the view model constructor, so the three layers
 * must list the same parameters.
 */
package com.jaldavex.pelladex.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics2.BetBuilderAnalytics
import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import com.jaldavex.pelladex.data.api.BetBuilderDataSourceRouter
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import javax.inject.Provider
import rules.RulesManager
import pelmevo.EditBetRepository

/**
 * Stores one Provider wrapper per view-model dependency. The constructor calls get() on none of them,
 * so building this factory resolves no dependency.
 */
class BetBuilderViewModelFactory(
    private val appContext: Provider<Context>,
    private val betBuilderDataSourceProvider: Provider<BetBuilderDataSourceRouter>,
    private val converter: Provider<BetBuilderListViewStateConverter>,
    private val marketTooltipsController: Provider<MarketTooltipManager>,
    private val getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    private val startPollingUseCase: Provider<FeatureFlipSlipUseCase>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
    private val scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
    private val rulesManager: Provider<RulesManager>,
    private val analyticsManager: Provider<BetBuilderAnalytics>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>
) {

    /**
     * Only savedStateHandle and alriTorViewModel come from the caller. Every other dependency is
     * fetched by calling get() on its wrapper again on each call, so each new view model gets
     * whatever get() returns at that moment.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        alriTorViewModel: AlriTorViewModel
    ): BetBuilderViewModel {
        // Building the view model runs its init at once: eventId is read from savedStateHandle,
        // which must hold a Long under "eventId" (see createArgs) or construction fails, and the
        // router is subscribed to for that event. Both happen during this call.
        return newInstance(
            appContext = appContext.get(),
            betBuilderDataSourceProvider = betBuilderDataSourceProvider.get(),
            converter = converter.get(),
            marketTooltipsController = marketTooltipsController.get(),
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
            startPollingUseCase = startPollingUseCase.get(),
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            scoreboardTimerViewStateConverter = scoreboardTimerViewStateConverter.get(),
            scoreboardActionViewStateConverter = scoreboardActionViewStateConverter.get(),
            rulesManager = rulesManager.get(),
            analyticsManager = analyticsManager.get(),
            matchAnalyticsManager = matchAnalyticsManager.get(),
            editBetRepository = editBetRepository.get(),
            toggleSelectionUseCase = toggleSelectionUseCase.get(),
            coinLocationUseCase = coinLocationUseCase.get(),
            getBetSlipUseCase = getBetSlipUseCase.get(),
            savedStateHandle = savedStateHandle,
            alriTorViewModel = alriTorViewModel
        )
    }

    /**
     * These helpers need no factory instance and hold no state of their own.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betBuilderDataSourceProvider: Provider<BetBuilderDataSourceRouter>,
            converter: Provider<BetBuilderListViewStateConverter>,
            marketTooltipsController: Provider<MarketTooltipManager>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            startPollingUseCase: Provider<FeatureFlipSlipUseCase>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
            scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
            rulesManager: Provider<RulesManager>,
            analyticsManager: Provider<BetBuilderAnalytics>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            editBetRepository: Provider<EditBetRepository>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>
        ): BetBuilderViewModelFactory {
            // Every provider is passed through unchanged under the same name; the order of these
            // arguments does not matter because they are named.
            return BetBuilderViewModelFactory(
                appContext = appContext,
                betBuilderDataSourceProvider = betBuilderDataSourceProvider,
                converter = converter,
                marketTooltipsController = marketTooltipsController,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                startPollingUseCase = startPollingUseCase,
                scoreboardViewStateConverter = scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter = scoreboardTimerViewStateConverter,
                scoreboardActionViewStateConverter = scoreboardActionViewStateConverter,
                rulesManager = rulesManager,
                analyticsManager = analyticsManager,
                matchAnalyticsManager = matchAnalyticsManager,
                editBetRepository = editBetRepository,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                getBetSlipUseCase = getBetSlipUseCase
            )
        }

        /**
         * Takes already resolved instances, so a BetBuilderViewModel can be built without any Provider
         * wrappers. This is the only place that calls the BetBuilderViewModel constructor.
         */
        fun newInstance(
            appContext: Context,
            betBuilderDataSourceProvider: BetBuilderDataSourceRouter,
            converter: BetBuilderListViewStateConverter,
            marketTooltipsController: MarketTooltipManager,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            startPollingUseCase: FeatureFlipSlipUseCase,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardTimerViewStateConverter: ScoreboardTimerViewStateConverter,
            scoreboardActionViewStateConverter: ScoreboardActionMapper,
            rulesManager: RulesManager,
            analyticsManager: BetBuilderAnalytics,
            matchAnalyticsManager: MatchPageAnalytics,
            editBetRepository: EditBetRepository,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            savedStateHandle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel
        ): BetBuilderViewModel {
            // Named arguments tie each value to its constructor parameter. appContext goes to the
            // ActivityBaseViewModel base, and alriTorViewModel is the instance whose banner style
            // onTypeChanged later sets.
            return BetBuilderViewModel(
                appContext = appContext,
                betBuilderDataSourceProvider = betBuilderDataSourceProvider,
                converter = converter,
                marketTooltipsController = marketTooltipsController,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                startPollingUseCase = startPollingUseCase,
                scoreboardViewStateConverter = scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter = scoreboardTimerViewStateConverter,
                scoreboardActionViewStateConverter = scoreboardActionViewStateConverter,
                rulesManager = rulesManager,
                analyticsManager = analyticsManager,
                matchAnalyticsManager = matchAnalyticsManager,
                editBetRepository = editBetRepository,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                getBetSlipUseCase = getBetSlipUseCase,
                savedStateHandle = savedStateHandle,
                alriTorViewModel = alriTorViewModel
            )
        }
    }
}
