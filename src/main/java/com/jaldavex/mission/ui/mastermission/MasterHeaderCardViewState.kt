/*
 * Display state for the header card. With all defaults it shows an InProgress timer at
 * Duration.ZERO, zero progression and no badge icons.
 */
package com.jaldavex.mission.ui.mastermission

data class MasterHeaderCardViewState(
    val id: String = "",
    val body: String = "",
    val imageUrl: String? = null,
    val endLocalTimestamp: Long = 0,
    val timer: MissionTimer = MissionTimer.InProgress(),
    val reward: String = "",
    val progression: Int = 0,
    val maxProgression: Int = 0,
    val showRewardType: Boolean = false,
    val badgeIcons: List<Int> = listOf(),
) : MasterCardViewState()
