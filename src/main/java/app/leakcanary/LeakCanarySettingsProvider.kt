/*
 * Dagger-style factory that builds LeakCanarySettings on each get by pulling a PreferencesStore
 * from an untyped provider and casting it.
 */
package app.leakcanary

import javax.inject.Provider
import storage.PreferencesStore

class LeakCanarySettingsProvider(private val sharedPreferences: Provider<*>): dagger.internal.Factory<LeakCanarySettings> {
    companion object {
        @JvmStatic
        fun create(sharedPreferences: Provider<*>) = factory.create(sharedPreferences = sharedPreferences)

        private val factory = Factory()
    }

    class Factory {
        fun create(sharedPreferences: Provider<*>) = LeakCanarySettingsProvider(
            sharedPreferences = sharedPreferences
        )

        fun wrap(sharedPreferences: PreferencesStore) = LeakCanarySettings(
            sharedPreferences = sharedPreferences
        )
    }

    /**
     * Every call creates a new LeakCanarySettings with its own relay. The cast throws
     * ClassCastException if the provider yields another type.
     */
    override fun get(): LeakCanarySettings = factory.wrap(
        sharedPreferences = sharedPreferences.get() as PreferencesStore
    )
}
