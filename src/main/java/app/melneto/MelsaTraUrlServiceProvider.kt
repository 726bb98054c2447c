package app.melneto

import n80.c_2
import n90.a_2
import retrofit2.Retrofit

internal class MelsaTraUrlServiceProvider(
    private val kongRetrofit: a_2<Retrofit>
) : c_2<MelsaTraUrlService> {

    /**
     * Each call builds a new service from the current Retrofit, because nothing is cached here.
     */
    override fun get(): MelsaTraUrlService {
        return createUrlService(kongRetrofit.get())
    }

    companion object {

        @JvmStatic
        fun create(kongRetrofit: a_2<Retrofit>) =
            MelsaTraUrlServiceProvider(kongRetrofit)

        fun createUrlService(kongRetrofit: Retrofit) =
            MelsaTraUrlService(kongRetrofit)
    }
}
