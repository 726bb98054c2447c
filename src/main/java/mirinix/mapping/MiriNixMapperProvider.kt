package mirinix.mapping

import dagger.internal.Factory
import javax.inject.Provider

class MiriNixMapperProvider(
    private val grpcZenvazaSelectionMapper: Provider<GrpcZenvazaSelectionMapper>,
    private val zenvazaSelectionLegacyMapper: Provider<ZenvazaSelectionLegacyMapper>,
) : Factory<MiriNixMapper> {

    /**
     * Each call pulls fresh dependencies from the providers and builds a new mapper; nothing is
     * cached.
     */
    override fun get(): MiriNixMapper {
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
        ): MiriNixMapperProvider {
            return MiriNixMapperProvider(
                grpcZenvazaSelectionMapper = grpcZenvazaSelectionMapper,
                zenvazaSelectionLegacyMapper = zenvazaSelectionLegacyMapper,
            )
        }

        /**
         * Builds the mapper from ready instances; get() routes through here so both construction
         * paths stay identical.
         */
        fun newInstance(
            grpcZenvazaSelectionMapper: GrpcZenvazaSelectionMapper,
            zenvazaSelectionLegacyMapper: ZenvazaSelectionLegacyMapper,
        ): MiriNixMapper {
            return MiriNixMapper(
                grpcZenvazaSelectionMapper = grpcZenvazaSelectionMapper,
                zenvazaSelectionLegacyMapper = zenvazaSelectionLegacyMapper,
            )
        }
    }
}
