/*
 * Holds the state of the exclusion screen as one immutable value, and every field has a default.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.annotation.DrawableRes
import config.ResourceIds

/**
 * With all defaults this is an empty, hidden, non-loading screen with no items, and the CTA icon
 * already points at ResourceIds.ctaIcon even though the CTA starts hidden.
 */
data class ExclusionViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val subtitle: String = "",
    val explanatoryText: String = "",
    val isAdditionalExplanatoryTextCtaVisible: Boolean = false,
    @DrawableRes val additionalExplanatoryTextCtaIcon: Int = ResourceIds.ctaIcon,
    val additionalExplanatoryText: String = "",
    val isAdditionalExplanatoryTextVisible: Boolean = false,
    val items: List<ExclusionItemViewState> = emptyList(),
    val canReactivateAccount: Boolean = false,
    val modalViewState: ExclusionModalViewState = ExclusionModalViewState(),
)
