/*
 * Reducer that puts the LeakCanary switch data into devItem and returns a copy with every other
 * state field unchanged.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.SwitchData

internal class LeakCanaryReducer(
    private val leakCanarySwitchData: SwitchData,
) : Function1<AdminViewState, AdminViewState> {
    override fun invoke(state: AdminViewState): AdminViewState {
        val updatedSwitch = state.devItem.withUpdatedSwitch(leakCanarySwitchData)
        return state.copy(devItem = updatedSwitch)
    }
}
