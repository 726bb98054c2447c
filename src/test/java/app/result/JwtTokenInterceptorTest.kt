/*
 * Puts JwtTokenInterceptor in front of an in-memory backend interceptor that records every request
 * and answers it, with a JwtRepository that handshakes through its own client to the same backend.
 * One test walks a single sequence: a public call starts the handshake, a CDN call goes out
 * without a token, a token from a response is reused, a 401 drops the tokens, and the next public
 * call handshakes again. The sent list holds one request per call plus each handshake, so its
 * indices follow that order.
 */
package app.result

import com.jaldavex.network.api.jwt.JwtRepository
import com.jaldavex.sdk.helpers.CurrencyManager
import com.squareup.moshi.Moshi
import errorreporting.ExceptionReporter
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import regulation6.ApiConstants
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The handshake that a regulated call without a token starts, and the tokens that the interceptor keeps or drops. */
class JwtTokenInterceptorTest {
    private val sent = mutableListOf<Request>()
    /**
     * Changed between calls to control what non-handshake calls return.
     */
    private var status = 200
    /**
     * When set, every response, the handshake included, carries this token in the JWT header.
     */
    private var answerToken: String? = null

    /** This machine's backend: answers the handshake with token "t1", every other call with [status]. */
    private val backend = Interceptor { chain ->
        val request = chain.request().also { sent += it }
        // The handshake is found by path suffix and always answers 200, whatever status is set.
        val handshake = request.url.encodedPath.endsWith("v1/handshake")
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
            .code(if (handshake) 200 else status)
            .apply { answerToken?.let { header(HttpHeader.JWT.value, it) } }
            .body((if (handshake) """{"token":"t1","siteCode":"s2"}""" else "{}").toResponseBody("application/json".toMediaType()))
            .build()
    }

    /**
     * The interceptor comes first, so it rewrites each request before the backend records it.
     */
    private fun client(interceptor: Interceptor) = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(backend).build()

    /**
     * Each marker becomes a header with the value "true"; the response is closed and only its code
     * returned.
     */
    private fun call(client: OkHttpClient, vararg markers: HttpHeader) = client.newCall(
        Request.Builder().url("http://localhost/v1/me").apply { markers.forEach { header(it.value, "true") } }.build()
    ).execute().use { it.code }

    @Test
    fun handshakeOnFirstRegulatedCallThenTokensFromResponses() {
        // The repository's client holds only the backend, so its handshake does not pass through
        // the interceptor under test.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient.Builder().addInterceptor(backend).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // Starts at "s1" so the change to the handshake's "s2" can be seen.
        val site = SiteCodeHolder("s1")
        val repository = JwtRepository(
            retrofit, ApiConstants("id", "app", "channel", "1", "SPORTS", "chat"), ExceptionReporter(emptySet()),
            site, LanguageCodeHolder("en"), CountryCodeHolder("FR"), CurrencyManager(),
        )
        val interceptor = JwtTokenInterceptor(repository)
        val client = client(interceptor)

        call(client, HttpHeader.IS_PUBLIC)
        // The public call first made the handshake, then went out itself.
        assertEquals(listOf("/v1/handshake", "/v1/me"), sent.map { it.url.encodedPath })
        assertEquals("t1", sent[1].header(HttpHeader.JWT.value))
        // The IS_PUBLIC marker is removed before the request leaves.
        assertNull(sent[1].header(HttpHeader.IS_PUBLIC.value))
        // The siteCode of the handshake response is written into the site holder.
        assertEquals("s2", site.getSite())

        // A CDN call goes out without the token; a token that a response sends replaces the regulated one.
        answerToken = "r1"
        call(client, HttpHeader.IS_CDN)
        // sent[2] is the CDN call: no new handshake ran in between.
        assertNull(sent[2].header(HttpHeader.JWT.value))
        answerToken = null
        call(client)
        // sent[3] is the unmarked call, sent right after the CDN call without a handshake.
        assertEquals("r1", sent[3].header(HttpHeader.JWT.value))

        // A 401 drops both tokens and tells the subscribers.
        val lost = interceptor.tokenSubject.test()
        status = 401
        assertEquals(401, call(client))
        // One false is emitted when the tokens are dropped.
        lost.assertValues(false)
        status = 200
        call(client, HttpHeader.IS_PUBLIC)
        // sent[4] was the 401 call; with the tokens gone, the next public call handshakes again.
        assertEquals("/v1/handshake", sent[5].url.encodedPath)
    }
}
