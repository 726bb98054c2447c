/*
 * Declares the welcome-offer GET call, which takes an application id, a universe and optional
 * partner, zone and footprint query values and returns one WelcomeOfferDto as an RxJava Single.
 */
package welcome.offer

import app.annotations.HttpGet
import app.annotations.QueryParam
import com.jaldavex.acquisition.api.dto.WelcomeOfferDto
import io.reactivex.Single
import mission.mapping.UniverseDto

interface WelcomeOfferApi {

    @HttpGet("v3/acquisition/bonus")
    fun getWelcomeOffer(
        @QueryParam("application_id") applicationId: Int,
        @QueryParam("universe") universe: UniverseDto,
        @QueryParam("partner") partnerCode: String?,
        @QueryParam("zone") zoneCode: String?,
        @QueryParam("footprint") footprint: String?
    ): Single<WelcomeOfferDto>
}
