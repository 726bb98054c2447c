/*
 * Classifies document kinds: CITIZEN_CARD, IDENTITY_CARD, RESIDENT_CARD and ONECI_ATTESTATION have
 * two sides, and those four plus PASSPORT and DRIVING_LICENCE count as identity documents.
 */
package com.jaldavex.core.documents.domain

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    CITIZEN_CARD,
    IDENTITY_CARD,
    PASSPORT,
    DRIVING_LICENCE,
    RESIDENT_CARD,
    ONECI_ATTESTATION,
    ADDRESS,
    BANK,
    OTHER;

    val hasTwoSides: Boolean
        get() = when (this) {
            CITIZEN_CARD,
            IDENTITY_CARD,
            RESIDENT_CARD,
            ONECI_ATTESTATION,
                -> true
            else -> false
        }

    /**
     * Every two-sided type is also an identity type, while ADDRESS, BANK and OTHER return false
     * here.
     */
    fun isIdentity(): Boolean {
        return when (this) {
            CITIZEN_CARD,
            IDENTITY_CARD,
            RESIDENT_CARD,
            ONECI_ATTESTATION,
            PASSPORT,
            DRIVING_LICENCE,
                -> true
            else -> false
        }
    }
}
