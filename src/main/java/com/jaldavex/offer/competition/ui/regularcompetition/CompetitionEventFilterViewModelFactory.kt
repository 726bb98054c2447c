/*
 * Builds CompetitionEventFilterViewModel instances from ten injected providers plus a
 * SavedStateHandle given at creation time. Callers get a factory through the companion create,
 * which only forwards the providers to the constructor, then call createViewModel once per view
 * model. That method resolves every provider at that moment and hands the results, with the
 * handle, to the companion createViewModel, which passes each argument by name to the view model
 * constructor. The factory holds no state beyond the providers, so one instance can build any
 * number of view models.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.cardevent.CardEventDomainMapper
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.data.providers.CompetitionDataSourceSelector
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import pelmevo.EditBetRepository
import app.competition.mapper.CompetitionMapper

/**
 * Keeps one javax.inject.Provider wrapper per dependency and calls get() on each only while building a view
 * model. The SavedStateHandle is the only argument supplied per creation.
 */
class CompetitionEventFilterViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val competitionHeaderConverter: javax.inject.Provider<CompetitionMapper>,
    private val editBetRepository: javax.inject.Provider<EditBetRepository>,
    private val getSelectionsFromEditedBetUseCase: javax.inject.Provider<GetSelectionsFromEditedBetUseCase>,
    private val competitionCardViewStateConverter: javax.inject.Provider<CompetitionItemsMapper>,
    private val competitionCardDomainConverter: javax.inject.Provider<CardEventDomainMapper>,
    private val getToggledSelectionsUseCase: javax.inject.Provider<ObserveSelectionIdsUseCase>,
    private val toggleSelectionUseCase: javax.inject.Provider<ToggleSelectionUseCase>,
    private val coinLocationUseCase: javax.inject.Provider<BetSlipCoinAnimator>,
    private val competitionDataSourceProvider: javax.inject.Provider<CompetitionDataSourceSelector>
) {

    /**
     * Calls get() on all ten providers on every invocation, so whether two view models share a
     * dependency depends on how each provider is bound; if any get() throws, creation fails before
     * a view model exists.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CompetitionEventFilterViewModel {
        // Named arguments keep each value on the right parameter even though savedStateHandle sits
        // third in the companion overload's parameter order.
        return createViewModel(
            appContext = appContext.get(),
            competitionHeaderConverter = competitionHeaderConverter.get(),
            savedStateHandle = savedStateHandle,
            editBetRepository = editBetRepository.get(),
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
     * Suppresses the long-parameter-list warning for the companion, whose create and
     * createViewModel take ten and eleven parameters.
     */
    @Suppress("LongParameterList")
    companion object {
        /**
         * Lets Java callers invoke create as a static method; the providers are passed
         * positionally, so their order must match the constructor's.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            competitionHeaderConverter: javax.inject.Provider<CompetitionMapper>,
            editBetRepository: javax.inject.Provider<EditBetRepository>,
            getSelectionsFromEditedBetUseCase: javax.inject.Provider<GetSelectionsFromEditedBetUseCase>,
            competitionCardViewStateConverter: javax.inject.Provider<CompetitionItemsMapper>,
            competitionCardDomainConverter: javax.inject.Provider<CardEventDomainMapper>,
            getToggledSelectionsUseCase: javax.inject.Provider<ObserveSelectionIdsUseCase>,
            toggleSelectionUseCase: javax.inject.Provider<ToggleSelectionUseCase>,
            coinLocationUseCase: javax.inject.Provider<BetSlipCoinAnimator>,
            competitionDataSourceProvider: javax.inject.Provider<CompetitionDataSourceSelector>
        ): CompetitionEventFilterViewModelFactory =
            CompetitionEventFilterViewModelFactory(
                appContext,
                competitionHeaderConverter,
                editBetRepository,
                getSelectionsFromEditedBetUseCase,
                competitionCardViewStateConverter,
                competitionCardDomainConverter,
                getToggledSelectionsUseCase,
                toggleSelectionUseCase,
                coinLocationUseCase,
                competitionDataSourceProvider,
            )

        /**
         * Takes already resolved dependencies instead of providers, so a view model can be built
         * without a factory instance; it only passes each argument by name to the constructor.
         */
        fun createViewModel(
            appContext: Context,
            competitionHeaderConverter: CompetitionMapper,
            savedStateHandle: SavedStateHandle,
            editBetRepository: EditBetRepository,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            competitionCardViewStateConverter: CompetitionItemsMapper,
            competitionCardDomainConverter: CardEventDomainMapper,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            competitionDataSourceProvider: CompetitionDataSourceSelector
        ): CompetitionEventFilterViewModel =
            CompetitionEventFilterViewModel(
                appContext = appContext,
                competitionHeaderConverter = competitionHeaderConverter,
                savedStateHandle = savedStateHandle,
                editBetRepository = editBetRepository,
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
