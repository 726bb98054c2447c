/*
 * Three theme actions; only UpdateAppTheme carries a value, an Int mode.
 */
package com.jaldavex.settings.ui

sealed class SettingsAction {
    object ResetAppTheme : SettingsAction()
    data class UpdateAppTheme(val mode: Int) : SettingsAction()
    object ToggleAppTheme : SettingsAction()
}
