/*
 * Reducer that replaces the Theme category entry of themeItem with the new theme data. It returns
 * a state copy in which only themeItem has changed.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminSettingCategory
import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.MultipleChoiceData

internal class ThemeReducer(
    private val themeData: MultipleChoiceData,
) : Function1<AdminViewState, AdminViewState> {
    override fun invoke(state: AdminViewState): AdminViewState {
        val updatedTheme = state.themeItem.withUpdatedChoice(
            itemKey = AdminSettingCategory.Theme,
            updatedMultipleChoiceData = themeData,
        )
        return state.copy(themeItem = updatedTheme)
    }
}
