/*
 * Builds DigestRemoteDataSource instances for injection: the factory holds providers for the
 * Retrofit client, document mapper and IO context, and get resolves all three and hands them to
 * createDataSource. create only wraps the providers, so none of them is resolved until get runs.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.documents.api.DocumentMapper
import resources.Factory
import inject.Provider
import kotlin.coroutines.CoroutineContext
import retrofit2.Retrofit

class DigestRemoteDataSourceFactory(
    private val retrofitClient: Provider<Retrofit>,
    private val documentsMapper: Provider<DocumentMapper>,
    private val ioDispatcher: Provider<CoroutineContext>,
) : Factory<DigestRemoteDataSource> {
    /**
     * Each call resolves the three providers and constructs a new data source, which in turn
     * builds its own DigestApi from the given client.
     */
    override fun get(): DigestRemoteDataSource {
        return createDataSource(
            retrofitClient = retrofitClient.get(),
            documentsMapper = documentsMapper.get(),
            ioDispatcher = ioDispatcher.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            retrofitClient: Provider<Retrofit>,
            documentsMapper: Provider<DocumentMapper>,
            ioDispatcher: Provider<CoroutineContext>,
        ): DigestRemoteDataSourceFactory {
            return DigestRemoteDataSourceFactory(
                retrofitClient = retrofitClient,
                documentsMapper = documentsMapper,
                ioDispatcher = ioDispatcher,
            )
        }

        /**
         * Builds a data source straight from ready instances, bypassing the providers.
         */
        fun createDataSource(
            retrofitClient: Retrofit,
            documentsMapper: DocumentMapper,
            ioDispatcher: CoroutineContext,
        ): DigestRemoteDataSource {
            return DigestRemoteDataSource(
                retrofitClient = retrofitClient,
                documentsMapper = documentsMapper,
                ioDispatcher = ioDispatcher,
            )
        }
    }
}
