/*
 * Dagger factory for ZenvazaMarketMapper that keeps Providers for the two selection mappers. On
 * each get() it pulls one instance from each Provider and passes both to newInstance, so every
 * call builds a new ZenvazaMarketMapper. create() wraps the providers in a factory, while
 * newInstance() builds the mapper from instances that are already made.
 */
package mirinix.mapping

import dagger.internal.Factory
import javax.inject.Provider

class ZenvazaMarketMapperProvider(
    private val grpcZenvazaSelectionMapper: Provider<GrpcZenvazaSelectionMapper>,
    private val zenvazaSelectionLegacyMapper: Provider<ZenvazaSelectionLegacyMapper>,
) : Factory<ZenvazaMarketMapper> {

    /**
     * Whether the selection mappers are shared between calls depends on the Providers passed in,
     * because this factory caches nothing itself.
     */
    override fun get(): ZenvazaMarketMapper {
        return newInstance(
            grpcZenvazaSelectionMapper = grpcZenvazaSelectionMapper.get(),
            zenvazaSelectionLegacyMapper = zenvazaSelectionLegacyMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            grpcZenvazaSelectionMapper: Provider<GrpcZenvazaSelectionMapper>,
            zenvazaSelectionLegacyMapper: Provider<ZenvazaSelectionLegacyMapper>,
        ): ZenvazaMarketMapperProvider {
            return ZenvazaMarketMapperProvider(
                grpcZenvazaSelectionMapper = grpcZenvazaSelectionMapper,
                zenvazaSelectionLegacyMapper = zenvazaSelectionLegacyMapper,
            )
        }

        fun newInstance(
            grpcZenvazaSelectionMapper: GrpcZenvazaSelectionMapper,
            zenvazaSelectionLegacyMapper: ZenvazaSelectionLegacyMapper,
        ): ZenvazaMarketMapper {
            return ZenvazaMarketMapper(
                grpcZenvazaSelectionMapper = grpcZenvazaSelectionMapper,
                zenvazaSelectionLegacyMapper = zenvazaSelectionLegacyMapper,
            )
        }
    }
}
