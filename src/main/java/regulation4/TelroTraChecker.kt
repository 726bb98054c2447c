package regulation4

import regulation6.TelroTra

/**
 * Only PT is allowed; every regulation except CI gets level 2, and CI gets 0.
 */
class TelroTraChecker(private val telroTra: TelroTra) {
    fun isAllowed(): Boolean {
        // There is no else branch, so a new TelroTra value won't compile until both methods
        // map it.
        return when (this.telroTra) {
            TelroTra.FR -> false
            TelroTra.COM -> false
            TelroTra.PT -> true
            TelroTra.PL -> false
            TelroTra.CI -> false
        }
    }

    fun getLevel(): Int {
        return when(this.telroTra) {
            TelroTra.FR -> 2
            TelroTra.COM -> 2
            TelroTra.PT -> 2
            TelroTra.PL -> 2
            TelroTra.CI -> 0
        }
    }
}
