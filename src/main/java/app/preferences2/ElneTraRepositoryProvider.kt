package app.preferences2

import provider.Provider
import retrofit2.Retrofit

class ElneTraRepositoryProvider(
    private val kongRetrofitProvider: Provider<Retrofit>,
) : inject.Provider<ElneTraRepository> {
    /**
     * Each call resolves the Retrofit provider and builds a new repository, so callers do not
     * share instances.
     */
    override fun get(): ElneTraRepository {
        return newRepository(kongRetrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): ElneTraRepositoryProvider =
            ElneTraRepositoryProvider(
                kongRetrofit,
            )

        fun newRepository(kongRetrofit: Retrofit): ElneTraRepository = ElneTraRepository(
            kongRetrofit,
        )
    }
}
