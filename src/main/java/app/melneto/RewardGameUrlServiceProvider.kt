/*
 * A Dagger Factory that builds a new RewardGameUrlService on each get(), from the Retrofit its
 * provider yields.
 */
package app.melneto

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class RewardGameUrlServiceProvider(
    private val kongRetrofit: Provider<Retrofit>
) : Factory<RewardGameUrlService> {

    override fun get(): RewardGameUrlService {
        // The provider is asked on every call, and a new service is built each time.
        return createUrlService(kongRetrofit.get())
    }

    companion object {

        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>) =
            RewardGameUrlServiceProvider(kongRetrofit)

        /**
         * Builds the service straight from a Retrofit, with no provider involved.
         */
        fun createUrlService(kongRetrofit: Retrofit) =
            RewardGameUrlService(kongRetrofit)
    }
}
