/*
 * Supplies the logging interceptor from a stateless singleton: get() and the static
 * provideHttpLoggingInterceptor both end in NetworkModule.provideLoggingInterceptor, and a null
 * result makes checkNotNull throw.
 */
package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingInterceptorProvider : Factory<HttpLoggingInterceptor> {
    @JvmStatic
    public fun create(): HttpLoggingInterceptorProvider = HttpLoggingInterceptorProvider

    @JvmStatic
    public fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
            Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method")

    public override fun `get`(): HttpLoggingInterceptor = provideHttpLoggingInterceptor()
}
