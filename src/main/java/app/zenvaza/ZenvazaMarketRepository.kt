package app.zenvaza

import app.auth2.ApiQueryBuilder
import com.jaldavex.feature.zenvaza.data.api.mirinix.dto.ZenvazaMarketDto
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * A repository class providing [ZenvazaMarketDto]
 * @param retrofitCdn api consumer
 * @param cacheKeyHelper builds the query options of the request
 */
class ZenvazaMarketRepository(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {
    /**
     * The API proxy is created once per repository, when it is constructed.
     */
    private val api = retrofitCdn.create(ZenvazaMarketApi::class.java)

    /**
     * Get a [ZenvazaMarketDto] from its [marketId]
     */
    fun getZenvazaMarket(marketId: Long): Single<ZenvazaMarketDto> {
        // buildQueryParams runs on every call, not once at construction.
        return api.getZenvazaMarket(marketId, cacheKeyHelper.buildQueryParams())
    }
}
