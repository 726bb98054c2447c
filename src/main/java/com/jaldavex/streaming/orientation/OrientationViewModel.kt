/*
 * Tracks three flags (whether the screen is visible, whether fullscreen was requested and whether
 * rotation is forced) and publishes a new view state after every change. That state is landscape
 * and fullscreen only while all three flags hold, and portrait and not fullscreen otherwise.
 * Lifecycle callbacks drive visibility, and callers drive the other two flags.
 */
package com.jaldavex.streaming.orientation

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import viewmodel.BaseViewModelFactory

public class OrientationViewModel(appContext: Context) :
    ActivityBaseViewModel<OrientationViewState, Unit>(
        appContext,
        OrientationViewState()
    ) {

    interface OrientationViewModelFactory : BaseViewModelFactory<OrientationViewModel>

    private var isFullscreen = false
    private var isForced = false
    private var isVisible = false

    private fun canRotate() =
        isVisible && isFullscreen && isForced

    /**
     * The state is recomputed from scratch each time, so call order doesn't matter: being forced
     * and fullscreen while stopped still yields portrait.
     */
    private fun updateOrientationState() {
        updateViewState {
            it.copy(
                orientationMode = if (canRotate()) {
                    ScreenOrientation.LANDSCAPE
                } else {
                    ScreenOrientation.PORTRAIT
                },
                isFullscreen = canRotate()
            )
        }
    }

    override fun onStopped() {
        isVisible = false
        updateOrientationState()
    }

    override fun onStarted() {
        isVisible = true
        updateOrientationState()
    }

    public fun setForced(force: Boolean) {
        isForced = force
        updateOrientationState()
    }

    public fun enableFullscreen() {
        isFullscreen = true
        updateOrientationState()
    }

    public fun disableFullscreen() {
        isFullscreen = false
        updateOrientationState()
    }
}
