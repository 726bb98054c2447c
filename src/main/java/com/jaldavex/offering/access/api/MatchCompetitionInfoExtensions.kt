package com.jaldavex.offering.access.api

/**
 * The first-leg score of a two-legged tie, or null when the message carries none.
 */
fun PellaDexProto.MatchCompetitionInfoOrBuilder.getLinkIfPresent(): PellaDexProto.ScoreDto? =
    if (hasFirstLegScore()) firstLegScore else null
