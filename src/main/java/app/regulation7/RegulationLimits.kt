/*
 * Picks a fixed list of StakeTier entries and a maximum stake for one TelroTra value; both are
 * computed once, at construction, from the same argument. FR and PT share one list, PL and CI each
 * have their own, and COM gets an empty list and a 0.0 maximum.
 */
package app.regulation7

import app.dorvelix.StakeTier
import regulation6.TelroTra

class RegulationLimits(telroTra: TelroTra) {

  val limits: List<StakeTier> =
    when (telroTra) {
      // FR and PT both map to standardLimits, so editing that list changes both.
      TelroTra.FR,
      TelroTra.PT -> standardLimits
      TelroTra.PL -> plLimits
      TelroTra.CI -> ciLimits
      // COM has no tiers, so callers get an empty list, not null.
      TelroTra.COM -> emptyList()
    }

  /**
   * Both `when` blocks are exhaustive with no else branch, so a new TelroTra value won't
   * compile until it is mapped here and above.
   */
  val maxStake: Double =
    when (telroTra) {
      TelroTra.FR -> 50_000.0
      TelroTra.PT -> 50_000.0
      TelroTra.PL -> 50_000.0
      TelroTra.CI -> 100_000.0
      TelroTra.COM -> 0.0
    }

  /**
   * The lists are built once and shared by every instance, each ascending by its first value.
   */
  private companion object {
    private val standardLimits =
      listOf(
        StakeTier(20.0, 1.0),
        StakeTier(50.0, 5.0),
        StakeTier(100.0, 10.0),
        StakeTier(500.0, 50.0),
        StakeTier(1_000.0, 100.0),
        StakeTier(5_000.0, 500.0),
        StakeTier(10_000.0, 1_000.0),
        StakeTier(50_000.0, 5_000.0),
        StakeTier(100_000.0, 10_000.0))
    private val plLimits =
      listOf(
        StakeTier(100.0, 5.0),
        StakeTier(200.0, 10.0),
        StakeTier(500.0, 50.0),
        StakeTier(1_000.0, 100.0),
        StakeTier(5_000.0, 500.0),
        StakeTier(10_000.0, 1_000.0),
        StakeTier(50_000.0, 5_000.0),
        StakeTier(100_000.0, 10_000.0))
    private val ciLimits =
      listOf(
        StakeTier(10_000.0, 500.0),
        StakeTier(20_000.0, 1_000.0),
        StakeTier(100_000.0, 10_000.0),
        StakeTier(500_000.0, 50_000.0))
  }
}
