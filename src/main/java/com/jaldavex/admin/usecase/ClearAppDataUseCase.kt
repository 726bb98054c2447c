/*
 * Clears every shared-preferences file found on disk and then resets all feature flips, on an
 * io-thread Single that emits the preference names it processed.
 */
package com.jaldavex.admin.usecase

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ClearAppDataUseCase(
    private val appContext: Context,
    private val resetAllFeatureFlipsUseCase: ResetAllFeatureFlipsUseCase,
    private val sharedPreferenceFileWrapper: SharedPreferenceFileWrapper
) {

    fun execute(): Single<List<String>> =
        Single.fromCallable { clearAllData() }.subscribeOn(Schedulers.io())

    /**
     * A null listing becomes an empty list, and the flip reset still runs. The name "settings.xml"
     * becomes "settings", which is then cleared through the Context with a synchronous commit.
     */
    private fun clearAllData(): List<String> {
        return sharedPreferenceFileWrapper.listSharedPreferenceFiles()
            .orEmpty()
            // Preference names are the file names without their ".xml" extension
            .map { if (it.endsWith(".xml")) it.substring(0, it.lastIndexOf(".xml")) else it }
            .onEach { name ->
                appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
                    ?.edit()
                    ?.clear()
                    ?.commit()
            }
            .also {
                // Runs once, only after every file is cleared, and the count it returns is
                // discarded.
                resetAllFeatureFlipsUseCase.resetAllFeatureFlips()
            }
    }
}
