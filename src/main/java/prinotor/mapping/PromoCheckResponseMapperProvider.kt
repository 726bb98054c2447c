/*
 * Dagger factory for PromoCheckResponseMapper. get resolves the Moshi and CodeStatusMapper
 * providers on each call and passes both to createMapper, so each call yields a new mapper.
 */
package prinotor.mapping

import com.squareup.moshi.Moshi

class PromoCheckResponseMapperProvider(
    private val moshi: javax.inject.Provider<Moshi>,
    private val promoErrorTypeDomainMapper: javax.inject.Provider<CodeStatusMapper>,
) : dagger.internal.Factory<PromoCheckResponseMapper> {

    /**
     * Neither dependency is cached here, so repeated get calls ask both providers again.
     */
    override fun get(): PromoCheckResponseMapper {
        return createMapper(moshi.get(), promoErrorTypeDomainMapper.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            moshi: javax.inject.Provider<Moshi>,
            promoErrorTypeDomainMapper: javax.inject.Provider<CodeStatusMapper>,
        ): PromoCheckResponseMapperProvider =
            PromoCheckResponseMapperProvider(moshi, promoErrorTypeDomainMapper)

        /**
         * This can also be called directly with already-resolved dependencies, bypassing the
         * Provider wrappers.
         */
        fun createMapper(
            moshi: Moshi,
            promoErrorTypeDomainMapper: CodeStatusMapper,
        ): PromoCheckResponseMapper =
            PromoCheckResponseMapper(
                moshi = moshi,
                promoErrorTypeDomainMapper = promoErrorTypeDomainMapper,
            )
    }
}
