/*
 * Groups a title with the per-limit view states listed under it.
 */
package com.jaldavex.limits.ui

data class UniverseLimitsViewState(
  val title: String,
  val limitsViewState: List<LimitViewState>,
)
