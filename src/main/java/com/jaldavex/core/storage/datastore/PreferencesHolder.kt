package com.jaldavex.core.storage.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

@Suppress("DEPRECATION")
class PreferencesHolder constructor(appContext: Context) {
    /**
     * Each holder opens its own DataStore on the "jaldavex" file. DataStore allows one active
     * instance per file in a process, so keep a single holder. Keys from every migrated file share
     * one namespace, so a name reused across those files collides.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler {
            // On a corrupt file, the store restarts from empty preferences. All saved values are
            // lost, but reads do not keep failing.
            emptyPreferences()
        },
        // Older SharedPreferences stores are migrated into this data store
        migrations = listOf(
            SharedPreferencesMigration(appContext, "jaldavex"),
            SharedPreferencesMigration(appContext, "missions"),
            SharedPreferencesMigration(appContext, "referral"),
            SharedPreferencesMigration(appContext, "register"),
            SharedPreferencesMigration(appContext, "updateDetector"),
            SharedPreferencesMigration(appContext, "analytics"),
            SharedPreferencesMigration(appContext, "abtest"),
            SharedPreferencesMigration(appContext, "push"),
            SharedPreferencesMigration(appContext, "RoxSharedPreferences"),
            SharedPreferencesMigration(appContext, "RoxAbTestSharedPreferences"),
            SharedPreferencesMigration(appContext, "RoxPushSharedPreferences"),
        ),
        produceFile = {
            appContext.preferencesDataStoreFile("jaldavex")
        },
    )
}
