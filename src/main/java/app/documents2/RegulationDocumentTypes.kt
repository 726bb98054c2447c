/*
 * Maps the single TelroTra value given at construction to the DocumentType values it accepts and
 * to a set of yes/no checks. Every method either switches on that value or delegates to another
 * check. The value is fixed for the instance, so each answer is fixed too.
 */
package app.documents2

import com.jaldavex.core.documents.domain.DocumentType
import regulation6.TelroTra

class RegulationDocumentTypes(
    private val telroTra: TelroTra
) {
    /**
     * Each call builds a new array. FR and COM share one list, PL has the shortest list with three
     * entries, and only CI adds ONECI_ATTESTATION.
     */
    fun getRequiredDocumentTypesArray() = when (telroTra) {
        // Every when here lists each regulation with no else branch, so a new TelroTra value
        // fails to compile until each method decides it.
        TelroTra.FR,
        TelroTra.COM -> arrayOf(
            DocumentType.IDENTITY_CARD,
            DocumentType.PASSPORT,
            DocumentType.DRIVING_LICENCE,
            DocumentType.RESIDENT_CARD
        )
        TelroTra.PT -> arrayOf(
            DocumentType.IDENTITY_CARD,
            DocumentType.PASSPORT,
            DocumentType.CITIZEN_CARD,
            DocumentType.RESIDENT_CARD
        )
        TelroTra.PL -> arrayOf(
            DocumentType.IDENTITY_CARD,
            DocumentType.PASSPORT,
            DocumentType.RESIDENT_CARD
        )
        TelroTra.CI -> arrayOf(
            DocumentType.IDENTITY_CARD,
            DocumentType.PASSPORT,
            DocumentType.DRIVING_LICENCE,
            DocumentType.RESIDENT_CARD,
            DocumentType.ONECI_ATTESTATION
        )
    }

    /**
     * Only FR gives true. CI and COM count as non-French even though COM shares FR's document
     * list.
     */
    fun isFrance() = when (telroTra) {
        TelroTra.FR -> true
        TelroTra.PL,
        TelroTra.PT,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    fun isFrenchOrPortuguese() = when (telroTra) {
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM -> false
        TelroTra.FR,
        TelroTra.PT -> true
    }

    /**
     * This gives the same answers as isFrenchOrPortuguese: true for FR and PT, false for PL, CI
     * and COM.
     */
    fun isFrenchOrPortugueseDocs() = when (telroTra) {
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM -> false
        TelroTra.FR,
        TelroTra.PT -> true
    }

    fun isPolish() = when (telroTra) {
        TelroTra.PL -> true
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    fun isPortuguese() = when (telroTra) {
        TelroTra.PT -> true
        TelroTra.PL,
        TelroTra.FR,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    /**
     * True only for FR and PT, the same split as isFrenchOrPortuguese.
     */
    fun isFrenchOrPortugueseRequired() = when (telroTra) {
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM -> false
        TelroTra.FR,
        TelroTra.PT -> true
    }

    /**
     * True only for FR and PT, the same split as the other FR-or-PT checks above.
     */
    fun isFrenchOrPortugueseVerified() = when (telroTra) {
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM -> false
        TelroTra.FR,
        TelroTra.PT -> true
    }

    /**
     * True for PT and PL. FR, CI and COM give false.
     */
    fun isPortugueseOrPolish() = when (telroTra) {
        TelroTra.PT,
        TelroTra.PL -> true
        TelroTra.FR,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    /**
     * This answers exactly as isPolish does: true for PL only.
     */
    fun isPolishOnlyFlow() = when (telroTra) {
        TelroTra.PL -> true
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    /**
     * The bank account screen's subtitle, header and description: shown for FR and PT, as the
     * other FR-or-PT checks.
     */
    fun isSubtitleRequired() = isFrenchOrPortuguese()

    /**
     * This shares its answer with isSubtitleRequired, so all three screen flags change together.
     */
    fun isHeaderRequired() = isFrenchOrPortuguese()

    fun isDescriptionRequired() = isFrenchOrPortuguese()

    /**
     * The picture preview asks for the identity card's number in PL only.
     */
    fun isIdentityNumberEnabled() = isPolish()
}
