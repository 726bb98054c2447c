/*
 * UI state for the onboarding sheet; by default the sheet is hidden and the description is
 * StringResources.empty().
 */
package com.jaldavex.feature.supersub.ui.onboarding

import state.StringResource
import state.StringResources

data class SuperSubOnboardingViewState(
    val displayBottomSheet: Boolean = false,
    val superSubDescription: StringResource.Singular = StringResources.empty(),
)
