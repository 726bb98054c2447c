/*
 * Builds ExclusionRemoteDataSource instances for Dagger from three providers. Each get reads every
 * provider again, so nothing is cached here. create wraps the providers, and newInstance is the
 * plain constructor path that get uses.
 */
package app.exclusion.remote

import app.exclusion.mapper.ExclusionDtoMapper
import dagger.internal.Factory
import retrofit2.Retrofit

class ExclusionRemoteDataSourceFactory(
    private val retrofitProvider: javax.inject.Provider<Retrofit>,
    private val kongRetrofitProvider: javax.inject.Provider<Retrofit>,
    private val exclusionDtoMapperProvider: javax.inject.Provider<ExclusionDtoMapper>,
) : Factory<ExclusionRemoteDataSource> {
    /**
     * The two Retrofit providers have the same type, so only their order in create decides which
     * client backs the kong calls. Swapping them would still compile but would quietly send
     * requests to the other client.
     */
    override fun get(): ExclusionRemoteDataSource =
        newInstance(
            retrofit = retrofitProvider.get(),
            kongRetrofit = kongRetrofitProvider.get(),
            exclusionDtoMapper = exclusionDtoMapperProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            retrofitProvider: javax.inject.Provider<Retrofit>,
            kongRetrofitProvider: javax.inject.Provider<Retrofit>,
            exclusionDtoMapperProvider: javax.inject.Provider<ExclusionDtoMapper>,
        ) = ExclusionRemoteDataSourceFactory(retrofitProvider, kongRetrofitProvider, exclusionDtoMapperProvider)

        fun newInstance(
            retrofit: Retrofit,
            kongRetrofit: Retrofit,
            exclusionDtoMapper: ExclusionDtoMapper,
        ) = ExclusionRemoteDataSource(retrofit, kongRetrofit, exclusionDtoMapper)
    }
}
