package app.result

import okhttp3.Interceptor
import okhttp3.Response

// Decodes escaped '&' (%26) and '=' (%3D) in the request URL before sending it.
class QueryDecodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUri = request.url.toString()
        // Replaces across the whole URL string, path included, not only the query.
        val decodedUri = originalUri.replace("%26","&").replace("%3D","=")
        return chain.proceed(
            request.newBuilder()
                .url(decodedUri)
                .build()
        )
    }
}
