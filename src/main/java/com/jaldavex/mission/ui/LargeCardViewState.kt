package com.jaldavex.mission.ui

/**
 * Common parent of the large mission card view states.
 */
sealed class LargeCardViewState : MissionSectionViewState() {
    /**
     * Each large card state must supply this; both subclasses override it.
     */
    abstract val id: String
}
