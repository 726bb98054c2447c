package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.BetOutcome
import com.jaldavex.offering.access.api.JalvedorProto.MyCombiProto

/**
 * Returns the value of a optional `detail` field of type [BetOutcome] if it is present; null if it isn't.
 */
inline val MyCombiProto.detailOrNull: BetOutcome?
  get() {
    // hasDetail() decides presence, so an absent detail is reported as null rather than read.
    return if (this.hasDetail()) {
      this.getDetail()
    } else {
      null
    }
  }
