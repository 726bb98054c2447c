/*
 * Holds the immutable screen state: toolbar, a title amount, subtitle, call-to-action label and a
 * loading flag, all defaulted.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import com.jaldavex.toolbar.JaldavexSimpleToolbarViewState

data class GodfatherEligibleFullscreenViewState(
    val toolbarViewState: JaldavexSimpleToolbarViewState = JaldavexSimpleToolbarViewState(),
    val titleAmount: Int = 0,
    val subtitle: String = "",
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false
)
