package com.jaldavex.offer.competition.ui.pinnedcompetition

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.BettingAnalyticsTracker
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.base.CompetitionPager
import competition.analytics.CompetitionPageAnalytics
import pelmevo.PelmeVoRepository
import n90.a_2
import offer.paging.PinnedCompetitionPagingSource

/**
 * Holds an a_2 per dependency rather than the dependency itself. get() is called on each one every
 * time createViewModel runs. The SavedStateHandle is not held here because it differs for every
 * view model.
 */
class PinnedCompetitionsViewModelDelegateFactory internal constructor(
    private val appContext: a_2<Context>,
    private val competitionAnalyticsManager: a_2<CompetitionPageAnalytics>,
    private val analyticsManager: a_2<BettingAnalyticsTracker>,
    private val scrollController: a_2<ScrollController>,
    private val getToggledSelectionsUseCase: a_2<ObserveSelectionIdsUseCase>,
    private val toggleSelectionUseCase: a_2<ToggleSelectionUseCase>,
    private val competitionCardViewStateConverter: a_2<CompetitionItemsMapper>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: a_2<GetSelectionsFromEditedBetUseCase>,
    private val imageHelperInject: a_2<FlagResources>,
    private val coinLocationUseCase: a_2<GalsaVexCoinAnimator>,
    private val sportEnumConverter: a_2<SportEnumConverter>,
    private val baseEventListDataSourceProvider: a_2<CompetitionPager>,
    private val pagingUseCase: a_2<PinnedCompetitionPagingSource>,
) {

    /**
     * Every call builds a new view model from the handle it is given. The handle goes in as the
     * ninth argument, matching its position in the view model constructor.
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
            pelmeVoRepository.get(),
            savedStateHandle,
            getSelectionsFromEditedBetUseCase.get(),
            imageHelperInject.get(),
            coinLocationUseCase.get(),
            sportEnumConverter.get(),
            baseEventListDataSourceProvider.get(),
            pagingUseCase.get(),
        )

    companion object {

        // Takes the same wrappers as the constructor, in the same order, without a
        // SavedStateHandle.
        @JvmStatic
        internal fun create(
            appContext: a_2<Context>,
            competitionAnalyticsManager: a_2<CompetitionPageAnalytics>,
            analyticsManager: a_2<BettingAnalyticsTracker>,
            scrollController: a_2<ScrollController>,
            getToggledSelectionsUseCase: a_2<ObserveSelectionIdsUseCase>,
            toggleSelectionUseCase: a_2<ToggleSelectionUseCase>,
            competitionCardViewStateConverter: a_2<CompetitionItemsMapper>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: a_2<GetSelectionsFromEditedBetUseCase>,
            imageHelperInject: a_2<FlagResources>,
            coinLocationUseCase: a_2<GalsaVexCoinAnimator>,
            sportEnumConverter: a_2<SportEnumConverter>,
            baseEventListDataSourceProvider: a_2<CompetitionPager>,
            pagingUseCase: a_2<PinnedCompetitionPagingSource>,
        ): PinnedCompetitionsViewModelDelegateFactory = PinnedCompetitionsViewModelDelegateFactory(
            appContext,
            competitionAnalyticsManager,
            analyticsManager,
            scrollController,
            getToggledSelectionsUseCase,
            toggleSelectionUseCase,
            competitionCardViewStateConverter,
            pelmeVoRepository,
            getSelectionsFromEditedBetUseCase,
            imageHelperInject,
            coinLocationUseCase,
            sportEnumConverter,
            baseEventListDataSourceProvider,
            pagingUseCase,
        )

        // Builds the view model directly from concrete instances, with no a_2 lookups. The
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
            pelmeVoRepository: PelmeVoRepository,
            savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            imageHelperInject: FlagResources,
            coinLocationUseCase: GalsaVexCoinAnimator,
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
            pelmeVoRepository,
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
