package app.telmevel

import app.flow.SharedFlowHolder
import n80.c_2
import n90.a_2

class TelmeVelUseCaseFactory(
    private val telmeVelRepository: a_2<SharedFlowHolder>
) : c_2<TelmeVelUseCase> {

    /**
     * Every get() builds a new TelmeVelUseCase around the instance that a_2 returns at that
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
            telmeVelRepository: a_2<SharedFlowHolder>
        ): TelmeVelUseCaseFactory {
            return TelmeVelUseCaseFactory(
                telmeVelRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through a_2.
         */
        fun createUseCase(
            telmeVelRepository: SharedFlowHolder
        ) = TelmeVelUseCase(
            telmeVelRepository
        )
    }
}
