package com.jaldavex.rgpd.ui

/**
 * popinVisible: the consent popin (accept all / refuse all / customise) is shown; centerVisible:
 * the privacy centre with one switch per category is shown. The switches follow the stored
 * consent until the user moves them.
 */
data class RgpdPrivacyCenterViewState(
    val popinVisible: Boolean = false,
    val centerVisible: Boolean = false,
    val publicityEnabled: Boolean = false,
    val audienceEnabled: Boolean = false,
)
