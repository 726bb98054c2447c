/*
 * Reads and writes two user settings. Auto-launch goes through the synchronous PreferencesStore,
 * and save-mobile-data goes through the ObjectDataStore, whose calls suspend.
 */
package app.settings2

import app.preferences.keys.PreferenceKey.CustomPreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore
import storage.PreferencesStore

class UserSettingsStore(
    private val sharedPreferences: PreferencesStore,
    private val localDataSource: ObjectDataStore
) {

    /**
     * Returns true when nothing has been stored under the key yet.
     */
    fun isAutoLaunchEnabled(): Boolean = sharedPreferences.get(AUTO_LAUNCH_KEY, true)

    /**
     * Unlike auto-launch, this setting defaults to false and must be read from a coroutine.
     */
    suspend fun isSaveMobileDataEnabled(): Boolean = localDataSource.load(SAVE_MOBILE_DATA_KEY, false) as Boolean

    fun setAutoLaunchEnabled(enabled: Boolean) = sharedPreferences.put(AUTO_LAUNCH_KEY, enabled)

    suspend fun setSaveMobileDataEnabled(enabled: Boolean) {
        localDataSource.store(SAVE_MOBILE_DATA_KEY, enabled)
    }

    companion object {
        /**
         * The keys are private, so these settings can be reached only through this class's
         * methods.
         */
        private val AUTO_LAUNCH_KEY = object : CustomPreferenceKey {
            override val name: String = "autoLaunchIsEnabled"
        }

        private val SAVE_MOBILE_DATA_KEY = object : CustomPreferenceKey {
            override val name: String = "saveMobileDataIsEnabled"
        }
    }
}
