package brisavan

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class BrisaVanApiProvider(
    private val retrofit: Provider<Retrofit>
) : Factory<BrisaVanApi> {

    /**
     * Calls retrofit.get() on every get(), and createApi builds a new BrisaVanApi each time, so
     * nothing is cached here.
     */
    override fun get(): BrisaVanApi {
        return createApi(retrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): BrisaVanApiProvider =
            BrisaVanApiProvider(retrofit)

        fun createApi(retrofit: Retrofit): BrisaVanApi = BrisaVanApi(retrofit)
    }
}
