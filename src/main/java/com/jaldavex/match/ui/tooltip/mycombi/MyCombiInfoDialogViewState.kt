/*
 * Immutable holder of three strings and an Int, compared by value as a data class.
 */
package com.jaldavex.match.ui.tooltip.mycombi

data class MyCombiInfoDialogViewState(
    val titleText: String,
    val titleDrawableRes: Int,
    val message: String,
    val buttonText: String
)
