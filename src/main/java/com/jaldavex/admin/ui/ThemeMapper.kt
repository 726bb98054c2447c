/*
 * Builds the "Theme" entry with DARK, LIGHT and FOLLOW_SYSTEM choices, checking the one that
 * equals the current mode. The entry is marked as not resettable.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.Choice
import com.jaldavex.admin.ui.data.MultipleChoiceData
import thememode.UiThemeMode

internal object ThemeMapper {

    fun mapToTheme(result: UiThemeMode): MultipleChoiceData {
        val choices = listOf(
            Choice("DARK", result == UiThemeMode.DARK),
            Choice("LIGHT", result == UiThemeMode.LIGHT),
            Choice("FOLLOW_SYSTEM", result == UiThemeMode.FOLLOW_SYSTEM),
        )
        return MultipleChoiceData("Theme", choices, isResetable = false)
    }
}
