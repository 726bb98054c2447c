package com.jaldavex.offering.access.api

/**
 * Maps an unset message field to null rather than its default instance.
 */
fun LiveInfo.getOptionalHead(): PeriodScoreDto2? = if (hasHead()) getHead() else null

fun LiveInfo.getOptionalTail(): ScoreDto2? = if (hasTail()) getTail() else null

fun LiveInfo.getOptionalRest(): LiveActionsDto? = if (hasRest()) getRest() else null

fun LiveInfo.getOptionalLast(): ScoreDto2? = if (hasLast()) getLast() else null
