/*
 * Binds one rules-condition card, setting an icon, a title always read from a string resource, and
 * a subtitle whose text depends on which kind of string resource the view state's description
 * holds.
 */
package com.jaldavex.mission.ui.rules.conditions

import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.mission.MissionLayouts
import bindings.MissionsCardBinding
import state.StringResource

internal data class MissionRulesConditionsItemEpoxy(
    private val viewState: RulesItemViewState,
) : ViewBindingKotlinModel<MissionsCardBinding>(MissionLayouts.RULES_CONDITIONS_ITEM) {

    override fun MissionsCardBinding.bind() {
        val text = viewState.description

        image.setImageResource(viewState.icon)
        // title is always resolved as a string resource, unlike the description below.
        title.text = title.context.getString(viewState.title)
        // Raw text is used as it is. Singular formats its id with the args. Plural picks the form
        // by count only, so a count shown in the text must also appear in formatArgs.
        subtitle.text = when (text) {
            is StringResource.Raw -> text.text
            is StringResource.Singular -> subtitle.context.getString(
                text.id,
                *text.formatArgs.toTypedArray(),
            )
            is StringResource.Plural -> subtitle.context.resources.getQuantityString(
                text.id,
                text.count,
                *text.formatArgs.toTypedArray(),
            )
        }
    }
}
