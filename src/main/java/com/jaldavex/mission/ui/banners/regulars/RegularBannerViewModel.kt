/*
 * Regular-banner view model that extends BaseMissionBannerViewModel with a delayed progression
 * refresh. show stores the mission id, analytics key, display type and foreground stream, then
 * replaces the state. observeForeground turns the stored stream into progression updates read from
 * MissionProgressManager, and clearProgression removes the mission from that manager.
 */
package com.jaldavex.mission.ui.banners.regulars

import bonus.BonusType
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.ui.banners.BaseMissionBannerViewModel
import com.jaldavex.sdk.extension.isTrue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import missions.MissionsTracker
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class RegularBannerViewModel(
    manager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    private val progressionManager: MissionProgressManager,
) : BaseMissionBannerViewModel<RegularBannerViewState>(
    manager, analyticsManager, RegularBannerViewState()
) {
    private var foregroundObservable: Observable<Boolean>? = null

    /**
     * switchMap drops any pending timer when a new foreground value arrives, so going to
     * background within 750 ms cancels the update. Only when foregrounded with a pending or
     * started mission does it wait 750 ms on the main thread and set progression to the manager's
     * count, passing the current segmentCount as the default. Every other case, including a null
     * stream, returns never(), which emits nothing and never completes.
     */
    fun observeForeground(): Observable<RegularBannerViewState> {
        return foregroundObservable?.switchMap { isForeground ->
            if (isForeground) {
                if (missionId?.let { hasProgression(it) }.isTrue()) {
                    Observable.timer(
                        750,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()
                    )
                        .map {
                            updateState { previousState ->
                                previousState.copy(progression = progressionManager.getMissionCountOrDefault(
                                    missionId ?: "",
                                    previousState.segmentCount
                                ))
                            }
                        }
                } else {
                    Observable.never()
                }
            } else {
                Observable.never()
            }
        } ?: Observable.never()
    }

    /**
     * Returns null and does nothing when no mission id has been set.
     */
    fun clearProgression() = missionId?.let { progressionManager.removeMission(it) }

    fun show(
        state: RegularBannerViewState,
        missionId: String?,
        missionConcreteId: String?,
        foregroundObs: Observable<Boolean>?
    ) {
        this.missionId = missionId
        analyticsKey = missionConcreteId
        missionDisplayType = BonusType.REGULAR
        // Only stored here; observeForeground reads it later, so subscribing must happen after
        // this call.
        this.foregroundObservable = foregroundObs
        // The incoming state replaces the previous one entirely, discarding any progression set by
        // an earlier timer.
        updateState { state }
    }

    private fun hasProgression(missionId: String) =
        progressionManager.hasPendingMission(missionId) || progressionManager.isStarted(missionId)

    interface RegularBannerViewModelProvider : Provider<RegularBannerViewModel>
}
