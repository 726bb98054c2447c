/*
 * Builds PinnedCompetitionsViewModel instances on demand from fourteen Provider-backed
 * dependencies plus a SavedStateHandle supplied per call. create is the static entry point that
 * wraps the providers into a factory. createViewModel resolves each provider and forwards the
 * results, with the handle, to newInstance, which calls the view model constructor.
 * DelegatingPinnedCompetitionsViewModelFactory sits in front of createViewModel to expose it as
 * PinnedCompetitionsViewModel.Factory. The constructor, create, createViewModel and newInstance
 * must list the same dependencies in matching order.
 */
package com.jaldavex.offer.competition.ui.pinnedcompetition

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.BettingAnalyticsTracker
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.base.CompetitionPager
import competition.analytics.CompetitionPageAnalytics
import pelmevo.EditBetRepository
import javax.inject.Provider
import offer.paging.PinnedCompetitionPagingSource

/**
 * Holds an Provider per dependency rather than the dependency itself. get() is called on each one every
 * time createViewModel runs. The SavedStateHandle is not held here because it differs for every
 * view model.
 */
class PinnedCompetitionsViewModelDelegateFactory internal constructor(
    private val appContext: Provider<Context>,
    private val competitionAnalyticsManager: Provider<CompetitionPageAnalytics>,
    private val analyticsManager: Provider<BettingAnalyticsTracker>,
    private val scrollController: Provider<ScrollController>,
    private val getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val competitionCardViewStateConverter: Provider<CompetitionItemsMapper>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    private val imageHelperInject: Provider<FlagResources>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val baseEventListDataSourceProvider: Provider<CompetitionPager>,
    private val pagingUseCase: Provider<PinnedCompetitionPagingSource>,
) {

    /**
     * Resolves the providers in constructor order and inserts the caller's handle ninth, between
     * editBetRepository and getSelectionsFromEditedBetUseCase, where the view model constructor
     * expects it. The view model reads "pinnedCompetition" from that handle during construction,
     * so a handle without that entry makes this call throw. Whether each get() yields a new or
     * shared instance is decided by the provider, not here.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PinnedCompetitionsViewModel =
        newInstance(
            appContext.get(),
            competitionAnalyticsManager.get(),
            analyticsManager.get(),
            scrollController.get(),
            getToggledSelectionsUseCase.get(),
            toggleSelectionUseCase.get(),
            competitionCardViewStateConverter.get(),
            editBetRepository.get(),
            savedStateHandle,
            getSelectionsFromEditedBetUseCase.get(),
            imageHelperInject.get(),
            coinLocationUseCase.get(),
            sportEnumConverter.get(),
            baseEventListDataSourceProvider.get(),
            pagingUseCase.get(),
        )

    /**
     * Static helpers; neither keeps any state of its own.
     */
    companion object {

        // Only forwards its arguments to the internal constructor in the same order, producing a
        // factory that holds the providers unresolved. Nothing is fetched until createViewModel
        // runs, so building the factory performs no dependency lookups.
        @JvmStatic
        internal fun create(
            appContext: Provider<Context>,
            competitionAnalyticsManager: Provider<CompetitionPageAnalytics>,
            analyticsManager: Provider<BettingAnalyticsTracker>,
            scrollController: Provider<ScrollController>,
            getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            competitionCardViewStateConverter: Provider<CompetitionItemsMapper>,
            editBetRepository: Provider<EditBetRepository>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            imageHelperInject: Provider<FlagResources>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            sportEnumConverter: Provider<SportEnumConverter>,
            baseEventListDataSourceProvider: Provider<CompetitionPager>,
            pagingUseCase: Provider<PinnedCompetitionPagingSource>,
        ): PinnedCompetitionsViewModelDelegateFactory = PinnedCompetitionsViewModelDelegateFactory(
            appContext,
            competitionAnalyticsManager,
            analyticsManager,
            scrollController,
            getToggledSelectionsUseCase,
            toggleSelectionUseCase,
            competitionCardViewStateConverter,
            editBetRepository,
            getSelectionsFromEditedBetUseCase,
            imageHelperInject,
            coinLocationUseCase,
            sportEnumConverter,
            baseEventListDataSourceProvider,
            pagingUseCase,
        )

        // Builds the view model directly from concrete instances, with no Provider lookups. The
        // argument order mirrors the PinnedCompetitionsViewModel constructor exactly, so any
        // constructor change has to be repeated here, in createViewModel, and in create.
        internal fun newInstance(
            appContext: Context,
            competitionAnalyticsManager: CompetitionPageAnalytics,
            analyticsManager: BettingAnalyticsTracker,
            scrollController: ScrollController,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            competitionCardViewStateConverter: CompetitionItemsMapper,
            editBetRepository: EditBetRepository,
            savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            imageHelperInject: FlagResources,
            coinLocationUseCase: BetSlipCoinAnimator,
            sportEnumConverter: SportEnumConverter,
            baseEventListDataSourceProvider: CompetitionPager,
            pagingUseCase: PinnedCompetitionPagingSource,
        ): PinnedCompetitionsViewModel = PinnedCompetitionsViewModel(
            appContext,
            competitionAnalyticsManager,
            analyticsManager,
            scrollController,
            getToggledSelectionsUseCase,
            toggleSelectionUseCase,
            competitionCardViewStateConverter,
            editBetRepository,
            savedStateHandle,
            getSelectionsFromEditedBetUseCase,
            imageHelperInject,
            coinLocationUseCase,
            sportEnumConverter,
            baseEventListDataSourceProvider,
            pagingUseCase,
        )
    }
}
