/*
 * Wraps a single MissionPanelType in a data class, so equality compares that type.
 */
package com.jaldavex.mission.ui.widget

data class MissionCardContentSpecs(
    val type: MissionPanelType,
)
