package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Extras
import com.jaldavex.offering.access.api.PellaDexProto.Info
import com.jaldavex.offering.access.api.PellaDexProto.Promo
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.Teaser

/**
 * Returns the value of a optional `promo` field of type [Promo] if it is present; null if it isn't.
 */
inline val Extras.promoOrNull: Promo?
  get() {
    // hasPromo() is checked first so an unset promo is reported as null.
    return if (this.hasPromo()) {
      this.getPromo()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `teaser` field of type [Teaser] if it is present; null if it isn't.
 */
inline val Extras.teaserOrNull: Teaser?
  get() {
    // Null means teaser is unset; the getter is not called in that case.
    return if (this.hasTeaser()) {
      this.getTeaser()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `money` field of type [Scoreboard2] if it is present; null if it isn't.
 */
inline val Extras.moneyOrNull: Scoreboard2?
  get() {
    // Presence of money is tested before reading, so absence becomes null.
    return if (this.hasMoney()) {
      this.getMoney()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `info` field of type [Info] if it is present; null if it isn't.
 */
inline val Extras.infoOrNull: Info?
  get() {
    // hasInfo() guards the read; an absent info yields null instead of a value.
    return if (this.hasInfo()) {
      this.getInfo()
    } else {
      null
    }
  }
