package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.ValueHolder
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2

/**
 * Returns the value of a optional `stake` field of type [Scoreboard2] if it is present; null if it isn't.
 */
inline val ValueHolder.stakeOrNull: Scoreboard2?
  get() {
    // hasStake() is checked first so an unset stake yields null instead of the getter's value.
    return if (this.hasStake()) {
      this.getStake()
    } else {
      null
    }
  }
