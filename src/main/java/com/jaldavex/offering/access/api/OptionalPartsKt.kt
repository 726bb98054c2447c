package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Banner
import com.jaldavex.offering.access.api.PellaDexProto.Body
import com.jaldavex.offering.access.api.PellaDexProto.Footer
import com.jaldavex.offering.access.api.PellaDexProto.Header
import com.jaldavex.offering.access.api.PellaDexProto.MatchCardParts

/**
 * Returns the value of a optional `header` field of type [Header] if it is present; null if it isn't.
 */
inline val MatchCardParts.headerOrNull: Header?
  get() {
    // Checked with hasHeader() first, so an absent header yields null.
    return if (this.hasHeader()) {
      this.getHeader()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `body` field of type [Body] if it is present; null if it isn't.
 */
inline val MatchCardParts.bodyOrNull: Body?
  get() {
    // The same presence check applies to body; null means the field is unset.
    return if (this.hasBody()) {
      this.getBody()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `footer` field of type [Footer] if it is present; null if it isn't.
 */
inline val MatchCardParts.footerOrNull: Footer?
  get() {
    // hasFooter() guards the read, so a missing footer comes back as null.
    return if (this.hasFooter()) {
      this.getFooter()
    } else {
      null
    }
  }

/**
 * Returns the value of a optional `banner` field of type [Banner] if it is present; null if it isn't.
 */
inline val MatchCardParts.bannerOrNull: Banner?
  get() {
    // Null means no banner is set; the getter is only reached when hasBanner() is true.
    return if (this.hasBanner()) {
      this.getBanner()
    } else {
      null
    }
  }
