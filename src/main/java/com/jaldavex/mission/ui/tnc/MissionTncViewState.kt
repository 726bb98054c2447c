/*
 * Carries the modal's title, button label and rule strings, all empty by default.
 */
package com.jaldavex.mission.ui.tnc

data class MissionTncViewState(
    val title: String = "",
    val ctaTitle: String = "",
    val rules: List<String> = emptyList(),
)
