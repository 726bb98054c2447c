/*
 * Builds RoxSessionManager instances from four injected providers: the preferences store, the
 * default anonymous flag, the default consent list and Moshi. get() resolves every provider and
 * builds a fresh manager each time. Each manager therefore runs the consent seeding in its
 * constructor and starts with a new session id and a count of 0.
 */
package com.jaldavex.rox.helper

import com.squareup.moshi.Moshi
import inject.Provider
import storage.PreferencesStore

class RoxSessionManagerProvider(
    private val jaldavexSharedPreferences: Provider<PreferencesStore>,
    private val defaultAnonymousValue: Provider<Boolean>,
    private val defaultConsentList: Provider<List<String>>,
    private val moshi: Provider<Moshi>,
) : provider.Provider<RoxSessionManager> {
    companion object {
        /**
         * Static factory that only stores the providers, and nothing is resolved until get() runs.
         */
        @JvmStatic
        fun create(
            jaldavexSharedPreferences: Provider<PreferencesStore>,
            defaultAnonymousValue: Provider<Boolean>,
            defaultConsentList: Provider<List<String>>,
            moshi: Provider<Moshi>,
        ): RoxSessionManagerProvider {
            return RoxSessionManagerProvider(
                jaldavexSharedPreferences,
                defaultAnonymousValue,
                defaultConsentList,
                moshi
            )
        }

        /**
         * Builds a manager directly from values that are already resolved, without going through
         * the providers.
         */
        fun createSessionManager(
            jaldavexSharedPreferences: PreferencesStore,
            defaultAnonymousValue: Boolean,
            defaultConsentList: List<String>,
            moshi: Moshi,
        ): RoxSessionManager {
            return RoxSessionManager(
                jaldavexSharedPreferences,
                defaultAnonymousValue,
                defaultConsentList,
                moshi
            )
        }
    }

    override fun get(): RoxSessionManager {
        return createSessionManager(
            jaldavexSharedPreferences = jaldavexSharedPreferences.get(),
            defaultAnonymousValue = defaultAnonymousValue.get(),
            defaultConsentList = defaultConsentList.get(),
            moshi = moshi.get()
        )
    }
}
