package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState

/**
 * Every field has a default, so PelmeVoViewState() is a valid empty state with no cards and a
 * default footer and section.
 */
data class PelmeVoViewState(
    val multipleCards: List<GalsaVexCardViewState> = emptyList(),
    val myCombiCards: List<GalsaVexCardViewState> = emptyList(),
    val betMultipleCards: List<GalsaVexCardViewState> = emptyList(),
    val betMyCombiCards: List<GalsaVexCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val pelmeVoSectionViewState: PelmeVoSectionViewState = PelmeVoSectionViewState(),
)
