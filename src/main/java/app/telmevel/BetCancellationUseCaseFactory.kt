package app.telmevel

import app.flow.SharedFlowHolder
import dagger.internal.Factory
import javax.inject.Provider

class BetCancellationUseCaseFactory(
    private val betCancellationRepository: Provider<SharedFlowHolder>
) : Factory<BetCancellationUseCase> {

    /**
     * Every get() builds a new BetCancellationUseCase around the instance that Provider returns at that
     * moment.
     */
    override fun get(): BetCancellationUseCase {
        return createUseCase(
            betCancellationRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            betCancellationRepository: Provider<SharedFlowHolder>
        ): BetCancellationUseCaseFactory {
            return BetCancellationUseCaseFactory(
                betCancellationRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through Provider.
         */
        fun createUseCase(
            betCancellationRepository: SharedFlowHolder
        ) = BetCancellationUseCase(
            betCancellationRepository
        )
    }
}
