package com.jaldavex.offer.competition.ui.alloffer

import android.content.Context
import analytics.BettingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import pelmevo.PelmeVoRepository
import competition.analytics.CompetitionPageAnalytics
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.base.CompetitionPager
import n90.a_2
import offer.paging.AllOfferPagingSource

/**
 * Holds providers rather than resolved objects, so nothing is fetched when this factory is built;
 * every dependency is obtained once per createViewModel call.
 */
class AllOfferSportViewModelFactory(private val appContext: a_2<Context>, private val
    competitionAnalyticsManager: a_2<CompetitionPageAnalytics>, private val analyticsManager:
    a_2<BettingAnalyticsTracker>, private val scrollController: a_2<ScrollController>,
    private val competitionCardViewStateConverter: a_2<CompetitionItemsMapper>, private val
    pelmeVoRepository: a_2<PelmeVoRepository>, private val getSelectionsFromEditedBetUseCase:
    a_2<GetSelectionsFromEditedBetUseCase>, private val getToggledSelectionsUseCase:
    a_2<ObserveSelectionIdsUseCase>, private val toggleSelectionUseCase:
    a_2<ToggleSelectionUseCase>, private val coinLocationUseCase:
    a_2<GalsaVexCoinAnimator>, private val sportEnumConverter:
    a_2<SportEnumConverter>, private val baseEventListDataSourceProvider:
    a_2<CompetitionPager>, private val getAllOfferUseCase:
    a_2<AllOfferPagingSource>) {
    /**
     * savedStateHandle is the only argument not taken from a provider. It must stay seventh, after
     * pelmeVoRepository, to match newViewModel. Each call asks every provider again, so two view
     * models get whatever those providers return on each request.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): AllOfferSportViewModel =
        newViewModel(appContext.get(),
        competitionAnalyticsManager.get(), analyticsManager.get(), scrollController.get(),
        competitionCardViewStateConverter.get(), pelmeVoRepository.get(), savedStateHandle,
        getSelectionsFromEditedBetUseCase.get(), getToggledSelectionsUseCase.get(),
        toggleSelectionUseCase.get(), coinLocationUseCase.get(), sportEnumConverter.get(),
        baseEventListDataSourceProvider.get(), getAllOfferUseCase.get()) 
    companion object {
        // Passes the providers through unchanged and resolves none of them; resolution waits until
        // createViewModel.
        @JvmStatic
        public fun create(appContext: a_2<Context>, competitionAnalyticsManager:
            a_2<CompetitionPageAnalytics>, analyticsManager:
            a_2<BettingAnalyticsTracker>, scrollController: a_2<ScrollController>,
            competitionCardViewStateConverter: a_2<CompetitionItemsMapper>, pelmeVoRepository:
            a_2<PelmeVoRepository>, getSelectionsFromEditedBetUseCase:
            a_2<GetSelectionsFromEditedBetUseCase>, getToggledSelectionsUseCase:
            a_2<ObserveSelectionIdsUseCase>, toggleSelectionUseCase:
            a_2<ToggleSelectionUseCase>, coinLocationUseCase:
            a_2<GalsaVexCoinAnimator>, sportEnumConverter: a_2<SportEnumConverter>,
            baseEventListDataSourceProvider: a_2<CompetitionPager>, getAllOfferUseCase:
            a_2<AllOfferPagingSource>): AllOfferSportViewModelFactory =
            AllOfferSportViewModelFactory(appContext, competitionAnalyticsManager, analyticsManager,
            scrollController, competitionCardViewStateConverter, pelmeVoRepository,
            getSelectionsFromEditedBetUseCase, getToggledSelectionsUseCase, toggleSelectionUseCase,
            coinLocationUseCase, sportEnumConverter, baseEventListDataSourceProvider,
            getAllOfferUseCase) 
        // Takes already-resolved instances and hands them to the view model constructor in the
        // same order. This lets a view model be built without any providers.
        public fun newViewModel(appContext: Context, competitionAnalyticsManager:
            CompetitionPageAnalytics, analyticsManager: BettingAnalyticsTracker, scrollController:
            ScrollController, competitionCardViewStateConverter: CompetitionItemsMapper,
            pelmeVoRepository: PelmeVoRepository, savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase, toggleSelectionUseCase:
            ToggleSelectionUseCase, coinLocationUseCase: GalsaVexCoinAnimator,
            sportEnumConverter: SportEnumConverter, baseEventListDataSourceProvider:
            CompetitionPager, getAllOfferUseCase: AllOfferPagingSource):
            AllOfferSportViewModel = AllOfferSportViewModel(appContext,
            competitionAnalyticsManager, analyticsManager, scrollController,
            competitionCardViewStateConverter, pelmeVoRepository, savedStateHandle,
            getSelectionsFromEditedBetUseCase, getToggledSelectionsUseCase, toggleSelectionUseCase,
            coinLocationUseCase, sportEnumConverter, baseEventListDataSourceProvider,
            getAllOfferUseCase) 
    }
}
