/*
 * Gives null when no tooltip is set, instead of protobuf's default instance.
 */
package com.jaldavex.offering.access.api

public val PellaDexProto.TooltipResponseOrBuilder.tooltipOrNull:
      PellaDexProto.Tooltip?
  get() = if (hasTooltip()) {
    getTooltip()
  } else {
    null
  }
