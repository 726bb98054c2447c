/*
 * Base for banner state holders that keeps the mission id, analytics key and display type set by
 * subclasses. When the banner is displayed or clicked, it notifies the mission manager, emits a
 * rules effect and tracks analytics.
 */
package com.jaldavex.mission.ui.banners

import bonus.BonusType
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker

abstract class BaseMissionBannerViewModel<V : Any>(
    private val manager: MissionCoreManager,
    private val analyticsManager: MissionsTracker,
    currentViewState: V
) : BaseStateHolder<V>(currentViewState) {

    protected var missionId: String? = null
    protected var analyticsKey: String? = null
    protected var missionDisplayType: BonusType? = null

    /**
     * Each step runs only when its own field is set, so a null missionId or analyticsKey silently
     * skips that step.
     */
    fun onDisplayed() {
        missionId?.let { manager.addClosedBanner(it) }
        analyticsKey?.let {
            analyticsManager.trackBannerDismiss(it, missionDisplayType)
        }
    }

    fun onClicked() {
        missionId?.let {
            sendEffect(BannerEffect.ShowRulesEffect(it))
        }
        analyticsKey?.let {
            analyticsManager.trackMissionRules(it, true, missionDisplayType)
        }
    }
}
