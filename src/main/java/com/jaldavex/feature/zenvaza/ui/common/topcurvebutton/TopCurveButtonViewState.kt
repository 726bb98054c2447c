/*
 * Immutable inputs for TopCurveButton; the defaults give an enabled, idle button with its subtext
 * hidden.
 */
package com.jaldavex.feature.zenvaza.ui.common.topcurvebutton

import state.StringResource as UiText

data class TopCurveButtonViewState(
    val text: UiText = UiText.Singular(),
    val isSubTextVisible: Boolean = false,
    val subText: UiText = UiText.Singular(),
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
)
