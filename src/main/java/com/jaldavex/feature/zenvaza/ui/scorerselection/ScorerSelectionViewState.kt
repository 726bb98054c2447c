/*
 * Holds the scorer selection screen's render state. Every field has a default, so a bare
 * constructor call gives the initial state: loading visible, no selections.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import androidx.annotation.StringRes
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState

public data class ScorerSelectionViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val isLoadingVisible: Boolean = true,
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    @StringRes
    val title: Int = 0,
    @StringRes
    val subtitle: Int = 0,
    val selections: List<SelectionViewState> = emptyList(),
)
