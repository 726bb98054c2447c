/*
 * Maps each distinct balance to bet availability for a minimum stake: either a refusal with a
 * reason, or an offer with a ladder of stake values. stakeValues builds the ladder by walking the
 * regulation tiers in order through addStakes, then addLastStakes adds maxStake steps and ends
 * with the floored balance.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import balance.AvailableBalance
import balance.DisconnectedBalance
import app.dorvelix.BetAvailability
import app.dorvelix.StakeErrorReason
import app.dorvelix.StakeTier
import com.jaldavex.user.balance.BalanceManager
import io.reactivex.Observable
import kotlin.math.floor
import app.regulation7.RegulationLimits

class PlaceBetConfigurationUseCase(
  private val balanceManager: BalanceManager,
  private val regulationBehavior: RegulationLimits
) {

  fun observeBetAvailability(minStake: Double): Observable<BetAvailability> =
    balanceManager.balanceStream()
      .distinctUntilChanged()
      .map {
        when (it) {
          is AvailableBalance -> {
            // For example, a balance of 37.9 floors to 37, so a 37.5 minimum stake is refused even
            // though the raw balance covers it.
            val userBalance = floor(it.available)
            // The floored balance is compared, not the raw one.
            if (userBalance < minStake) {
              BetAvailability.BetNotAvailable(StakeErrorReason.NotEnoughBalance, it.available)
            } else {
              val values = stakeValues(minStake, userBalance)
              // The preselected list holds at most the first three ladder values.
              val preselected = if (values.size >= 3) values.take(3) else values.take(values.size)
              BetAvailability.BetAvailable(minStake, userBalance, values, preselected)
            }
          }
          is DisconnectedBalance -> BetAvailability.BetNotAvailable(StakeErrorReason.UserNotConnected, 0.0)
        }
      }

  /**
   * For example, tiers (increment 2, bound 5) and (increment 5, bound 20), maxStake 50, min 2 and
   * max 37 give 2 and 4, then 5, 10, 15 and 20, then only the final 37.
   */
  private fun stakeValues(min: Double, max: Double): List<Double> {
    var tmp = min
    val values = mutableListOf<Double>()

    for (it in regulationBehavior.limits) {
      // On true, the next tier starts at this tier's bound; on false, tmp is left as it is and the
      // walk stops.
      if (addStakes(values, tmp, max, it)) tmp = it.upperBound else break
    }
    addLastStakes(values, tmp, max)
    return values.toList()
  }

  // Adds the stakes of one tier; returns whether further tiers are still needed
  private fun addStakes(
    values: MutableList<Double>,
    min: Double,
    max: Double,
    stakeTier: StakeTier
  ): Boolean {
    val step = stakeTier.increment
    val upperBound = stakeTier.upperBound
    if (min > upperBound) {
      return false
    }
    var tmp = min
    while (tmp <= max && tmp <= upperBound) {
      values += tmp
      tmp += step
    }
    // True only when the balance lies beyond the first value past this tier.
    return max > tmp
  }

  private fun addLastStakes(values: MutableList<Double>, min: Double, max: Double) {
    val maxStake = regulationBehavior.maxStake
    var tmp = min + maxStake
    while (tmp < max) {
      values += tmp
      tmp += maxStake
    }
    values.add(floor(max))
  }
}
