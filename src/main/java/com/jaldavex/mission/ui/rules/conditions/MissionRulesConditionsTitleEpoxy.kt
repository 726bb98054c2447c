/*
 * Holds a title string, empty by default, for a view-binding model built on the rules-conditions
 * title layout.
 */
package com.jaldavex.mission.ui.rules.conditions

import bindings.MissionsTextBinding
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.mission.MissionLayouts

internal data class MissionRulesConditionsTitleEpoxy(
    val title: String = "",
) : ViewBindingKotlinModel<MissionsTextBinding>(MissionLayouts.RULES_CONDITIONS_TITLE) {

    override fun MissionsTextBinding.bind() = Unit
}
