/*
 * Holds the state of the self-exclusion screen: a panic item, a temporary item, an
 * explanatory-text toggle with its button icon, and nested modal and bottom sheet states.
 */
package com.jaldavex.account.features.exclusion.ui

/**
 * Every field has a default, so SelfExclusionPlViewState() gives the initial state: not loading,
 * content hidden, explanatory text collapsed and icon value 0.
 */
public data class SelfExclusionPlViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val panicItem: ExclusionItemViewState = ExclusionItemViewState(),
    val temporaryItem: ExclusionItemViewState = ExclusionItemViewState(),
    val isAdditionalExplanatoryTextVisible: Boolean = false,
    val additionalExplanatoryTextButtonIcon: Int = 0,
    val modalViewState: SelfExclusionPlModalViewState = SelfExclusionPlModalViewState(),
    val bottomSheetViewState: SelfExclusionPlBottomSheetViewState = SelfExclusionPlBottomSheetViewState()
)
