package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * The theme the user picked: always light, always dark, or the system's setting. nightMode is the
 * matching AppCompatDelegate night mode.
 */
enum class UiThemeMode(val nightMode: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    FOLLOW_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}
