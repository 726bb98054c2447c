/*
 * Supplies WinningsRepository instances as a ValueFactory, taking the betting Retrofit from an
 * InstanceProvider only when one is requested.
 */
package feature.winnings.data

import factory.ValueFactory
import inject.InstanceProvider
import retrofit2.Retrofit

class WinningsRepositoryProvider(private val retrofitBetting: InstanceProvider<Retrofit>) :
                                 ValueFactory<WinningsRepository> {

    companion object {
        @JvmStatic
        fun create(retrofitBetting: InstanceProvider<Retrofit>): WinningsRepositoryProvider {
            return WinningsRepositoryProvider(retrofitBetting)
        }

        /**
         * Builds a repository directly when a Retrofit is already at hand.
         */
        fun createRepository(retrofitBetting: Retrofit): WinningsRepository {
            return WinningsRepository(retrofitBetting)
        }
    }

    /**
     * Each call fetches a Retrofit and builds a new repository, so nothing is cached here.
     */
    override fun get(): WinningsRepository {
        return createRepository(retrofitBetting.get())
    }
}
