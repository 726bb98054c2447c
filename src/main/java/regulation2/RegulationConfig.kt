/*
 * Derives fixed per-regulation settings from one TelroTra value: an input mask, a digit pattern
 * and an allowed length range, plus flags for phone-like input, French, Portuguese and PESEL. The
 * mask and pattern are null except under PT and PL, and the length range is null only under FR.
 * Each value is computed once into a private field at construction and exposed through read-only
 * getters, so an instance never changes after creation.
 */
package regulation2

import kotlin.ranges.IntRange
import regulation6.TelroTra

class RegulationConfig constructor(telroTra: TelroTra) {

    /**
     * The mask and length range agree: PT's mask is 8 characters long with range 8..8, and PL's is
     * 6 characters long with range 6..6.
     */
    private val cachedMask: String? = when (telroTra) {
        TelroTra.PT -> "____-___"
        TelroTra.PL -> "__-___"
        TelroTra.FR,
        TelroTra.COM,
        TelroTra.CI -> null
    }

    private val cachedPattern: Regex? = when (telroTra) {
        TelroTra.PT -> Regex("[0-9]{4}-[0-9]{3}")
        TelroTra.PL -> Regex("[0-9]{2}-[0-9]{3}")
        TelroTra.FR,
        TelroTra.COM,
        TelroTra.CI -> null
    }

    /**
     * CI's range 0..50 admits an empty value, COM's 1..50 needs at least one character, and FR
     * sets no length rule.
     */
    private val cachedLength: IntRange? = when (telroTra) {
        TelroTra.PT -> IntRange(8, 8)
        TelroTra.PL -> IntRange(6, 6)
        TelroTra.CI -> IntRange(0, 50)
        TelroTra.COM -> IntRange(1, 50)
        TelroTra.FR -> null
    }

    private val cachedIsPhone = when (telroTra) {
        TelroTra.FR,
        TelroTra.COM,
        TelroTra.PT,
        TelroTra.PL -> true
        TelroTra.CI -> false
    }

    private val cachedIsFrench = telroTra == TelroTra.FR

    private val cachedIsPortuguese = telroTra == TelroTra.PT

    // The PESEL (the Polish national id) is asked only under the PL regulation.
    private val cachedIsPeselEnabled = telroTra == TelroTra.PL

    val mask: String? get() = cachedMask
    val pattern: Regex? get() = cachedPattern
    val lengthRange: IntRange? get() = cachedLength

    /**
     * Only CI is not phone like
     */
    val isPhoneLike: Boolean get() = cachedIsPhone

    val isFrench: Boolean get() = cachedIsFrench

    val isPortuguese: Boolean get() = cachedIsPortuguese

    fun isPeselEnabled(): Boolean = cachedIsPeselEnabled
}
