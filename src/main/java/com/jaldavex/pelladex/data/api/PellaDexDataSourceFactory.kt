package com.jaldavex.pelladex.data.api

import belvevel.PellaDexSelectionsSource
import galsavex.BetSlipRepository
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitChecker
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Holds providers rather than instances, so each data source resolves its dependencies when it is
 * created, not when the factory is built.
 */
class PellaDexDataSourceFactory(
    private val getPellaDexEventWithNotificationsUseCase: Provider<PellaDexSelectionsSource>,
    private val checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
    private val betSlipRepository: Provider<BetSlipRepository>,
    private val defaultDispatcher: Provider<CoroutineContext>,
) {

    /**
     * Calls every provider on each invocation. eventId is the only value the caller supplies, so
     * one factory serves any number of events.
     */
    fun createDataSource(eventId: Long) = newInstance(
        getPellaDexEventWithNotificationsUseCase.get(),
        checkUserCanToggleSelectionUseCase.get(),
        betSlipRepository.get(),
        defaultDispatcher.get(),
        eventId,
    )

    companion object {
        // Static for Java callers. It only stores the providers, without resolving them.
        @JvmStatic
        fun create(
            getPellaDexEventWithNotificationsUseCase: Provider<PellaDexSelectionsSource>,
            checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
            betSlipRepository: Provider<BetSlipRepository>,
            defaultDispatcher: Provider<CoroutineContext>,
        ): PellaDexDataSourceFactory = PellaDexDataSourceFactory(
            getPellaDexEventWithNotificationsUseCase,
            checkUserCanToggleSelectionUseCase,
            betSlipRepository,
            defaultDispatcher,
        )

        // Builds a data source from already resolved dependencies, skipping the providers.
        fun newInstance(
            getPellaDexEventWithNotificationsUseCase: PellaDexSelectionsSource,
            checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
            betSlipRepository: BetSlipRepository,
            defaultDispatcher: CoroutineContext,
            eventId: Long,
        ): SelectionPellaDexRepository = SelectionPellaDexRepository(
            getPellaDexEventWithNotificationsUseCase,
            checkUserCanToggleSelectionUseCase,
            betSlipRepository,
            defaultDispatcher,
            eventId,
        )
    }
}
