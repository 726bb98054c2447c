package com.jaldavex.account.features.exclusion.ui

/**
 * The error modal of the reasons screen. Defaults describe a hidden modal with no texts; the CTA
 * sends ctaEvent back to the view model.
 */
data class JustifiedSelfExclusionModalViewState(
    val hasError: Boolean = false,
    val header: String = "",
    val body: String = "",
    val cta: String = "",
    val ctaEvent: ExclusionReason2? = null,
)
