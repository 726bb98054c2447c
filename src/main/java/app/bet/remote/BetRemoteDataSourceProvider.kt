/*
 * Supplies BetRemoteDataSource through Dagger. get() pulls a Retrofit from the injected provider
 * and builds a new data source on every call, so nothing is cached here.
 */
package app.bet.remote

import retrofit2.Retrofit

class BetRemoteDataSourceProvider(
    private val retrofit: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<BetRemoteDataSource> {

    override fun get(): BetRemoteDataSource {
        val retrofit = this.retrofit.get()
        return Factory.createRemoteDataSource(retrofit)
    }

    companion object Factory {

        @JvmStatic
        fun create(retrofit: javax.inject.Provider<Retrofit>): BetRemoteDataSourceProvider {
            return BetRemoteDataSourceProvider(
                retrofit = retrofit
            )
        }

        /**
         * get() also uses this, and a caller that already holds a Retrofit can build a data source
         * without a provider.
         */
        fun createRemoteDataSource(retrofit: Retrofit): BetRemoteDataSource {
            return BetRemoteDataSource(
                retrofit = retrofit
            )
        }

    }

}
