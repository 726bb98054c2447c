package screens

import java.util.Collections
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Every request of the application's authenticated OkHttp client answered by [answer] (status code, JSON body) without
 * leaving the test: the client is built at the start and shared by the betting, front and Kong Retrofits and the
 * repositories made then, which [serveFrontApi] can't reach. The requests sent ("METHOD path") go into the returned list.
 */
fun serveAuthenticatedClient(answer: (Request) -> Pair<Int, String>): List<String> {
    val requests = Collections.synchronizedList(mutableListOf<String>())
    val client = bound<OkHttpClient>("authOkHttpClientProvider")
    val fake = Interceptor { chain ->
        val request = chain.request()
        requests += "${request.method} ${request.url.encodedPath}"
        val (code, body) = answer(request)
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }
    OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }.set(client, listOf(fake))
    return requests
}
