package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient

/**
 * Factory for an OkHttpClient.Builder object.
 *
 */
object OkHttpClientBuilderProvider : Factory<OkHttpClient.Builder> {

    /**
     * Returns the OkHttpClientBuilderProvider instance
     *
     * @return the OkHttpClientBuilderProvider instance
     */
    @JvmStatic
    fun create(): OkHttpClientBuilderProvider {
        // The factory has no dependencies, so the singleton object itself serves as the factory.
        return this
    }

    /**
     * Provides an OkHttpClient.Builder object
     *
     * @return an OkHttpClient.Builder object
     */
    @JvmStatic
    fun provideClientBuilder(): OkHttpClient.Builder {
        return Preconditions.checkNotNull(
            NetworkModule.provideClientBuilder(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Each call yields a fresh OkHttpClient.Builder, so clients built from separate calls share no
     * builder state.
     */
    override fun get(): OkHttpClient.Builder {
        return provideClientBuilder()
    }
}
