/*
 * Builds MatchFragmentViewModel instances from nineteen injected dependencies plus a
 * SavedStateHandle that the caller supplies on each call. The factory holds only Providers, so no
 * dependency is resolved until create runs. Each create calls get on every provider once and
 * passes the results, with the handle last, to createInstance, which hands them positionally to
 * the view model constructor. The static create builds the factory from providers in the same
 * order. Because all four parameter lists are positional, adding, removing or reordering a
 * dependency means changing each of them in step.
 */
package com.jaldavex.offer.match.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import pelladex.BetBuilderIsEnableFunction
import app.boost.ui.BoostedOddsViewStateConverter
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCase
import com.jaldavex.feature.hotbets.ui.HotBetViewStateMapper
import com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.offer.match.ui.converter.EventMarketViewStateConverter
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import pelmevo.EditBetRepository
import app.lorrarel.HotMarketFilter
import javax.inject.Provider

/**
 * Every field is a Provider rather than an instance. Whether two get calls return the same object
 * or a new one depends on how each provider is bound, not on this class. The view model therefore
 * sees whatever each provider yields at the moment create runs.
 */
class MatchFragmentViewModelFactory constructor(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val eventMarketViewStateConverter: Provider<EventMarketViewStateConverter>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val browsingController: Provider<MatchCategoryState>,
    private val marketTooltipsController: Provider<MarketTooltipManager>,
    private val getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
    private val velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
    private val boostedOddsViewStateConverter: Provider<BoostedOddsViewStateConverter>,
    private val hotBetViewStateConverter: Provider<HotBetViewStateMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val backToTopManager: Provider<BackToTopManager>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val toggleMyCombiUseCase: Provider<ToggleSelectionsUseCase>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val getPreviousHotMarketUseCase: Provider<HotMarketFilter>,
    private val betBuilderIsEnableFunction: Provider<BetBuilderIsEnableFunction>,
) {
    /**
     * Each call resolves all nineteen providers afresh, so calling create twice makes two get
     * calls per provider. The SavedStateHandle is the only argument not taken from a provider, and
     * it is passed through unchanged.
     */
    fun create(savedStateHandle: SavedStateHandle): MatchFragmentViewModel {
        // The argument order here must match the parameter order of createInstance exactly.
        // Adjacent parameters have different types, so a swap would usually fail to compile rather
        // than misroute a dependency silently.
        return createInstance(
            appContext.get(),
            matchAnalyticsManager.get(),
            eventMarketViewStateConverter.get(),
            editBetRepository.get(),
            browsingController.get(),
            marketTooltipsController.get(),
            getSelectionsFromEditedBetUseCase.get(),
            getBetSlipUseCase.get(),
            getToggledSelectionsUseCase.get(),
            velvaRoViewStateConverter.get(),
            boostedOddsViewStateConverter.get(),
            hotBetViewStateConverter.get(),
            featureFlipManager.get(),
            backToTopManager.get(),
            toggleSelectionUseCase.get(),
            toggleMyCombiUseCase.get(),
            coinLocationUseCase.get(),
            getPreviousHotMarketUseCase.get(),
            betBuilderIsEnableFunction.get(),
            savedStateHandle
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this as a static method on the class itself instead of
         * going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            eventMarketViewStateConverter: Provider<EventMarketViewStateConverter>,
            editBetRepository: Provider<EditBetRepository>,
            browsingController: Provider<MatchCategoryState>,
            marketTooltipsController: Provider<MarketTooltipManager>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
            velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
            boostedOddsViewStateConverter: Provider<BoostedOddsViewStateConverter>,
            hotBetViewStateConverter: Provider<HotBetViewStateMapper>,
            featureFlipManager: Provider<FeatureFlipManager>,
            backToTopManager: Provider<BackToTopManager>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            toggleMyCombiUseCase: Provider<ToggleSelectionsUseCase>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            getPreviousHotMarketUseCase: Provider<HotMarketFilter>,
            betBuilderIsEnableFunction: Provider<BetBuilderIsEnableFunction>,
        ): MatchFragmentViewModelFactory {
            // Only stores the providers and calls no get. Building the factory therefore triggers
            // no dependency resolution and cannot fail on a missing instance; such a failure would
            // only surface later, in create.
            return MatchFragmentViewModelFactory(
                appContext,
                matchAnalyticsManager,
                eventMarketViewStateConverter,
                editBetRepository,
                browsingController,
                marketTooltipsController,
                getSelectionsFromEditedBetUseCase,
                getBetSlipUseCase,
                getToggledSelectionsUseCase,
                velvaRoViewStateConverter,
                boostedOddsViewStateConverter,
                hotBetViewStateConverter,
                featureFlipManager,
                backToTopManager,
                toggleSelectionUseCase,
                toggleMyCombiUseCase,
                coinLocationUseCase,
                getPreviousHotMarketUseCase,
                betBuilderIsEnableFunction,
            )
        }

        /**
         * Takes already resolved instances, so a caller that holds real objects can build a view
         * model without wrapping them in Providers. This method has no JvmStatic, so Java code
         * must call it through Companion.
         */
        fun createInstance(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            eventMarketViewStateConverter: EventMarketViewStateConverter,
            editBetRepository: EditBetRepository,
            browsingController: MatchCategoryState,
            marketTooltipsController: MarketTooltipManager,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            velvaRoViewStateConverter: VelvaRoViewStateConverter,
            boostedOddsViewStateConverter: BoostedOddsViewStateConverter,
            hotBetViewStateConverter: HotBetViewStateMapper,
            featureFlipManager: FeatureFlipManager,
            backToTopManager: BackToTopManager,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            toggleMyCombiUseCase: ToggleSelectionsUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            getPreviousHotMarketUseCase: HotMarketFilter,
            betBuilderIsEnableFunction: BetBuilderIsEnableFunction,
            savedStateHandle: SavedStateHandle,
        ): MatchFragmentViewModel {
            // The constructor receives the same nineteen dependencies in provider order, with
            // savedStateHandle last. Any change to the view model's constructor signature must be
            // mirrored here, in create and in the class fields.
            return MatchFragmentViewModel(
                appContext,
                matchAnalyticsManager,
                eventMarketViewStateConverter,
                editBetRepository,
                browsingController,
                marketTooltipsController,
                getSelectionsFromEditedBetUseCase,
                getBetSlipUseCase,
                getToggledSelectionsUseCase,
                velvaRoViewStateConverter,
                boostedOddsViewStateConverter,
                hotBetViewStateConverter,
                featureFlipManager,
                backToTopManager,
                toggleSelectionUseCase,
                toggleMyCombiUseCase,
                coinLocationUseCase,
                getPreviousHotMarketUseCase,
                betBuilderIsEnableFunction,
                savedStateHandle,
            )
        }
    }
}
