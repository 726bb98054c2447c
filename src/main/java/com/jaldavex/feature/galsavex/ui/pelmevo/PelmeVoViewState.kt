package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleCardViewState
import com.jaldavex.feature.galsavex.ui.mycombi.GalsaVexMyCombiCardViewState

/**
 * Every field has a default, so PelmeVoViewState() is a valid empty state with no cards and a
 * default footer and section.
 */
data class PelmeVoViewState(
    val multipleCards: List<GalsaVexMultipleCardViewState> = emptyList(),
    val myCombiCards: List<GalsaVexMyCombiCardViewState> = emptyList(),
    val betMultipleCards: List<GalsaVexMultipleCardViewState> = emptyList(),
    val betMyCombiCards: List<GalsaVexMyCombiCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val pelmeVoSectionViewState: PelmeVoSectionViewState = PelmeVoSectionViewState(),
)
