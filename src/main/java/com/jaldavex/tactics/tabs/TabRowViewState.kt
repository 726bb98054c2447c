/*
 * Bundles a tab row's items with its starting page, which defaults to 0, and its color activation,
 * which defaults to BLACK.
 */
package com.jaldavex.tactics.tabs

import app.immutable.ValidationMessages

data class TabRowViewState(
    val pages: ValidationMessages<TabItem>,
    val initialPage: Int = 0,
    val colorActivation: TabColorActivation = TabColorActivation.BLACK
)
