/*
 * Immutable header section state that pairs a title with a TncTab.
 */
package com.jaldavex.mission.ui

import com.jaldavex.mission.ui.tnc.TncTab

data class MissionHeaderViewState(
    val title: String,
    val tncType: TncTab
) : MissionSectionViewState()
