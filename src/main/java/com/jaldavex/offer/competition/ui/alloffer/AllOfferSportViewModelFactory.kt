/*
 * Builds AllOfferSportViewModel instances by combining thirteen injected providers with a
 * SavedStateHandle that is supplied only when a view model is created. The factory holds providers
 * rather than resolved objects, so each createViewModel call resolves every dependency again
 * through get(). Whether two view models share an instance therefore depends on how each provider
 * is bound. The companion's create builds the factory from providers. createViewModel reaches the
 * view model constructor only through newViewModel, so the argument order there must follow that
 * constructor.
 */
package com.jaldavex.offer.competition.ui.alloffer

import android.content.Context
import analytics.BettingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import pelmevo.EditBetRepository
import competition.analytics.CompetitionPageAnalytics
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.base.CompetitionPager
import javax.inject.Provider
import offer.paging.AllOfferPagingSource

/**
 * Every constructor parameter is a Provider rather than a value, so building the factory resolves
 * nothing and defers all resolution to createViewModel.
 */
class AllOfferSportViewModelFactory(private val appContext: Provider<Context>, private val
    competitionAnalyticsManager: Provider<CompetitionPageAnalytics>, private val analyticsManager:
    Provider<BettingAnalyticsTracker>, private val scrollController: Provider<ScrollController>,
    private val competitionCardViewStateConverter: Provider<CompetitionItemsMapper>, private val
    editBetRepository: Provider<EditBetRepository>, private val getSelectionsFromEditedBetUseCase:
    Provider<GetSelectionsFromEditedBetUseCase>, private val getToggledSelectionsUseCase:
    Provider<ObserveSelectionIdsUseCase>, private val toggleSelectionUseCase:
    Provider<ToggleSelectionUseCase>, private val coinLocationUseCase:
    Provider<BetSlipCoinAnimator>, private val sportEnumConverter:
    Provider<SportEnumConverter>, private val baseEventListDataSourceProvider:
    Provider<CompetitionPager>, private val getAllOfferUseCase:
    Provider<AllOfferPagingSource>) {
    /**
     * Calls get() on each provider from left to right and passes the handle through unchanged,
     * placing it seventh, between editBetRepository and getSelectionsFromEditedBetUseCase, to
     * match newViewModel. If any get() throws, no view model is produced.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): AllOfferSportViewModel =
        newViewModel(appContext.get(),
        competitionAnalyticsManager.get(), analyticsManager.get(), scrollController.get(),
        competitionCardViewStateConverter.get(), editBetRepository.get(), savedStateHandle,
        getSelectionsFromEditedBetUseCase.get(), getToggledSelectionsUseCase.get(),
        toggleSelectionUseCase.get(), coinLocationUseCase.get(), sportEnumConverter.get(),
        baseEventListDataSourceProvider.get(), getAllOfferUseCase.get()) 
    companion object {
        // Static entry point that stores the thirteen providers in a new factory without calling
        // any of them, keeping the constructor's parameter order.
        @JvmStatic
        public fun create(appContext: Provider<Context>, competitionAnalyticsManager:
            Provider<CompetitionPageAnalytics>, analyticsManager:
            Provider<BettingAnalyticsTracker>, scrollController: Provider<ScrollController>,
            competitionCardViewStateConverter: Provider<CompetitionItemsMapper>, editBetRepository:
            Provider<EditBetRepository>, getSelectionsFromEditedBetUseCase:
            Provider<GetSelectionsFromEditedBetUseCase>, getToggledSelectionsUseCase:
            Provider<ObserveSelectionIdsUseCase>, toggleSelectionUseCase:
            Provider<ToggleSelectionUseCase>, coinLocationUseCase:
            Provider<BetSlipCoinAnimator>, sportEnumConverter: Provider<SportEnumConverter>,
            baseEventListDataSourceProvider: Provider<CompetitionPager>, getAllOfferUseCase:
            Provider<AllOfferPagingSource>): AllOfferSportViewModelFactory =
            AllOfferSportViewModelFactory(appContext, competitionAnalyticsManager, analyticsManager,
            scrollController, competitionCardViewStateConverter, editBetRepository,
            getSelectionsFromEditedBetUseCase, getToggledSelectionsUseCase, toggleSelectionUseCase,
            coinLocationUseCase, sportEnumConverter, baseEventListDataSourceProvider,
            getAllOfferUseCase) 
        // Takes already-resolved dependencies plus the handle and forwards them in the same order
        // to the AllOfferSportViewModel constructor, so it can also be called with hand-built
        // objects and no providers. Unlike create, it has no @JvmStatic, so Java code must reach
        // it through Companion.
        public fun newViewModel(appContext: Context, competitionAnalyticsManager:
            CompetitionPageAnalytics, analyticsManager: BettingAnalyticsTracker, scrollController:
            ScrollController, competitionCardViewStateConverter: CompetitionItemsMapper,
            editBetRepository: EditBetRepository, savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase, toggleSelectionUseCase:
            ToggleSelectionUseCase, coinLocationUseCase: BetSlipCoinAnimator,
            sportEnumConverter: SportEnumConverter, baseEventListDataSourceProvider:
            CompetitionPager, getAllOfferUseCase: AllOfferPagingSource):
            AllOfferSportViewModel = AllOfferSportViewModel(appContext,
            competitionAnalyticsManager, analyticsManager, scrollController,
            competitionCardViewStateConverter, editBetRepository, savedStateHandle,
            getSelectionsFromEditedBetUseCase, getToggledSelectionsUseCase, toggleSelectionUseCase,
            coinLocationUseCase, sportEnumConverter, baseEventListDataSourceProvider,
            getAllOfferUseCase) 
    }
}
