/*
 * Builds BalanceApi instances from injected providers, resolving the Retrofit client and clock on
 * every get() call, so each call yields a new BalanceApi with its own cache.
 */
package com.jaldavex.user.balance

import factory.Factory
import provider.Provider
import app.providers2.Clock
import retrofit2.Retrofit

class BalanceApiFactory(
    private val retrofitClient: Provider<Retrofit>,
    private val systemWrapper: Provider<Clock>
) : Factory<BalanceApi> {

    override fun get(): BalanceApi {
        return createBalanceApi(retrofitClient.get(), systemWrapper.get())
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; createBalanceApi has no such annotation and
         * is reached through the companion.
         */
        @JvmStatic
        fun create(
            retrofitClient: Provider<Retrofit>,
            systemWrapper: Provider<Clock>
        ): BalanceApiFactory {
            return BalanceApiFactory(
                retrofitClient, systemWrapper)
        }

        fun createBalanceApi(
            retrofitClient: Retrofit,
            systemWrapper: Clock
        ): BalanceApi {
            return BalanceApi(
                retrofitClient, systemWrapper)
        }
    }
}
