package com.jaldavex.oblavia.domain

import retrofit2.Retrofit

class OblaViaApiClientProvider(
    private val kongRetrofit: n90.a_2<Retrofit>
) : n80.c_2<OblaViaApiClient> {
    /**
     * Every get() builds a new OblaViaApiClient, which creates the Retrofit service again.
     */
    override fun get(): OblaViaApiClient = newInstance(kongRetrofit.get())

    companion object {
        @JvmStatic
        fun create(kongRetrofit: n90.a_2<Retrofit>): OblaViaApiClientProvider =
            OblaViaApiClientProvider(kongRetrofit)

        fun newInstance(kongRetrofit: Retrofit): OblaViaApiClient = OblaViaApiClient(kongRetrofit)
    }
}
