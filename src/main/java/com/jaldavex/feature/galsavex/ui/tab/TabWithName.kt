package com.jaldavex.feature.galsavex.ui.tab

import app.jalvedor.state.GalsaVexTabItem

/**
 * Pairs a tab item with the label shown for it.
 */
data class TabWithName(
    val tab: GalsaVexTabItem,
    val name: String
)
