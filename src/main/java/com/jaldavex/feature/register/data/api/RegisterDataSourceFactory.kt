/*
 * Supplies RegisterDataSource instances from Provider-wrapped dependencies. get resolves every
 * provider at call time and hands the concrete values to createDataSource. create only wraps the
 * providers in a factory without resolving them. Each get call therefore builds a fresh data
 * source and, through its constructor, a fresh RegisterApi client.
 */
package com.jaldavex.feature.register.data.api

import device.DeviceIdentifier
import factory.Factory
import register.mapper.DocumentCategoryMapper
import register.mapper.DocumentSubTypeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import provider.Provider
import retrofit2.Retrofit

class RegisterDataSourceFactory(
    private val kongRetrofit: Provider<Retrofit>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val usernameAvailableMapper: Provider<UsernameAvailableMapper>,
    private val uploadedDocumentsMapper: Provider<UploadedDocumentsMapper>,
    private val documentTypeMapper: Provider<DocumentCategoryMapper>,
    private val documentSubTypeMapper: Provider<DocumentSubTypeMapper>
) : Factory<RegisterDataSource> {
    /**
     * No instance is cached here, so two calls return two separate data sources.
     */
    override fun `get`(): RegisterDataSource {
        val dataSource = RegisterDataSourceFactory.createDataSource(
            kongRetrofit.get(),
            deviceIdentifier.get(),
            usernameAvailableMapper.get(),
            uploadedDocumentsMapper.get(),
            documentTypeMapper.get(),
            documentSubTypeMapper.get()
        )
        return dataSource
    }

    companion object {
        @JvmStatic
        fun create(
            kongRetrofit: Provider<Retrofit>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            usernameAvailableMapper: Provider<UsernameAvailableMapper>,
            uploadedDocumentsMapper: Provider<UploadedDocumentsMapper>,
            documentTypeMapper: Provider<DocumentCategoryMapper>,
            documentSubTypeMapper: Provider<DocumentSubTypeMapper>
        ): RegisterDataSourceFactory = RegisterDataSourceFactory(
            kongRetrofit,
            deviceIdentifier,
            usernameAvailableMapper,
            uploadedDocumentsMapper,
            documentTypeMapper,
            documentSubTypeMapper
        )

        /**
         * Builds a data source from already-resolved dependencies, passing them in order to the
         * RegisterDataSource constructor, which creates RegisterApi from kongRetrofit.
         */
        fun createDataSource(
            kongRetrofit: Retrofit,
            deviceIdentifier: DeviceIdentifier,
            usernameAvailableMapper: UsernameAvailableMapper,
            uploadedDocumentsMapper: UploadedDocumentsMapper,
            documentTypeMapper: DocumentCategoryMapper,
            documentSubTypeMapper: DocumentSubTypeMapper
        ): RegisterDataSource = RegisterDataSource(
            kongRetrofit,
            deviceIdentifier,
            usernameAvailableMapper,
            uploadedDocumentsMapper,
            documentTypeMapper,
            documentSubTypeMapper
        )
    }
}
