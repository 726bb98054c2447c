/*
 * Builds a SelectionBetBuilderRepository for one event id from four injected providers. The static
 * create only stores the providers. createDataSource resolves them at call time and passes them,
 * with the event id last, to newInstance, which calls the repository constructor in that same
 * order.
 */
package com.jaldavex.pelladex.data.api

import belvevel.BetBuilderSelectionsSource
import galsavex.BetSlipRepository
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitChecker
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class BetBuilderDataSourceFactory(
    private val getBetBuilderEventWithNotificationsUseCase: Provider<BetBuilderSelectionsSource>,
    private val checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
    private val betSlipRepository: Provider<BetSlipRepository>,
    private val defaultDispatcher: Provider<CoroutineContext>,
) {

    /**
     * Every call resolves the providers again and returns a new repository bound to eventId, so
     * two calls with the same id give two separate instances.
     */
    fun createDataSource(eventId: Long) = newInstance(
        getBetBuilderEventWithNotificationsUseCase.get(),
        checkUserCanToggleSelectionUseCase.get(),
        betSlipRepository.get(),
        defaultDispatcher.get(),
        eventId,
    )

    companion object {
        @JvmStatic
        fun create(
            getBetBuilderEventWithNotificationsUseCase: Provider<BetBuilderSelectionsSource>,
            checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
            betSlipRepository: Provider<BetSlipRepository>,
            defaultDispatcher: Provider<CoroutineContext>,
        ): BetBuilderDataSourceFactory = BetBuilderDataSourceFactory(
            getBetBuilderEventWithNotificationsUseCase,
            checkUserCanToggleSelectionUseCase,
            betSlipRepository,
            defaultDispatcher,
        )

        // Takes ready instances, so a repository can be built with no providers at all. The
        // arguments are positional, so their order must stay in step with the repository
        // constructor.
        fun newInstance(
            getBetBuilderEventWithNotificationsUseCase: BetBuilderSelectionsSource,
            checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
            betSlipRepository: BetSlipRepository,
            defaultDispatcher: CoroutineContext,
            eventId: Long,
        ): SelectionBetBuilderRepository = SelectionBetBuilderRepository(
            getBetBuilderEventWithNotificationsUseCase,
            checkUserCanToggleSelectionUseCase,
            betSlipRepository,
            defaultDispatcher,
            eventId,
        )
    }
}
