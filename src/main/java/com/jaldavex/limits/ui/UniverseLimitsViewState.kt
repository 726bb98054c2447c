package com.jaldavex.limits.ui

/**
 * Groups the limit view states listed under one title.
 */
internal data class UniverseLimitsViewState(
  val title: String,
  val limitsViewState: List<LimitsViewState>,
)
