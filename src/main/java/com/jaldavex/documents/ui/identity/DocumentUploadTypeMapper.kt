/*
 * Turns the document types the regulation object requires into upload options, pairing each type
 * with a label read from the app context's string resources. Types outside the six handled cases
 * get an empty label.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadType
import app.documents2.RegulationDocumentTypes
import strings.DocumentTypeStrings

class DocumentUploadTypeMapper(
    private val appContext: Context,
    private val regulationBehavior: RegulationDocumentTypes,
) {
    fun getDocumentUploadTypes(): List<DocumentUploadType> {
        // The order of the required array carries straight into the result, and so do any
        // duplicates in it. An empty array yields an empty list.
        return regulationBehavior.getRequiredDocumentTypesArray().toList().map {
            DocumentUploadType(
                it,
                when (it) {
                    DocumentType.PASSPORT -> appContext.getString(DocumentTypeStrings.passport)
                    DocumentType.CITIZEN_CARD -> appContext.getString(DocumentTypeStrings.citizenCard)
                    DocumentType.DRIVING_LICENCE -> appContext.getString(DocumentTypeStrings.drivingLicence)
                    DocumentType.IDENTITY_CARD -> appContext.getString(DocumentTypeStrings.identityCard)
                    DocumentType.ONECI_ATTESTATION -> appContext.getString(DocumentTypeStrings.oneciAttestation)
                    DocumentType.RESIDENT_CARD -> appContext.getString(DocumentTypeStrings.residentCard)
                    else -> ""
                },
            )
        }
    }
}
