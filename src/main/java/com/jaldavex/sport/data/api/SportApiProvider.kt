/*
 * Factory for SportApi: create stores two providers, and each get() resolves a Retrofit and an
 * ApiQueryBuilder from them and passes both to createSportApi.
 */
package com.jaldavex.sport.data.api

import factory.Factory
import provider.Provider
import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class SportApiProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>
) : Factory<SportApi> {
    /**
     * Nothing is cached here, so every call constructs a new SportApi with its own generated
     * client.
     */
    override fun get() = createSportApi(
        retrofitCdn = retrofitCdn.get(),
        cacheKeyHelper = cacheKeyHelper.get()
    )

    companion object {
        // JvmStatic lets Java callers call create on the class itself.
        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>
        ) = SportApiProvider(
            retrofitCdn,
            cacheKeyHelper
        )

        fun createSportApi(retrofitCdn: Retrofit, cacheKeyHelper: ApiQueryBuilder) =
            SportApi(
                retrofitCdn = retrofitCdn,
                cacheKeyHelper = cacheKeyHelper
            )
    }
}
