package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.TeamCardDto
import com.jaldavex.offering.access.api.PellaDexProto.TeamField

/**
 * Returns the value of a optional `card` field of type [TeamCardDto] if it is present; null if it isn't.
 */
inline val TeamField.cardOrNull: TeamCardDto?
  get() {
    // Presence is tested with hasCard(), so null means the card field is unset.
    return if (this.hasCard()) {
      this.getCard()
    } else {
      null
    }
  }
