/*
 * Pairs a BetSlipTabItem with a name string as one value.
 */
package com.jaldavex.feature.galsavex.ui.tab

import app.jalvedor.state.BetSlipTabItem

/**
 * Equality and hashing compare both tab and name.
 */
data class TabWithName(
    val tab: BetSlipTabItem,
    val name: String
)
