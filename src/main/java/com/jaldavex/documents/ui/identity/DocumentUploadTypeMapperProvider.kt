/*
 * Supplies DocumentUploadTypeMapper instances to the injection framework. Each get call resolves
 * both wrapped providers at that moment and builds a new mapper, so no mapper is kept here.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import inject.Provider as InjectProvider
import provider.Provider
import app.documents2.RegulationDocumentTypes

class DocumentUploadTypeMapperProvider(
    private val appContext: Provider<Context>,
    private val regulationBehavior: Provider<RegulationDocumentTypes>,
) : InjectProvider<DocumentUploadTypeMapper> {
    override fun get(): DocumentUploadTypeMapper = createMapper(
        appContext.get(),
        regulationBehavior.get(),
    )

    companion object {
        fun createMapper(
            appContext: Context,
            regulationBehavior: RegulationDocumentTypes,
        ): DocumentUploadTypeMapper = DocumentUploadTypeMapper(appContext, regulationBehavior)

        // Exposed as a static Java method that only wraps the two providers, so nothing is
        // resolved until get is called.
        @JvmStatic
        fun createProvider(
            appContext: Provider<Context>,
            regulationBehavior: Provider<RegulationDocumentTypes>,
        ): DocumentUploadTypeMapperProvider = DocumentUploadTypeMapperProvider(appContext, regulationBehavior)
    }
}
