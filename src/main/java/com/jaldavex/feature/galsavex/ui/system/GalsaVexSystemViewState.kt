package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState

/**
 * The defaults make the no-argument constructor a usable initial state, with no cards.
 */
data class GalsaVexSystemViewState(
    val cards: List<GalsaVexSystemCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState()
)
