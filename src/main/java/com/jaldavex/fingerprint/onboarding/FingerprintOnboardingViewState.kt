/*
 * Immutable UI state whose defaults keep the sheet hidden with empty explanation text.
 */
package com.jaldavex.fingerprint.onboarding

data class FingerprintOnboardingViewState(
  val showBottomSheet: Boolean = false,
  val explanationText: String = "",
)
