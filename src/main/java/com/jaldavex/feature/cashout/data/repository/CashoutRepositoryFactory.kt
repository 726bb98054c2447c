/*
 * Dagger Factory that hands out a new CashoutRepositoryImpl on each get(); create() wraps a
 * Provider of the remote data source, and createRepository() builds the repository from a source
 * that is already resolved.
 */
package com.jaldavex.feature.cashout.data.repository

import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import dagger.internal.Factory
import javax.inject.Provider

class CashoutRepositoryFactory(
    private val cashoutApiClient: Provider<CashoutRemoteDataSource>
) : Factory<CashoutRepositoryImpl> {

    companion object Companion {
        fun createRepository(
            cashoutApiClient: CashoutRemoteDataSource
        ): CashoutRepositoryImpl =
            CashoutRepositoryImpl(cashoutApiClient = cashoutApiClient)

        @JvmStatic
        fun create(
            cashoutApiClient: Provider<CashoutRemoteDataSource>
        ): CashoutRepositoryFactory = CashoutRepositoryFactory(cashoutApiClient = cashoutApiClient)
    }

    override fun get(): CashoutRepositoryImpl {
        // The Provider is resolved on every call, and no repository instance is kept by this
        // factory.
        return createRepository(cashoutApiClient.get())
    }
}
