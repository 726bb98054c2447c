package app.melneto

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class MelsaTraUrlServiceProvider(
    private val kongRetrofit: Provider<Retrofit>
) : Factory<MelsaTraUrlService> {

    /**
     * Each call builds a new service from the current Retrofit, because nothing is cached here.
     */
    override fun get(): MelsaTraUrlService {
        return createUrlService(kongRetrofit.get())
    }

    companion object {

        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>) =
            MelsaTraUrlServiceProvider(kongRetrofit)

        fun createUrlService(kongRetrofit: Retrofit) =
            MelsaTraUrlService(kongRetrofit)
    }
}
