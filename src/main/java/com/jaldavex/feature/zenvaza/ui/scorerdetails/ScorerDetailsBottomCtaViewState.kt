/*
 * Pairs a visibility flag with the bottom call-to-action button state, hidden by default.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState

data class ScorerDetailsBottomCtaViewState(
    val isVisible: Boolean = false,
    val ctaViewState: TopCurveButtonViewState = TopCurveButtonViewState()
)
