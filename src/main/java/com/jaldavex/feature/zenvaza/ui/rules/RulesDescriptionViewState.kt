/*
 * Pairs a rules description's string resource with its rendering specs.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import state.StringResource

data class RulesDescriptionViewState(
    val specs: RulesDescriptionSpecs,
    val text: StringResource
)
