/*
 * Keeps the camera view state and turns each destination id into the back-button flag: for
 * example, the all-bets screen id gives false, and any other id gives true.
 */
package com.jaldavex.camera

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import viewmodel.BaseViewModelFactory

class CameraActivityViewModel(appcontext: Context) : ActivityBaseViewModel<CameraViewState, Unit>(appcontext, CameraViewState()) {
    fun updateDestination(destination: Int) {
        updateViewState {
            it.copy(displayBackButton = destination != AllBetsScreen.allBetsScreen)
        }
    }

    interface Factory : BaseViewModelFactory<CameraActivityViewModel>
}
