/*
 * Reducer that replaces the info section of the state with the given items and leaves every other
 * field untouched.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.InfoItems

internal class AppInfoReducer(
    private val infoAdminItem: InfoItems,
) : (AdminViewState) -> AdminViewState {
    override fun invoke(currentState: AdminViewState): AdminViewState =
        currentState.copy(
            infoItems = infoAdminItem,
        )
}
