/*
 * Dagger factory for OblaViaApiClient. The static create only stores the Retrofit provider, and
 * get() asks that provider for a Retrofit at each call, not at construction, before passing it to
 * newInstance.
 */
package com.jaldavex.oblavia.domain

import retrofit2.Retrofit

class OblaViaApiClientProvider(
    private val kongRetrofit: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<OblaViaApiClient> {
    /**
     * Every get() builds a new OblaViaApiClient, which creates the Retrofit service again.
     */
    override fun get(): OblaViaApiClient = newInstance(kongRetrofit.get())

    companion object {
        @JvmStatic
        fun create(kongRetrofit: javax.inject.Provider<Retrofit>): OblaViaApiClientProvider =
            OblaViaApiClientProvider(kongRetrofit)

        fun newInstance(kongRetrofit: Retrofit): OblaViaApiClient = OblaViaApiClient(kongRetrofit)
    }
}
