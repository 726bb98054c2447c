package com.jaldavex.offering.access.api

/**
 * The top player's live scoreboard, or null when the message carries none (hasScoreboard() false).
 */
public fun PellaDexProto.TopPlayerMessageOrBuilder.getValueIfPresent(): PellaDexProto.Scoreboard2? =
    if (hasScoreboard()) {
        getScoreboard()
    } else {
        null
    }
