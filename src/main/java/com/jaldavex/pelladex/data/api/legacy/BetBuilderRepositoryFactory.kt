/*
 * Builds per-event BetBuilderRepository instances. createFactory stores five providers. The member
 * createRepository calls get on each of them every time and forwards the instances plus the
 * eventId to the companion createRepository, the one place the repository constructor is called.
 * Each repository sets up its own poller and subscribes to its relay at construction, so every
 * call creates independent state.
 */
package com.jaldavex.pelladex.data.api.legacy

import galsavex.BetSlipRepository
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitChecker
import com.jaldavex.sdk.polling.PollerFactory
import errorreporting.ExceptionReporter

class BetBuilderRepositoryFactory(
    private val betBuilderApiClient: javax.inject.Provider<BetBuilderLegacyRepository>,
    private val checkUserCanToggleSelectionUseCase: javax.inject.Provider<BetSlipLimitChecker>,
    private val exceptionLogger: javax.inject.Provider<ExceptionReporter>,
    private val betSlipRepository: javax.inject.Provider<BetSlipRepository>,
    private val pollingProvider: javax.inject.Provider<PollerFactory>
) {

    fun createRepository(eventId: Long): BetBuilderRepository {
        // Six arguments select the companion overload rather than this one-argument method, so
        // this is not recursion.
        return createRepository(
            betBuilderApiClient.get(),
            checkUserCanToggleSelectionUseCase.get(),
            exceptionLogger.get(),
            betSlipRepository.get(),
            pollingProvider.get(),
            eventId
        )
    }

    companion object {
        @JvmStatic
        fun createFactory(
            betBuilderApiClient: javax.inject.Provider<BetBuilderLegacyRepository>,
            checkUserCanToggleSelectionUseCase: javax.inject.Provider<BetSlipLimitChecker>,
            exceptionLogger: javax.inject.Provider<ExceptionReporter>,
            betSlipRepository: javax.inject.Provider<BetSlipRepository>,
            pollingProvider: javax.inject.Provider<PollerFactory>
        ): BetBuilderRepositoryFactory {
            return BetBuilderRepositoryFactory(
                betBuilderApiClient,
                checkUserCanToggleSelectionUseCase,
                exceptionLogger,
                betSlipRepository,
                pollingProvider
            )
        }

        fun createRepository(
            betBuilderApiClient: BetBuilderLegacyRepository,
            checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
            exceptionLogger: ExceptionReporter,
            betSlipRepository: BetSlipRepository,
            pollingProvider: PollerFactory,
            eventId: Long
        ): BetBuilderRepository {
            // The argument order must match the BetBuilderRepository constructor, which takes
            // pollingProvider before eventId.
            return BetBuilderRepository(
                betBuilderApiClient, checkUserCanToggleSelectionUseCase, exceptionLogger, betSlipRepository,
                pollingProvider, eventId
            )
        }
    }
}
