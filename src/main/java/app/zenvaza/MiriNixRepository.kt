package app.zenvaza

import app.auth2.ApiQueryBuilder
import com.jaldavex.feature.zenvaza.data.api.mirinix.dto.MiriNixDto
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * A repository class providing [MiriNixDto]
 * @param retrofitCdn api consumer
 * @param cacheKeyHelper builds the query options of the request
 */
class MiriNixRepository(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {
    /**
     * The API proxy is created once per repository, when it is constructed.
     */
    private val api = retrofitCdn.create(MiriNixApi::class.java)

    /**
     * Get a [MiriNixDto] from its [marketId]
     */
    fun getMiriNix(marketId: Long): Single<MiriNixDto> {
        // buildQueryParams runs on every call, not once at construction.
        return api.getMiriNix(marketId, cacheKeyHelper.buildQueryParams())
    }
}
