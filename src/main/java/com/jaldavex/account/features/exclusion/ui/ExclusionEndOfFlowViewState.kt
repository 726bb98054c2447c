/*
 * Holds the bottom sheet state for the end of the exclusion flow. By default the sheet is hidden
 * and both texts are default-constructed Singular resources.
 */
package com.jaldavex.account.features.exclusion.ui

import state.StringResource

public data class ExclusionEndOfFlowViewState(
    val isBottomSheetDisplayed: Boolean = false,
    val bottomSheetTitle: StringResource.Singular = StringResource.Singular(),
    val bottomSheetMessage: StringResource.Singular = StringResource.Singular(),
)
