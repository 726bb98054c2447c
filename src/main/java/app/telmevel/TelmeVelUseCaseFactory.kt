package app.telmevel

import app.flow.SharedFlowHolder
import dagger.internal.Factory
import javax.inject.Provider

class TelmeVelUseCaseFactory(
    private val telmeVelRepository: Provider<SharedFlowHolder>
) : Factory<TelmeVelUseCase> {

    /**
     * Every get() builds a new TelmeVelUseCase around the instance that Provider returns at that
     * moment.
     */
    override fun get(): TelmeVelUseCase {
        return createUseCase(
            telmeVelRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            telmeVelRepository: Provider<SharedFlowHolder>
        ): TelmeVelUseCaseFactory {
            return TelmeVelUseCaseFactory(
                telmeVelRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through Provider.
         */
        fun createUseCase(
            telmeVelRepository: SharedFlowHolder
        ) = TelmeVelUseCase(
            telmeVelRepository
        )
    }
}
