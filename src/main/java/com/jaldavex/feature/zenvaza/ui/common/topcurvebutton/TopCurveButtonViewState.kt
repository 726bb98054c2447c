package com.jaldavex.feature.zenvaza.ui.common.topcurvebutton

import texts.UiText

/**
 * Defaults give an enabled, idle button with the subtext hidden.
 */
data class TopCurveButtonViewState(
    val text: UiText = UiText.Resource(),
    val isSubTextVisible: Boolean = false,
    val subText: UiText = UiText.Resource(),
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
)
