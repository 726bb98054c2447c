/*
 * Base view model for a fullscreen in-app message, read from the saved state. On creation it
 * records the display and dismisses the message for the session. When the user acts, it reads the
 * claimable missions once and claims the matching mission if that mission is opted out. It then
 * emits a deeplink effect, when the subclass supplies one, and always a close effect. Subclasses
 * supply the view state, the processing flag and the call-to-action content.
 */
package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import app.mission.mapping.MissionStatus
import missions.MissionsTracker

abstract class FullscreenViewModel<VS : Any>(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    private val analyticsManager: MissionsTracker,
    private val acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    private val acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    private val consumeMessageForSessionUseCase: DismissMessageUseCase,
    initialViewState: VS,
) : ActivityBaseViewModel<VS, NavigationEvent>(
    appContext, initialViewState, savedStateHandle
) {
    /**
     * The `!!` throws when the saved state has no message under this key, so the screen cannot be
     * built without one.
     */
    protected val inAppMessage: InAppMessage = savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    // Toggled while the mission claim request is pending
    protected abstract fun setProcessing(inProcess: Boolean)

    override fun onCreated() {
        acknowledgeMessageDisplayUseCase.acknowledge(inAppMessage)
        consumeMessageForSessionUseCase.dismiss(inAppMessage.identifier)
    }

    /**
     * Deeplink to open when the user interacts with the message, with its source.
     * @return Pair(deeplink, source), or null when there is nothing to open
     */
    protected abstract fun getCtaContent(): Pair<String, String>?

    open fun onDismiss() {
        analyticsManager.trackInAppMessageCtaClick(inAppMessage, action = false)
        sendEffect(NavigationEvent.CloseEvent)
    }

    /**
     * `firstOrError` takes only the first emission. An empty list or no matching mission still
     * goes on to navigation. Only a stream error calls `onError`, and then no navigation or close
     * is emitted.
     */
    fun fetchMissionOrElse(onError: () -> Unit = {}) {
        missionManager.getClaimableMissionsStream()
            .firstOrError()
            .subscribe(
                { handleOptedOutMission(findMatchingMission(it)) },
                { onError() }
            ).addDisposable()
    }

    /**
     * The action is acknowledged before any claim, so it is recorded even if the claim fails.
     */
    private fun handleOptedOutMission(mission: Mission?) {
        acknowledgeMessageActionUseCase.acknowledge(inAppMessage)

        // A null mission and any status other than OPTED_OUT skip the claim and go straight to
        // navigation.
        if (mission?.status == MissionStatus.OPTED_OUT) {
            setProcessing(true)
            missionManager.claimMission(mission)
                .doFinally {
                    setProcessing(false)
                    emitNavigationOrClose()
                }.subscribe({ missionManager.loadMissionsFor() }, { })
                .addPauseDisposable()
        } else {
            emitNavigationOrClose()
        }
    }

    /**
     * The deeplink effect is sent before the close, so the receiver can start the deeplink before
     * it finishes the screen.
     */
    private fun emitNavigationOrClose() {
        getCtaContent()?.let { (it1, it2) ->
            sendEffect(
                NavigationEvent.GoToDeeplinkEvent(
                    it1,
                    it2
                )
            )
        }
        sendEffect(NavigationEvent.CloseEvent)
    }

    /**
     * Returns the first mission whose identifier equals the message's `userMissionId`, or null if
     * none does.
     */
    protected fun findMatchingMission(missions: List<Mission>): Mission? =
        missions.firstOrNull { it.identifier == inAppMessage.userMissionId }

    companion object
}
