package optin

import app.annotations.HttpPost
import app.annotations.Path
import io.reactivex.Completable

/**
 * Opt-in endpoint of a zenvaza challenge, beside the challenge endpoints of zenvaza.api.ZenvazaApi
 * (path written after them, GUESS).
 */
interface OptInApi {

    @HttpPost("/api/v1/me/zenvaza-challenges/{challenge_id}/opt-in")
    fun optIn(@Path("challenge_id") challengeId: String): Completable
}
