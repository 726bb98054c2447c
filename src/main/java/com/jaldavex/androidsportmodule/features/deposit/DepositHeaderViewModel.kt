/*
 * Builds the deposit screen's toolbar configuration. The only variable part is the icon, which is
 * chosen from a flag in the saved state handle; the rest is fixed.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import viewmodel.AssistedViewModelFactory

class DepositHeaderViewModel(appContext: Context, savedStateHandle: SavedStateHandle) :
    ActivityBaseViewModel<Unit, Unit>(appContext, Unit, savedStateHandle) {

    /**
     * A missing key counts as false, which selects the close icon.
     */
    private val shouldDisplayBackNavIcon =
        savedStateHandle.get<Boolean>("shouldDisplayBackNavIcon") ?: false

    fun getHeaderConfig(): JaldavexToolbarConfiguration {
        val icon = when {
            shouldDisplayBackNavIcon -> JaldavexToolbarConfiguration.ToolbarIcon.BACK
            else -> JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
        }

        // Fixed level 3 toolbar with balance, user and my-bets elements all disabled.
        return JaldavexToolbarConfiguration(
            level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
            icon = icon,
            balanceState = JaldavexToolbarConfiguration.ElementState.DISABLED,
            userState = JaldavexToolbarConfiguration.ElementState.DISABLED,
            myBetsState = JaldavexToolbarConfiguration.ElementState.DISABLED
        )
    }

    /**
     * Assisted factory through which the activity injects and creates this view model.
     */
    interface Factory : AssistedViewModelFactory<DepositHeaderViewModel>
}
