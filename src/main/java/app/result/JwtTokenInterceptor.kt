/*
 * Attaches a JWT header to requests, fetches a token from JwtRepository when none is cached, and
 * keeps tokens that come back in response headers. Marker headers on the request decide which of
 * the two cached tokens is read and written. Three of those markers are stripped before sending.
 * The cached tokens are volatile. fetchToken, storeToken and the 401 path change them under this
 * object's monitor, while clear, setToken and setRegulation write them without the lock. A 401
 * drops the tokens that were sent. Each new instance replaces the companion instance.
 */
package app.result

import com.jaldavex.network.api.jwt.JwtRepository
import com.jaldavex.network.interceptor.HandshakeTokenException
import app.auth2.AuthenticationTokens
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.Response

class JwtTokenInterceptor(private val apiClient: JwtRepository) : Interceptor {
    @Volatile
    private var jwtToken: String? = null

    @Volatile
    var regulationToken: String? = null

    @Volatile
    private var regulation: AuthenticationTokens? = null
    val tokenSubject = PublishSubject.create<Boolean>()

    init {
        instance = this
    }

    fun clear() {
        jwtToken = null
        regulationToken = null
        regulation = null
    }

    /**
     * An unregulated request returns Success(null) with no network call, so no JWT is sent.
     * Otherwise the repository is called only while jwtToken is null. An error result is returned
     * unchanged and nothing is cached. The lock makes concurrent first requests fetch only once.
     */
    @Synchronized
    fun fetchToken(isRegulated: Boolean): ApiResult {
        if (!isRegulated) {
            return ApiResult.Success(null)
        }

        if (jwtToken == null) {
            val result = apiClient.fetchJwtResult()
            if (result !is ApiResult.Success) {
                return result
            }
            jwtToken = result.token
        }
        return ApiResult.Success(jwtToken)
    }

    /**
     * A regulated request falls back to jwtToken only while no regulation token exists. In every
     * other case the result is regulationToken, which may be null.
     */
    fun getToken(isRegulated: Boolean) = if (isRegulated && regulationToken == null) {
        jwtToken
    } else {
        regulationToken
    }

    fun setRegulation(regulation: AuthenticationTokens?) {
        this.regulation = regulation
    }

    fun setToken(token: String?) {
        jwtToken = token
    }

    @Synchronized
    private fun storeToken(
        isRegulated: Boolean,
        isBgRegulation: Boolean,
        token: String?,
        ignoreJwtToken: Boolean
    ) {
        // A missing or empty header, or an opted-out request, leaves both tokens unchanged.
        if (token.isNullOrEmpty() || ignoreJwtToken) {
            return
        }
        // Example: a regulated, non-background request with regulationToken null stores into
        // jwtToken. A request marked X_BG_REGULATION, or one that is unregulated, stores into
        // regulationToken.
        if (isRegulated && !isBgRegulation && regulationToken == null) {
            jwtToken = token
        } else {
            regulationToken = token
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val currentHeaders = originalRequest.headers.toMultimap()

        val isBgRegulation = currentHeaders.containsKey(HttpHeader.X_BG_REGULATION.value)

        val isRegulated = currentHeaders.containsKey(HttpHeader.IS_PUBLIC.value) ||
            currentHeaders.containsKey(HttpHeader.X_REGULATION_TOKEN.value)

        val isCdn = currentHeaders.containsKey(HttpHeader.IS_CDN.value)

        val ignoreJwtToken = currentHeaders.containsKey(HttpHeader.IGNORE_JWT_TOKEN.value)

        // A fetch error is thrown as HandshakeTokenException, so the request is never sent.
        var token = getToken(isRegulated)
        if (token == null) {
            when (val result = fetchToken(isRegulated)) {
                is ApiResult.Error -> throw HandshakeTokenException(result.error, result.code)
                is ApiResult.Success -> token = result.token
            }
        }
        // X_BG_REGULATION and X_REGULATION_TOKEN are left on the outgoing request.
        val builder = originalRequest.newBuilder()
            .removeHeader(HttpHeader.IS_PUBLIC.value)
            .removeHeader(HttpHeader.IS_CDN.value)
            .removeHeader(HttpHeader.IGNORE_JWT_TOKEN.value)

        // Use JWT token except when Content delivery network is requested
        if (token != null && !isCdn) {
            builder.header(HttpHeader.JWT.value, token)
        }

        // These are snapshots taken before sending, so the 401 check below compares against the
        // tokens that were actually used.
        val sentJwtToken = jwtToken
        val sentRegulationToken = regulationToken
        val response = chain.proceed(builder.build())

        // A 401 drops the JWT, and also the regulation token with a false on tokenSubject, unless
        // another request replaced them meanwhile; this runs before storeToken, so a token on that
        // same response can still be kept.
        if (response.code == HttpStatus.UNAUTHORIZED.code) {
            synchronized(this) {
                if (jwtToken == sentJwtToken) {
                    jwtToken = null
                }
                if (regulationToken != null && regulationToken == sentRegulationToken) {
                    regulationToken = null
                    regulation = null

                    tokenSubject.onNext(false)
                }
            }
        }

        // A response without a body stores no token, even when it carries the header.
        if (response.body != null) {
            storeToken(
                isRegulated,
                isBgRegulation,
                response.headers[HttpHeader.JWT.value],
                ignoreJwtToken
            )
        }

        return response
    }

    /**
     * Reading instance before any interceptor is constructed throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        // Latest created interceptor
        lateinit var instance: JwtTokenInterceptor
    }
}
