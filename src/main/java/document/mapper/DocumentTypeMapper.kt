/*
 * Converts between registration subtypes and core document types. Both when expressions have no
 * else branch, so adding a constant to either type forces a new branch here. The two directions
 * are not exact inverses: MAIL_CODE has no document type, and three document types have no
 * subtype. VISA and BANK map to each other both ways, so VISA to BANK and back gives VISA again.
 */
package document.mapper

import com.jaldavex.core.documents.domain.DocumentType
import registration.DocumentSubType

class DocumentTypeMapper {
    fun toDocumentType(documentSubType: DocumentSubType): DocumentType? {
        return when (documentSubType) {
            DocumentSubType.DRIVER_LICENSE -> DocumentType.DRIVING_LICENCE
            DocumentSubType.IDENTITY_CARD -> DocumentType.IDENTITY_CARD
            DocumentSubType.PASSPORT -> DocumentType.PASSPORT
            DocumentSubType.VISA -> DocumentType.BANK
            DocumentSubType.RESIDENT_CARD -> DocumentType.RESIDENT_CARD
            DocumentSubType.POA -> DocumentType.ADDRESS
            // MAIL_CODE has no matching document type, so callers must handle null here.
            DocumentSubType.MAIL_CODE -> null
        }
    }

    fun toDocumentSubType(documentType: DocumentType): DocumentSubType? {
        return when (documentType) {
            DocumentType.DRIVING_LICENCE -> DocumentSubType.DRIVER_LICENSE
            DocumentType.IDENTITY_CARD -> DocumentSubType.IDENTITY_CARD
            DocumentType.PASSPORT -> DocumentSubType.PASSPORT
            DocumentType.BANK -> DocumentSubType.VISA
            DocumentType.RESIDENT_CARD -> DocumentSubType.RESIDENT_CARD
            // CITIZEN_CARD, ONECI_ATTESTATION and OTHER all yield null.
            DocumentType.CITIZEN_CARD -> null
            DocumentType.ADDRESS -> DocumentSubType.POA
            DocumentType.ONECI_ATTESTATION -> null
            DocumentType.OTHER -> null
        }
    }
}
