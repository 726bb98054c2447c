/*
 * Persists a leak-detection on/off flag in a preferences store and publishes it as a stream. The
 * relay is seeded from the stored value, and setEnabled writes the store before emitting, so the
 * stream and the stored flag stay in step.
 */
package app.leakcanary

import app.preferences.keys.PreferenceKey
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import storage.PreferencesStore

class LeakCanarySettings(sharedPreferences: PreferencesStore) {

    private val storage = Storage(
        sharedPreferences,
        false
    )
    /**
     * BehaviorRelay replays its latest value, so a subscriber that arrives late still gets the
     * current flag first.
     */
    private val relay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(storage.enabled)

    val enabledStream: Observable<Boolean> = relay

    fun setEnabled(enabled: Boolean) {
        storage.enabled = enabled
        relay.accept(enabled)
    }

    private class Storage(
        private val preferences: PreferencesStore,
        defaultValue: Boolean
    ) {
        var enabled: Boolean = preferences.getBoolean(LEAK_CANARY_KEY, defaultValue)
            set(value) {
                field = value
                preferences.putBoolean(LEAK_CANARY_KEY, value)
            }
    }

    companion object {
        val LEAK_CANARY_KEY: PreferenceKey.CustomPreferenceKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "leakCanary"
        }
    }
}
