/*
 * Immutable snapshot of the update modal. By default it is not dismissable, shows no progress and
 * has no negative button.
 */
package com.jaldavex.easyupdate.ui

data class EasyUpdateViewState(
    val dismissable: Boolean = false,
    val title: String = "",
    val message: String = "",
    val displayProgress: Boolean = false,
    val progress: Int = 0,
    val positiveButtonText: String = "",
    val isPositiveButtonEnabled: Boolean = true,
    val displayNegativeButton: Boolean = false,
    val negativeButtonText: String = ""
)
