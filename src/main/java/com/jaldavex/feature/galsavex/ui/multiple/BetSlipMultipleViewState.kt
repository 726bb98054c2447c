/*
 * Immutable view state for the multiple-bet section, with a default for every field, so the
 * no-argument instance serves as the presenter's initial state.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.feature.galsavex.ui.mycombi.BetSlipMyCombiCardViewState
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import state.LegacyVisibilityState

/**
 * multipleCards is untyped and holds whatever SelectionStateMapper produces; the no-tax frame
 * starts hidden with an empty annotated string.
 */
data class BetSlipMultipleViewState(
    val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState(),
    val multipleCards: List<*> = emptyList<Any>(),
    val myCombiCards: List<BetSlipMyCombiCardViewState> = emptyList(),
    val bonusBannerViewState: BonusBannerViewState = BonusBannerViewState(),
    val safebetEligibilityViewState: SafebetEligibilityViewState = SafebetEligibilityViewState(),
    val noTaxBonusFrameState: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(
        visible = false,
        data = AnnotatedStringState()
    )
)
