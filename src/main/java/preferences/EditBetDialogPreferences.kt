package preferences

import android.content.SharedPreferences

/**
 * Remembers whether the edit-bet explanation dialog was acknowledged. shouldShowDialog() is true once
 * markShown() ran: the caller then skips the dialog and navigates at once.
 */
class EditBetDialogPreferences(private val preferences: SharedPreferences) {

    fun shouldShowDialog(): Boolean = preferences.getBoolean(KEY_SHOWN, false)

    fun markShown() {
        preferences.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    private companion object {
        const val KEY_SHOWN = "editBetDialogShown"
    }
}
