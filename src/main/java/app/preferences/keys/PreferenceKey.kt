/*
 * Defines typed keys for AndroidX DataStore preferences. Each sub-interface fixes the stored value
 * type by choosing which DataStore key builder toPreferencesKey calls, and implementers supply
 * only name. Two sub-interfaces carry a data-class implementation for keys made from a plain
 * string.
 */
package app.preferences.keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Names a stored preference. toPreferencesKey builds a new key from name on each call, typed by
 * the sub-interface.
 */
interface PreferenceKey {
    interface StringPreferenceKey : PreferenceKey {
        /**
         * A data class, so two keys with the same name are equal and hash alike.
         */
        data class StringPreferenceKeyImpl(override val name: String) : StringPreferenceKey {
            /**
             * Replaces the data-class default text with a Custom prefix and the name.
             */
            override fun toString(): String = "Custom(keyName=$name)"
        }

        /**
         * DataStore Preferences.Key equality uses the name alone, so keys of different types that
         * share a name address the same stored entry.
         */
        override fun toPreferencesKey(): Preferences.Key<out Any> = stringPreferencesKey(name)
    }

    interface StringSetKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = stringSetPreferencesKey(name)
    }

    interface LongPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = longPreferencesKey(name)
    }

    interface IntPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = intPreferencesKey(name)
    }

    interface DoublePreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = doublePreferencesKey(name)
    }

    interface BooleanPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): Preferences.Key<out Any> = booleanPreferencesKey(name)
    }

    interface CustomPreferenceKey : PreferenceKey {
        data class CustomPreferenceKeyImpl(override val name: String) : CustomPreferenceKey {
            override fun toString(): String = "Custom(keyName=$name)"
        }

        /**
         * Builds a Boolean key, so values under a CustomPreferenceKey are read and written as
         * Boolean.
         */
        override fun toPreferencesKey(): Preferences.Key<out Any> = booleanPreferencesKey(name)
    }

    val name: String

    /**
     * The declared return type hides the value type, so callers must cast to a concrete
     * Preferences.Key before typed reads or writes.
     */
    fun toPreferencesKey(): Preferences.Key<out Any>
}
