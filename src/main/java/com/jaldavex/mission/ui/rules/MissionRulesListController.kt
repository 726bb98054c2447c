/*
 * Builds the rules list from a view state: a fixed title row with the id "title", then one row for
 * each item view state, in list order.
 */
package com.jaldavex.mission.ui.rules

import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.mission.ui.rules.conditions.MissionRulesConditionsItemEpoxy
import com.jaldavex.mission.ui.rules.conditions.MissionRulesConditionsTitleEpoxy

class MissionRulesListController : TypedEpoxyController<MissionRulesViewState>() {
    override fun buildModels(viewState: MissionRulesViewState) {
        MissionRulesConditionsTitleEpoxy()
            .id("title")
            .addTo(this)

        viewState.itemViewStates.forEach { itemViewState ->
            MissionRulesConditionsItemEpoxy(itemViewState)
                .id(itemViewState.hashCode())
                .addTo(this)
        }
    }

    class ControllerFactory {
        fun create() = MissionRulesListController()
    }
}
