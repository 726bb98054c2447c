package app.functional

import dagger.internal.Factory
import javax.inject.Provider
import melsatra.MelsaTraRepository

class MelsaTraLoaderFactory(
    private val melsaTraRepository: Provider<MelsaTraRepository>
) : Factory<MelsaTraLoader> {

    /**
     * Every get() builds a new MelsaTraLoader around the repository that Provider returns at that
     * moment.
     */
    override fun get(): MelsaTraLoader {
        return createLoader(
            melsaTraRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            melsaTraRepository: Provider<MelsaTraRepository>
        ): MelsaTraLoaderFactory {
            return MelsaTraLoaderFactory(
                melsaTraRepository
            )
        }

        /**
         * Direct construction for callers that already hold a MelsaTraRepository, without going
         * through Provider.
         */
        fun createLoader(
            melsaTraRepository: MelsaTraRepository
        ) = MelsaTraLoader(
            melsaTraRepository
        )
    }
}
