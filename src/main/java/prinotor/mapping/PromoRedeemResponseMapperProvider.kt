/*
 * Dagger factory for PromoRedeemResponseMapper. get resolves the Moshi and CodeStatusMapper
 * providers on each call and passes both to createMapper, so each call yields a new mapper.
 */
package prinotor.mapping

import com.squareup.moshi.Moshi

class PromoRedeemResponseMapperProvider(
    private val moshi: javax.inject.Provider<Moshi>,
    private val promoErrorTypeDomainMapper: javax.inject.Provider<CodeStatusMapper>,
) : dagger.internal.Factory<PromoRedeemResponseMapper> {

    /**
     * Nothing is cached here, so repeated get calls ask both providers again.
     */
    override fun get(): PromoRedeemResponseMapper {
        return createMapper(moshi.get(), promoErrorTypeDomainMapper.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            moshi: javax.inject.Provider<Moshi>,
            promoErrorTypeDomainMapper: javax.inject.Provider<CodeStatusMapper>,
        ): PromoRedeemResponseMapperProvider =
            PromoRedeemResponseMapperProvider(moshi, promoErrorTypeDomainMapper)

        /**
         * This can be called directly with already-resolved dependencies.
         */
        fun createMapper(
            moshi: Moshi,
            promoErrorTypeDomainMapper: CodeStatusMapper,
        ): PromoRedeemResponseMapper =
            PromoRedeemResponseMapper(
                moshi = moshi,
                promoErrorTypeDomainMapper = promoErrorTypeDomainMapper,
            )
    }
}
