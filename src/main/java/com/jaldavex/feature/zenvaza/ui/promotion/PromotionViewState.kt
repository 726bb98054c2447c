/*
 * Holds the immutable state of the promotion screen, which PromotionPresenter replaces through
 * copy.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState

/**
 * The defaults apply until the first OptedOut state arrives. claimable holds an already formatted
 * amount string, not a number.
 */
data class PromotionViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val bottomCtaViewState: TopCurveButtonViewState = TopCurveButtonViewState(),
    val goalScorer: String = "",
    val claimable: String = "",
    val identifier: String = "",
)
