package app.melneto

import n80.c_2
import javax.inject.Provider
import retrofit2.Retrofit

internal class MelsaTraUrlServiceProvider(
    private val kongRetrofit: Provider<Retrofit>
) : c_2<MelsaTraUrlService> {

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
