package app.preferences.keys

import androidx.datastore.preferences.core.d_2
import androidx.datastore.preferences.core.f_2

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

        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.f(keyName)
    }

    interface LongPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.e(keyName)
    }

    interface IntPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.d(keyName)
    }

    interface DoublePreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.f(keyName)
    }

    interface BooleanPreferenceKey : PreferenceKey {
        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.g(keyName)
    }

    interface CustomPreferenceKey : PreferenceKey {
        data class CustomPreferenceKeyImpl(override val keyName: String) : CustomPreferenceKey {
            override fun toString(): String = "Custom(keyName=$keyName)"
        }

        override fun toPreferencesKey(): d_2.a_2<out Any> = f_2.a(keyName)
    }

    /**
     * Implementers supply this, and it is the only input each sub-interface uses to build its key.
     */
    val keyName: String

    fun toPreferencesKey(): d_2.a_2<out Any>
}
