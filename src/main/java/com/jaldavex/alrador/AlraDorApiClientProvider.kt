/*
 * Supplies AlraDorApiClient instances for injection. Each get resolves the Retrofit provider and
 * builds a new client. The static helpers build the provider or a client without needing an
 * existing instance.
 */
package com.jaldavex.alrador

import provider.Provider
import retrofit2.Retrofit

public class AlraDorApiClientProvider(
    private val retrofit: Provider<Retrofit>,
) : inject.Provider<AlraDorApiClient> {

    override fun get(): AlraDorApiClient {
        return createApiClient(retrofit.get())
    }

    public companion object {

        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): AlraDorApiClientProvider {
            return AlraDorApiClientProvider(retrofit)
        }

        public fun createApiClient(retrofit: Retrofit): AlraDorApiClient {
            return AlraDorApiClient(retrofit)
        }

    }


}
