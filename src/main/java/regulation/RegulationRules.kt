package regulation

import regulation6.TelroTra

class RegulationRules(
  private val telroTra: TelroTra
) {

  /**
   * Exhaustive when without else: adding an TelroTra value breaks compilation until each rule
   * here decides it.
   */
  val isAllowed: Boolean
    get() = when (telroTra) {
      TelroTra.FR -> true
      TelroTra.PL -> true
      TelroTra.PT -> false
      TelroTra.CI -> false
      TelroTra.COM -> false
    }

  val isPortugal: Boolean
    get() = when (telroTra) {
      TelroTra.PT -> true
      TelroTra.FR -> false
      TelroTra.PL -> false
      TelroTra.CI -> false
      TelroTra.COM -> false
    }
}
