package theme

import app.preferences.keys.PreferenceKey
import com.jakewharton.rxrelay2.BehaviorRelay
import featuretoggle.FeatureToggles
import io.reactivex.Observable
import storage.PreferencesStore

/**
 * The user's theme choice, kept in the app's preferences: the admin and settings screens store and
 * observe it (UiPreferences), the application reads it at start (FeatureToggles). FOLLOW_SYSTEM
 * until a choice is stored.
 */
class UiThemeSettings(private val preferences: PreferencesStore) : UiPreferences, FeatureToggles {

    override val nightModeValue: String
        get() = preferences.getString(NIGHT_MODE_KEY, UiThemeMode.FOLLOW_SYSTEM.name)

    override val uiThemeMode: UiThemeMode
        get() = UiThemeMode.valueOf(nightModeValue)

    /**
     * Starts with the stored choice, so every new subscriber first receives the current one.
     */
    private val relay: BehaviorRelay<UiThemeMode> = BehaviorRelay.createDefault(uiThemeMode)

    override fun setNightMode(nightMode: UiThemeMode) {
        preferences.putString(NIGHT_MODE_KEY, nightMode.name)
        relay.accept(nightMode)
    }

    override fun observe(): Observable<UiThemeMode> = relay

    companion object {
        val NIGHT_MODE_KEY: PreferenceKey.CustomPreferenceKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "nightMode"
        }
    }
}
