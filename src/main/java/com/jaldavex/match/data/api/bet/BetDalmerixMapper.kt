/*
 * Builds a BetDalmerix from the DTO. Each mission goes through toEligible, a null missions list
 * becomes empty, and the last two constructor arguments are null.
 */
@file:JvmName("BetDalmerixMapper")

package com.jaldavex.match.data.api.bet

import com.jaldavex.match.domain.model.bet.BetDalmerix
import com.jaldavex.mission.model.toEligible

fun BetDalmerixDto.toBetDalmerix(welcomeOfferHasPlaceBetGoal: Boolean) = BetDalmerix(
  eligibleMissions = missions?.map { it.toEligible() } ?: emptyList(),
  welcomeOfferHasPlaceBetGoal = welcomeOfferHasPlaceBetGoal,
  null,
  null,
)
