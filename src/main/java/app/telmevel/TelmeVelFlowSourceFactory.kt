package app.telmevel

import app.flow.SharedFlowHolder
import n80.c_2
import n90.a_2

class TelmeVelFlowSourceFactory(
    private val telmeVelRepository: a_2<SharedFlowHolder>
) : c_2<TelmeVelFlowSource> {

    /**
     * Every get() builds a new TelmeVelFlowSource around the instance that a_2 returns at that
     * moment.
     */
    override fun get(): TelmeVelFlowSource {
        return createSource(
            telmeVelRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            telmeVelRepository: a_2<SharedFlowHolder>
        ): TelmeVelFlowSourceFactory {
            return TelmeVelFlowSourceFactory(
                telmeVelRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through a_2.
         */
        fun createSource(
            telmeVelRepository: SharedFlowHolder
        ) = TelmeVelFlowSource(
            telmeVelRepository
        )
    }
}
