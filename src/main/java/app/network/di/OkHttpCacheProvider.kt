package app.network.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Cache

/**
 * Factory for the HTTP [Cache]
 *
 * @param applicationContext provider of the application context
 */
class OkHttpCacheProvider(private val applicationContext: Provider<Context>) : Factory<Cache> {

    /**
     * Builds a new Cache on each call; this factory keeps no instance of its own.
     */
    override fun get(): Cache {
        return provideCache(applicationContext.get())
    }

    companion object {
        /**
         * Creates a new instance of OkHttpCacheProvider for a Cache object
         *
         * @param applicationContext provider of the application context
         * @return a new instance of OkHttpCacheProvider
         */
        @JvmStatic
        fun create(applicationContext: Provider<Context>): OkHttpCacheProvider {
            return OkHttpCacheProvider(applicationContext)
        }

        /**
         * Provides a Cache object
         *
         * @param applicationContext application context
         * @return a Cache object
         */
        fun provideCache(applicationContext: Context): Cache {
            // Fails with this message if the module returns null, matching Dagger's rule for
            // non-@Nullable @Provides methods.
            return Preconditions.checkNotNull(
                NetworkModule.provideHttpCache(applicationContext),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
