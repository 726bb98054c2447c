/*
 * Lists the raw file names in the app's shared_prefs directory under its data dir, which
 * ClearAppDataUseCase reads.
 */
package com.jaldavex.admin.usecase

import android.content.Context
import java.io.File

class SharedPreferenceFileWrapper(
    private val appContext: Context
) {
    private val sharedPrefsDir by lazy {
        appContext.applicationInfo.dataDir + "/shared_prefs"
    }

    /**
     * File.list returns null if the path is not a readable directory.
     */
    fun listSharedPreferenceFiles(): Array<String>? =
        File(sharedPrefsDir).list()

    private companion object
}
