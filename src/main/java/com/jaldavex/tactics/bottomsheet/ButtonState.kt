/*
 * Describes a bottom sheet button with its click handler; the defaults make it enabled, not
 * loading and unselected.
 */
package com.jaldavex.tactics.bottomsheet

import com.jaldavex.tactics.buttons.ButtonSpecs

data class ButtonState(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val selected: Boolean = false,
    val buttonSpecs: ButtonSpecs = ButtonSpecs(),
)
