package app.functional

import n80.c_2
import n90.a_2
import melsatra.MelsaTraRepository

class MelsaTraLoaderFactory(
    private val melsaTraRepository: a_2<MelsaTraRepository>
) : c_2<MelsaTraLoader> {

    /**
     * Every get() builds a new MelsaTraLoader around the repository that a_2 returns at that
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
            melsaTraRepository: a_2<MelsaTraRepository>
        ): MelsaTraLoaderFactory {
            return MelsaTraLoaderFactory(
                melsaTraRepository
            )
        }

        /**
         * Direct construction for callers that already hold a MelsaTraRepository, without going
         * through a_2.
         */
        fun createLoader(
            melsaTraRepository: MelsaTraRepository
        ) = MelsaTraLoader(
            melsaTraRepository
        )
    }
}
