/*
 * Events the mission rules screen can emit; Back is the only one.
 */
package com.jaldavex.mission.ui.rules

sealed class MissionRulesEvent {
    object Back : MissionRulesEvent()
}
