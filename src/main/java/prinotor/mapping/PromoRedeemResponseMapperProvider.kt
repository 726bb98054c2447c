package prinotor.mapping

import com.squareup.moshi.Moshi

class PromoRedeemResponseMapperProvider(
    private val moshi: n90.a_2<Moshi>,
    private val promoErrorTypeDomainMapper: n90.a_2<CodeStatusMapper>,
) : n80.c_2<PromoRedeemResponseMapper> {

    /**
     * Each call builds a fresh mapper, calling get() on both constructor arguments anew.
     */
    override fun get(): PromoRedeemResponseMapper {
        return createMapper(moshi.get(), promoErrorTypeDomainMapper.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            moshi: n90.a_2<Moshi>,
            promoErrorTypeDomainMapper: n90.a_2<CodeStatusMapper>,
        ): PromoRedeemResponseMapperProvider =
            PromoRedeemResponseMapperProvider(moshi, promoErrorTypeDomainMapper)

        /**
         * Builds the mapper from ready instances; get delegates here.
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
