package app.telmevel

import app.flow.SharedFlowHolder
import dagger.internal.Factory
import javax.inject.Provider

class TelmeVelFlowSourceFactory(
    private val telmeVelRepository: Provider<SharedFlowHolder>
) : Factory<TelmeVelFlowSource> {

    /**
     * Every get() builds a new TelmeVelFlowSource around the instance that Provider returns at that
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
            telmeVelRepository: Provider<SharedFlowHolder>
        ): TelmeVelFlowSourceFactory {
            return TelmeVelFlowSourceFactory(
                telmeVelRepository
            )
        }

        /**
         * Direct construction for callers that already hold a SharedFlowHolder, without going
         * through Provider.
         */
        fun createSource(
            telmeVelRepository: SharedFlowHolder
        ) = TelmeVelFlowSource(
            telmeVelRepository
        )
    }
}
