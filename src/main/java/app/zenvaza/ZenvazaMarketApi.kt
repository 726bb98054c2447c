/*
 * Declares a GET call that puts the market id into the path, adds the map as query parameters, and
 * emits one DTO.
 */
package app.zenvaza

import app.annotations.HttpGet
import app.annotations.Path
import app.annotations.QueryMap
import com.jaldavex.feature.zenvaza.data.api.mirinix.dto.ZenvazaMarketDto
import io.reactivex.Single

interface ZenvazaMarketApi {

    @HttpGet(value = "/api/pub/v1/miriNix/{market_id}")
    fun getZenvazaMarket(
        @Path("market_id") marketId: Long,
        @QueryMap options: Map<String, String>
    ): Single<ZenvazaMarketDto>
}
