/*
 * Builds CompetitionOutrightFragmentViewModel instances from injected dependencies. The factory
 * keeps one Provider per dependency and resolves every one of them anew on each
 * createViewModel(savedStateHandle) call. It then passes the results, plus the handle, to the
 * static createViewModel, which calls the view model constructor with named arguments. The static
 * create wraps a set of providers in a factory, and CompetitionOutrightViewModelFactoryDelegate
 * uses such an instance to serve the ViewEvents interface. The SavedStateHandle is the only
 * argument not taken from a provider, because the caller supplies it for each view model.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import android.content.Context
import pelmevo.EditBetRepository
import androidx.lifecycle.SavedStateHandle
import app.competition.mapper.CompetitionMapper
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.offer.competition.data.providers.OutrightDataSourceSelector
import javax.inject.Provider

/**
 * Every field is a Provider rather than the value itself, so nothing is resolved until a view
 * model is created; whether get() returns a new or a shared object depends on how each provider is
 * bound.
 */
class CompetitionOutrightViewModelFactory(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<ObserveBetSlipUseCase>,
    private val getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
    private val competitionHeaderConverter: Provider<CompetitionMapper>,
    private val competitionOutrightViewStateConverter: Provider<CompetitionOutrightViewStateConverter>,
    private val marketTooltipsController: Provider<MarketTooltipManager>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val outrightDataSourceProvider: Provider<OutrightDataSourceSelector>
) {
    /**
     * Resolves the eleven providers and joins them with the caller's handle in the positional
     * order the static createViewModel expects, with savedStateHandle eighth, between the view
     * state converter and the tooltip manager.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CompetitionOutrightFragmentViewModel {
        return createViewModel(
            appContext.get(),
            matchAnalyticsManager.get(),
            editBetRepository.get(),
            getSelectionsFromEditedBetUseCase.get(),
            getToggledSelectionsUseCase.get(),
            competitionHeaderConverter.get(),
            competitionOutrightViewStateConverter.get(),
            savedStateHandle,
            marketTooltipsController.get(),
            toggleSelectionUseCase.get(),
            coinLocationUseCase.get(),
            outrightDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            editBetRepository: Provider<EditBetRepository>,
            getSelectionsFromEditedBetUseCase: Provider<ObserveBetSlipUseCase>,
            getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
            competitionHeaderConverter: Provider<CompetitionMapper>,
            competitionOutrightViewStateConverter: Provider<CompetitionOutrightViewStateConverter>,
            marketTooltipsController: Provider<MarketTooltipManager>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            outrightDataSourceProvider: Provider<OutrightDataSourceSelector>
        ): CompetitionOutrightViewModelFactory {
            // Each argument has a different Provider type, so a misordered call fails to compile
            // rather than wiring the wrong dependency.
            return CompetitionOutrightViewModelFactory(
                appContext,
                matchAnalyticsManager,
                editBetRepository,
                getSelectionsFromEditedBetUseCase,
                getToggledSelectionsUseCase,
                competitionHeaderConverter,
                competitionOutrightViewStateConverter,
                marketTooltipsController,
                toggleSelectionUseCase,
                coinLocationUseCase,
                outrightDataSourceProvider
            )
        }

        fun createViewModel(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            editBetRepository: EditBetRepository,
            getSelectionsFromEditedBetUseCase: ObserveBetSlipUseCase,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            competitionHeaderConverter: CompetitionMapper,
            competitionOutrightViewStateConverter: CompetitionOutrightViewStateConverter,
            savedStateHandle: SavedStateHandle,
            marketTooltipsController: MarketTooltipManager,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            outrightDataSourceProvider: OutrightDataSourceSelector
        ): CompetitionOutrightFragmentViewModel {
            // Named arguments bind each value to its constructor parameter by name, so this call
            // does not depend on the constructor's parameter order.
            return CompetitionOutrightFragmentViewModel(
                appContext = appContext,
                matchAnalyticsManager = matchAnalyticsManager,
                editBetRepository = editBetRepository,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                competitionHeaderConverter = competitionHeaderConverter,
                competitionOutrightViewStateConverter = competitionOutrightViewStateConverter,
                savedStateHandle = savedStateHandle,
                marketTooltipsController = marketTooltipsController,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                outrightDataSourceProvider = outrightDataSourceProvider
            )
        }
    }
}
