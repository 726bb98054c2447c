package com.jaldavex.offering.access.api

/**
 * The combination's live scoreboard, or null when the message carries none (hasScoreboard() false).
 */
fun getAmountIfPresent(velvaRo: PellaDexProto.VelvaRoProtoOrBuilder): PellaDexProto.Scoreboard2? =
    if (velvaRo.hasScoreboard()) velvaRo.scoreboard else null
