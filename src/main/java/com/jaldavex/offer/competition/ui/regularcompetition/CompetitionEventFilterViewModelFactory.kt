package com.jaldavex.offer.competition.ui.regularcompetition

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.cardevent.CardEventDomainMapper
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.data.providers.CompetitionDataSourceSelector
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import pelmevo.PelmeVoRepository
import app.competition.mapper.CompetitionMapper

/**
 * Keeps one n90.a_2 wrapper per dependency and calls get() on each only while building a view
 * model. The SavedStateHandle is the only argument supplied per creation.
 */
class CompetitionEventFilterViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val competitionHeaderConverter: n90.a_2<CompetitionMapper>,
    private val pelmeVoRepository: n90.a_2<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: n90.a_2<GetSelectionsFromEditedBetUseCase>,
    private val competitionCardViewStateConverter: n90.a_2<CompetitionItemsMapper>,
    private val competitionCardDomainConverter: n90.a_2<CardEventDomainMapper>,
    private val getToggledSelectionsUseCase: n90.a_2<ObserveSelectionIdsUseCase>,
    private val toggleSelectionUseCase: n90.a_2<ToggleSelectionUseCase>,
    private val coinLocationUseCase: n90.a_2<GalsaVexCoinAnimator>,
    private val competitionDataSourceProvider: n90.a_2<CompetitionDataSourceSelector>
) {

    /**
     * Every wrapper's get() runs again on each call. Whether two view models share an instance
     * depends on what get() returns, not on this factory.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CompetitionEventFilterViewModel {
        return createViewModel(
            appContext = appContext.get(),
            competitionHeaderConverter = competitionHeaderConverter.get(),
            savedStateHandle = savedStateHandle,
            pelmeVoRepository = pelmeVoRepository.get(),
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
            competitionCardViewStateConverter = competitionCardViewStateConverter.get(),
            competitionCardDomainConverter = competitionCardDomainConverter.get(),
            getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
            toggleSelectionUseCase = toggleSelectionUseCase.get(),
            coinLocationUseCase = coinLocationUseCase.get(),
            competitionDataSourceProvider = competitionDataSourceProvider.get()
        )
    }

    /**
     * The parameter lists mirror the view model's ten dependencies, which exceeds the lint limit
     * on parameter count.
     */
    @Suppress("LongParameterList")
    companion object {
        /**
         * Exposed as a static method so Java callers can reach it without going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            competitionHeaderConverter: n90.a_2<CompetitionMapper>,
            pelmeVoRepository: n90.a_2<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: n90.a_2<GetSelectionsFromEditedBetUseCase>,
            competitionCardViewStateConverter: n90.a_2<CompetitionItemsMapper>,
            competitionCardDomainConverter: n90.a_2<CardEventDomainMapper>,
            getToggledSelectionsUseCase: n90.a_2<ObserveSelectionIdsUseCase>,
            toggleSelectionUseCase: n90.a_2<ToggleSelectionUseCase>,
            coinLocationUseCase: n90.a_2<GalsaVexCoinAnimator>,
            competitionDataSourceProvider: n90.a_2<CompetitionDataSourceSelector>
        ): CompetitionEventFilterViewModelFactory =
            CompetitionEventFilterViewModelFactory(
                appContext,
                competitionHeaderConverter,
                pelmeVoRepository,
                getSelectionsFromEditedBetUseCase,
                competitionCardViewStateConverter,
                competitionCardDomainConverter,
                getToggledSelectionsUseCase,
                toggleSelectionUseCase,
                coinLocationUseCase,
                competitionDataSourceProvider,
            )

        /**
         * Takes already resolved instances, so a view model can be built without the wrappers.
         * Named arguments keep each dependency tied to its constructor parameter even if the
         * constructor's order changes.
         */
        fun createViewModel(
            appContext: Context,
            competitionHeaderConverter: CompetitionMapper,
            savedStateHandle: SavedStateHandle,
            pelmeVoRepository: PelmeVoRepository,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            competitionCardViewStateConverter: CompetitionItemsMapper,
            competitionCardDomainConverter: CardEventDomainMapper,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: GalsaVexCoinAnimator,
            competitionDataSourceProvider: CompetitionDataSourceSelector
        ): CompetitionEventFilterViewModel =
            CompetitionEventFilterViewModel(
                appContext = appContext,
                competitionHeaderConverter = competitionHeaderConverter,
                savedStateHandle = savedStateHandle,
                pelmeVoRepository = pelmeVoRepository,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                competitionCardViewStateConverter = competitionCardViewStateConverter,
                competitionCardDomainConverter = competitionCardDomainConverter,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                competitionDataSourceProvider = competitionDataSourceProvider,
            )
    }
}
