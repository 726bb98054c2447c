/*
 * Builds DocumentMapper instances from providers of its type mapper and status mapper.
 */
package com.jaldavex.documents.api

import app.documents.DocumentTypeMapper
import factory.InstanceFactory
import provider.Provider

class DocumentMapperProvider (
    private val documentTypeMapper: Provider<DocumentTypeMapper>,
    private val documentStatusMapper: Provider<DocumentStatusMapper>
) : InstanceFactory<DocumentMapper> {

    /**
     * Each call resolves both providers again and constructs a new DocumentMapper, so every call
     * returns a distinct instance.
     */
    override fun get(): DocumentMapper {
        return newDocumentMapper(
            documentTypeMapper.get(),
            documentStatusMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            documentTypeMapper: Provider<DocumentTypeMapper>,
            documentStatusMapper: Provider<DocumentStatusMapper>
        ): DocumentMapperProvider {
            return DocumentMapperProvider(
                documentTypeMapper,
                documentStatusMapper
            )
        }

        fun newDocumentMapper(
            documentTypeMapper: DocumentTypeMapper,
            documentStatusMapper: DocumentStatusMapper
        ): DocumentMapper {
            return DocumentMapper(documentTypeMapper, documentStatusMapper)
        }
    }
}
