/*
 * Wraps the opt-out API so callers pass only an advertising ID and an app ID; optOut adds the
 * device to the opt-out list and optIn removes it, each sending a list with a single ID.
 */
package ar

import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import io.reactivex.Completable
import retrofit2.Retrofit

class AppsFlyersOptOutRepository(
    private val appsFlyersRetrofit: Retrofit,
) {
    /**
     * Created once at construction from the injected Retrofit instance, so that instance's base
     * URL and converters decide where requests go and how bodies are serialized.
     */
    private val api: AppsFlyersOptOutApi = appsFlyersRetrofit.create(AppsFlyersOptOutApi::class.java)

    fun optOut(googleAdvertisingId: String, appId: String): Completable {
        return api.addOptOut(
            appsFlyersToken = "YOUR_APPSFLYERS_API_TOKEN",
            body = AppsFlyersOptedOutDto(
                deviceIds = listOf(googleAdvertisingId),
                appId = appId,
            )
        )
    }

    fun optIn(googleAdvertisingId: String, appId: String): Completable {
        return api.removeOptOut(
            appsFlyersToken = "YOUR_APPSFLYERS_API_TOKEN",
            body = AppsFlyersOptedOutDto(
                deviceIds = listOf(googleAdvertisingId),
                appId = appId,
            )
        )
    }

    companion object
}
