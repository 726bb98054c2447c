/*
 * Reducer that sets resetPrefsItem to ResetPrefsItem.RESET and keeps every other field of the
 * state.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.ResetPrefsItem

internal object ResetReducer {
    fun resetState(state: AdminViewState): AdminViewState =
        state.copy(
            resetPrefsItem = ResetPrefsItem.RESET,
        )
}
