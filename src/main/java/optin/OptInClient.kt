package optin

import io.reactivex.Completable
import retrofit2.Retrofit

/**
 * Opts the user in to a zenvaza challenge, as zenvaza.api.ZenvazaApiClient sends its other calls.
 */
class OptInClient(
    retrofit: Retrofit,
) {
    private val api: OptInApi = retrofit.create(OptInApi::class.java)

    fun optIn(challengeId: String): Completable = api.optIn(challengeId)
}
