/*
 * Dagger factory that builds a new TownService on each get call, using the Retrofit taken from the
 * injected Provider at that moment.
 */
package address.api

import javax.inject.Provider
import retrofit2.Retrofit

class TownServiceProvider(private val retrofit: Provider<Retrofit>) :
    dagger.internal.Factory<TownService> {



    companion object Factory {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): TownServiceProvider {
            return TownServiceProvider(retrofit)
        }

        fun createTownService(retrofit: Retrofit): TownService {
            return TownService(retrofit)
        }
    }

    override fun get(): TownService {
        // Nothing is cached here, so every call returns a separate TownService.
        return Factory.createTownService(retrofit.get())
    }
}
