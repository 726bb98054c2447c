/*
 * Turns has-checks on Scoreboard2 and ScoreboardRestDto message fields into nullable getters. Each
 * returns the field when its has-method is true and null otherwise, so callers can chain with ?.
 * instead of getting a default instance.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.ScoreboardRestDto
import com.jaldavex.offering.access.api.PellaDexProto.TeamCardsDto
import com.jaldavex.offering.access.api.PellaDexProto.PeriodScoreDto2
import com.jaldavex.offering.access.api.PellaDexProto.ScoreDto2
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2

fun Scoreboard2.getOptionalHead(): PeriodScoreDto2? = if (hasHead()) getHead() else null

fun Scoreboard2.getOptionalTail(): ScoreDto2? = if (hasTail()) getTail() else null

fun Scoreboard2.getOptionalRest(): ScoreboardRestDto? = if (hasRest()) getRest() else null

/**
 * Chains after getOptionalRest: scoreboard.getOptionalRest()?.getFieldIfPresent() is null when
 * either rest or its cards is unset.
 */
fun ScoreboardRestDto.getFieldIfPresent(): TeamCardsDto? = if (hasCards()) getCards() else null

fun Scoreboard2.getOptionalLast(): ScoreDto2? = if (hasLast()) getLast() else null
