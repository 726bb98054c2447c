package app.preferences.keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Names a stored preference. toPreferencesKey builds a new key from keyName on each call, typed by
 * the sub-interface.
 */
interface PreferenceKey {
    interface StringPreferenceKey : PreferenceKey {
        /**
         * A data class, so two keys with the same keyName are equal and hash alike.
         */
        data class StringPreferenceKeyImpl(override val keyName: String) : StringPreferenceKey {
            override fun toString(): String = "Custom(keyName=$keyName)"
        }

        override fun toPreferencesKey(): Preferences.Key<out Any> = stringPreferencesKey(keyName)
    }

    interface LongPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = longPreferencesKey(keyName)
    }

    interface IntPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = intPreferencesKey(keyName)
    }

    interface DoublePreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = doublePreferencesKey(keyName)
    }

    interface BooleanPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = booleanPreferencesKey(keyName)
    }

    interface CustomPreferenceKey : PreferenceKey {
        data class CustomPreferenceKeyImpl(override val keyName: String) : CustomPreferenceKey {
            override fun toString(): String = "Custom(keyName=$keyName)"
        }

        override fun toPreferencesKey(): Preferences.Key<out Any> = booleanPreferencesKey(keyName)
    }

    /**
     * Implementers supply this, and it is the only input each sub-interface uses to build its key.
     */
    val keyName: String

    fun toPreferencesKey(): Preferences.Key<out Any>
}
