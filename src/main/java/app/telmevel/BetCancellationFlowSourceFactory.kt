package app.telmevel

import app.flow.SharedFlowHolder
import dagger.internal.Factory
import javax.inject.Provider

class BetCancellationFlowSourceFactory(
    private val betCancellationRepository: Provider<SharedFlowHolder>
) : Factory<BetCancellationFlowSource> {

    /**
     * Every get() builds a new BetCancellationFlowSource around the instance that Provider returns at that
     * moment.
     */
    override fun get(): BetCancellationFlowSource {
        return createSource(
            betCancellationRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            betCancellationRepository: Provider<SharedFlowHolder>
        ): BetCancellationFlowSourceFactory {
            return BetCancellationFlowSourceFactory(
                betCancellationRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through Provider.
         */
        fun createSource(
            betCancellationRepository: SharedFlowHolder
        ) = BetCancellationFlowSource(
            betCancellationRepository
        )
    }
}
