/*
 * Static entry point that builds the streaming OkHttpClient by calling
 * StreamingModule.provideStreamingHttpClient and rejecting a null result.
 */
package app.streaming.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class StreamingHttpClientModule : Factory<OkHttpClient> {
    companion object {
        /**
         * Each call builds a separate client with its own cookie jar.
         */
        @JvmStatic
        fun streamingHttpClient(
            networkInterceptors: @JvmSuppressWildcards Set<Interceptor>,
            context: Context
        ): OkHttpClient = Preconditions.checkNotNull(
            StreamingModule.provideStreamingHttpClient(networkInterceptors, context),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
