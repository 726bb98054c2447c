package vu

import com.jaldavex.user.api.TokenExchangeDto
import retrofit2.http.POST

/**
 * Fetches a single-use token in exchange for the session's token.
 */
interface UserTokenApiClient {

    @POST("v1/me/token-exchange")
    suspend fun fetchTokenExchange(): TokenExchangeDto
}
