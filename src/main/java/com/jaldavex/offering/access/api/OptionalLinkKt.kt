package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.ScoreDto2
import com.jaldavex.offering.access.api.PellaDexProto.ScoreHolder

/**
 * Returns the value of a optional `winner` field of type [ScoreDto2] if it is present; null if it isn't.
 */
inline val ScoreHolder.winnerOrNull: ScoreDto2?
  get() {
    // Null means winner is unset; callers can tell absence apart from a set value.
    return if (this.hasWinner()) {
      this.getWinner()
    } else {
      null
    }
  }
