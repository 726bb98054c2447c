/*
 * Retrofit declaration of two POST endpoints, add and remove, resolved against the Retrofit base
 * URL; each sends the API token as a query parameter and the device list as the body.
 */
package ar

import app.annotations.Body
import app.annotations.HttpPost
import app.annotations.Query
import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import io.reactivex.Completable

interface AppsFlyersOptOutApi {

    @HttpPost("remove")
    fun removeOptOut(
        @Query("api_token") appsFlyersToken: String,
        @Body body: AppsFlyersOptedOutDto,
    ): Completable

    @HttpPost("add")
    fun addOptOut(
        @Query("api_token") appsFlyersToken: String,
        @Body body: AppsFlyersOptedOutDto,
    ): Completable
}
