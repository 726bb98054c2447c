/*
 * OkHttp interceptor that hands the incoming request to the rest of the chain and returns that
 * chain's response, adding nothing of its own.
 */
package app.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

// Passes every request on unchanged.
class PassThroughInterceptor(
    context: Context,
    options: Any? = null,
    extras: Any? = null,
    metadata: Any? = null,
    tag: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    // region Builder

    class Builder(private val context: Context) {
        /**
         * Passes only the context, so every other constructor argument keeps its null default.
         */
        fun build(): PassThroughInterceptor {
            return PassThroughInterceptor(context)
        }
    }

    // endregion
}
