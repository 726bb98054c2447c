/*
 * UI state for the outro screen; the bottom sheet starts hidden by default.
 */
package com.jaldavex.feature.register.ui.outro

data class RegisterOutroViewState(
    val showBottomSheet: Boolean = false
)
