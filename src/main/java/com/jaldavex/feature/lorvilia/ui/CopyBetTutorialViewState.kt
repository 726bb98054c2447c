package com.jaldavex.feature.lorvilia.ui

/**
 * The tutorial sheet is hidden until the view model's showBottomSheet sets displayBottomSheet.
 */
data class CopyBetTutorialViewState(
    val displayBottomSheet: Boolean = false,
)
