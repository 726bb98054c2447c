package ar

import app.annotations.Body
import app.annotations.Query
import app.annotations.Tag
import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import io.reactivex.Completable

interface AppsFlyersOptOutApi {

    /**
     * Both calls send the token as the api_token query parameter and the DTO as the body.
     */
    @Tag("remove")
    fun removeOptOut(
        @Query("api_token") appsFlyersToken: String,
        @Body body: AppsFlyersOptedOutDto,
    ): Completable

    @Tag("add")
    fun addOptOut(
        @Query("api_token") appsFlyersToken: String,
        @Body body: AppsFlyersOptedOutDto,
    ): Completable
}
