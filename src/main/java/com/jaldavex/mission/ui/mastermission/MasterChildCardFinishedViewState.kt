package com.jaldavex.mission.ui.mastermission

/** Finished child card of a master mission. */
data class MasterChildCardFinishedViewState(
    val id: String,
    val body: String,
    val imageUrl: String?,
) : MasterCardViewState()
