/*
 * Builds AllBetsViewModel instances from twelve dependencies. The factory stores Provider
 * wrappers, which it gets from its constructor or from create. Each createViewModel call resolves
 * every provider with get() and passes the results to newInstance, which calls the
 * AllBetsViewModel constructor with matching named arguments. The factory caches nothing between
 * calls. Adding a dependency means changing the constructor, create, createViewModel and
 * newInstance together.
 */
package com.jaldavex.offer.allbets.ui

import android.content.Context
import analytics.BettingAnalyticsTracker
import app.eventcard.EventCardViewStateConverter
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import calendar.CalendarPagingSource
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.allbets.data.AllBetsPagingRepository
import pelmevo.EditBetRepository
import inject.Provider

/**
 * Holds providers rather than instances, so no dependency is resolved when the factory is built,
 * only when a view model is created. Some names don't match their types, for example
 * getCalendarUseCase supplies a CalendarPagingSource and allBetsDataSourceProvider supplies an
 * AllBetsPagingRepository, so go by the type when wiring.
 */
internal class AllBetsViewModelFactory(
    private val appContext: Provider<Context>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
    private val eventCardViewStateConverter: Provider<EventCardViewStateConverter>,
    private val getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
    private val scrollController: Provider<ScrollController>,
    private val getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val getCalendarUseCase: Provider<CalendarPagingSource>,
    private val allBetsDataSourceProvider: Provider<AllBetsPagingRepository>,
) {

    /**
     * Calls get() on all twelve providers, in parameter order, on every invocation and passes the
     * results to newInstance. Nothing is kept, so two calls build two separate view models.
     * Whether they share dependency instances depends on what each provider returns.
     */
    fun createViewModel(): AllBetsViewModel = newInstance(
        appContext = appContext.get(),
        editBetRepository = editBetRepository.get(),
        sportAnalyticsManager = sportAnalyticsManager.get(),
        eventCardViewStateConverter = eventCardViewStateConverter.get(),
        getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
        scrollController = scrollController.get(),
        getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
        toggleSelectionUseCase = toggleSelectionUseCase.get(),
        coinLocationUseCase = coinLocationUseCase.get(),
        sportEnumConverter = sportEnumConverter.get(),
        getCalendarUseCase = getCalendarUseCase.get(),
        allBetsDataSourceProvider = allBetsDataSourceProvider.get(),
    )

    /**
     * Static-style entry points: one builds the factory from providers, the other builds a view
     * model from resolved instances.
     */
    companion object {

        // @JvmStatic exposes this as a static method to Java callers. It only forwards the
        // providers to the constructor and calls get() on none of them, so nothing is resolved at
        // this point.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            editBetRepository: Provider<EditBetRepository>,
            sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
            eventCardViewStateConverter: Provider<EventCardViewStateConverter>,
            getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
            scrollController: Provider<ScrollController>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            sportEnumConverter: Provider<SportEnumConverter>,
            getCalendarUseCase: Provider<CalendarPagingSource>,
            allBetsDataSourceProvider: Provider<AllBetsPagingRepository>,
        ): AllBetsViewModelFactory = AllBetsViewModelFactory(
            appContext = appContext,
            editBetRepository = editBetRepository,
            sportAnalyticsManager = sportAnalyticsManager,
            eventCardViewStateConverter = eventCardViewStateConverter,
            getToggledSelectionsUseCase = getToggledSelectionsUseCase,
            scrollController = scrollController,
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            coinLocationUseCase = coinLocationUseCase,
            sportEnumConverter = sportEnumConverter,
            getCalendarUseCase = getCalendarUseCase,
            allBetsDataSourceProvider = allBetsDataSourceProvider,
        )

        // Lets a caller that already holds resolved instances build a view model without any
        // providers. Without @JvmStatic, Java code reaches it through the Companion object.
        fun newInstance(
            appContext: Context,
            editBetRepository: EditBetRepository,
            sportAnalyticsManager: BettingAnalyticsTracker,
            eventCardViewStateConverter: EventCardViewStateConverter,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            scrollController: ScrollController,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            sportEnumConverter: SportEnumConverter,
            getCalendarUseCase: CalendarPagingSource,
            allBetsDataSourceProvider: AllBetsPagingRepository,
        ): AllBetsViewModel = AllBetsViewModel(
            appContext = appContext,
            editBetRepository = editBetRepository,
            sportAnalyticsManager = sportAnalyticsManager,
            eventCardViewStateConverter = eventCardViewStateConverter,
            getToggledSelectionsUseCase = getToggledSelectionsUseCase,
            scrollController = scrollController,
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            coinLocationUseCase = coinLocationUseCase,
            sportEnumConverter = sportEnumConverter,
            getCalendarUseCase = getCalendarUseCase,
            allBetsDataSourceProvider = allBetsDataSourceProvider,
        )
    }
}
