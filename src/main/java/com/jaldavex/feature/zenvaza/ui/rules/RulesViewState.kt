/*
 * Holds the rules screen's state. The defaults give an empty screen: no subtitle text and no
 * sections until details arrive.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import state.StringResource

data class RulesViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val subTitle: StringResource = StringResource.Singular(),
    val rules: List<RulesSectionViewState> = listOf(),
)
