/*
 * Builds DocumentsApi instances from providers of its Retrofit, HTTP cache, I/O coroutine context
 * and validations mapper.
 */
package com.jaldavex.documents.api

import factory.InstanceFactory
import provider.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.Cache
import retrofit2.Retrofit
import mapping.AccountValidationsMapper

class DocumentsApiProvider  (
    private val kongRetrofit: Provider<Retrofit>,
    private val cache: Provider<Cache>,
    private val ioDispatcher: Provider<CoroutineContext>,
    private val accountValidationsMapper: Provider<AccountValidationsMapper>
) : InstanceFactory<DocumentsApi> {

    /**
     * Each call resolves all four providers and constructs a new DocumentsApi, which in turn
     * creates its own DocumentsService from the Retrofit it receives.
     */
    override fun get(): DocumentsApi {
        return newDocumentsApi(
            kongRetrofit.get(),
            cache.get(),
            ioDispatcher.get(),
            accountValidationsMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            kongRetrofit: Provider<Retrofit>,
            cache: Provider<Cache>,
            ioDispatcher: Provider<CoroutineContext>,
            accountValidationsMapper: Provider<AccountValidationsMapper>
        ): DocumentsApiProvider {
            return DocumentsApiProvider(
                kongRetrofit,
                cache,
                ioDispatcher,
                accountValidationsMapper
            )
        }

        /**
         * Constructs directly without providers, passing the arguments through in the same order
         * as the DocumentsApi constructor.
         */
        fun newDocumentsApi(
            kongRetrofit: Retrofit,
            cache: Cache,
            ioDispatcher: CoroutineContext,
            accountValidationsMapper: AccountValidationsMapper
        ): DocumentsApi {
            return DocumentsApi(
                kongRetrofit,
                cache,
                ioDispatcher,
                accountValidationsMapper
            )
        }
    }
}
