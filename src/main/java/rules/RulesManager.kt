package rules

import android.content.SharedPreferences

/**
 * Remembers whether the user acknowledged the bet builder's rules (the my-combi info modal that
 * BetBuilderActivity shows on Dismiss): they are due until the modal is dismissed once.
 */
class RulesManager(private val preferences: SharedPreferences) {

    fun shouldShowRules(): Boolean = !preferences.getBoolean(KEY_ACKNOWLEDGED, false)

    fun acknowledge() {
        preferences.edit().putBoolean(KEY_ACKNOWLEDGED, true).apply()
    }

    private companion object {
        const val KEY_ACKNOWLEDGED = "pellaDexRulesAcknowledged"
    }
}
