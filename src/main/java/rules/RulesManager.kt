package rules

import android.content.SharedPreferences

/**
 * Remembers whether the user acknowledged the bet builder's rules: they are due until
 * acknowledge() is called once.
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
