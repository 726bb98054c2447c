/*
 * Supplies a new UploadedDocumentsMapper on each get, built around the DocumentSubTypeMapper
 * fetched from the wrapped provider at that moment; create builds the provider, while
 * createUploadedDocumentsMapper builds a mapper directly from an instance.
 */
package register.mapper

import inject.Provider

class UploadedDocumentsMapperProvider(private val documentSubTypeMapper: Provider<DocumentSubTypeMapper>) : provider.Provider<UploadedDocumentsMapper> {

    override fun get(): UploadedDocumentsMapper = createUploadedDocumentsMapper(
            documentSubTypeMapper.get()
    )

    companion object {
        fun createUploadedDocumentsMapper(documentSubTypeMapper: DocumentSubTypeMapper): UploadedDocumentsMapper = UploadedDocumentsMapper(
                documentSubTypeMapper
        )

        @JvmStatic
        fun create(documentSubTypeMapper: Provider<DocumentSubTypeMapper>): UploadedDocumentsMapperProvider = UploadedDocumentsMapperProvider(
                documentSubTypeMapper
        )
    }
}
