/*
 * Immutable screen state; its defaults of empty strings, false flags and a zero Duration give a
 * blank, not-loading screen when built with no arguments.
 */
package com.jaldavex.inappmessage.ui.generic

import kotlin.time.Duration

data class GenericFullscreenViewState(
    val titleAmount: String = "",
    val actionTitle: String = "",
    val subActionTitle: String = "",
    val ctaActionTitle: String = "",
    val isCtaOptOutVisible: Boolean = false,
    val expirationDateLocalMs: Duration = Duration.ZERO,
    val isSubActionVisible: Boolean = false,
    val hasFreebetDisclaimer: Boolean = false,
    val isLoading: Boolean = false
)
