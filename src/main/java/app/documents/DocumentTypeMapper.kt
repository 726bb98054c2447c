/*
 * Translates document types both ways between the DocumentType2 enum and the domain DocumentType
 * enum, with one exhaustive when per direction. Most values round-trip unchanged, but
 * DocumentType2.UNDEFINED comes back as OTHER.
 */
package app.documents

import app.identity.DocumentType2
import com.jaldavex.core.documents.domain.DocumentType

class DocumentTypeMapper {

    /**
     * Several pairs differ by name, for example DRIVER_LICENCE maps to DRIVING_LICENCE and IBAN
     * maps to BANK.
     */
    fun toDomain(dto: DocumentType2) = when (dto) {
        DocumentType2.CITIZEN_CARD -> DocumentType.CITIZEN_CARD
        DocumentType2.IDENTITY_CARD -> DocumentType.IDENTITY_CARD
        DocumentType2.PASSPORT -> DocumentType.PASSPORT
        DocumentType2.DRIVER_LICENCE -> DocumentType.DRIVING_LICENCE
        DocumentType2.RESIDENCE_PERMIT -> DocumentType.RESIDENT_CARD
        DocumentType2.ONECI_ATTESTATION -> DocumentType.ONECI_ATTESTATION
        DocumentType2.PROOF_OF_ADDRESS -> DocumentType.ADDRESS
        DocumentType2.IBAN -> DocumentType.BANK
        // Both OTHER and UNDEFINED collapse to the domain OTHER, so toDto cannot restore
        // UNDEFINED.
        DocumentType2.OTHER,
        DocumentType2.UNDEFINED -> DocumentType.OTHER
    }

    /**
     * No branch yields UNDEFINED, so every domain value maps to a defined DocumentType2.
     */
    fun toDto(type: DocumentType) = when (type) {
        DocumentType.CITIZEN_CARD -> DocumentType2.CITIZEN_CARD
        DocumentType.IDENTITY_CARD -> DocumentType2.IDENTITY_CARD
        DocumentType.PASSPORT -> DocumentType2.PASSPORT
        DocumentType.DRIVING_LICENCE -> DocumentType2.DRIVER_LICENCE
        DocumentType.RESIDENT_CARD -> DocumentType2.RESIDENCE_PERMIT
        DocumentType.ONECI_ATTESTATION -> DocumentType2.ONECI_ATTESTATION
        DocumentType.ADDRESS -> DocumentType2.PROOF_OF_ADDRESS
        DocumentType.BANK -> DocumentType2.IBAN
        DocumentType.OTHER -> DocumentType2.OTHER
    }
}
