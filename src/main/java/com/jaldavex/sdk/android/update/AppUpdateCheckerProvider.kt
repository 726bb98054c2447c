package com.jaldavex.sdk.android.update

import com.jaldavex.core.storage.preference.update.UpdateDetectorRepository
import kotlin.coroutines.CoroutineContext
import n80.c_2
import n90.a_2
import regulation6.AppBuildConstants

class AppUpdateCheckerProvider(
  private val appBuildConstants : a_2<AppBuildConstants>,
  private val updatePreferences : a_2<UpdateDetectorRepository>,
  private val defaultDispatcher : a_2<CoroutineContext>) : c_2<AppUpdateChecker> {

  /**
   * Builds a new checker on every call. Each one launches its own read-then-save, so a checker
   * created after the first one may read the version already saved by it.
   */
  override fun get() = newChecker(
    appBuildConstants  = appBuildConstants.get(),
    updatePreferences  = updatePreferences.get(),
    defaultDispatcher  = defaultDispatcher.get(),
  )

  companion object {
    @JvmStatic
    fun create(
      appBuildConstants : a_2<AppBuildConstants>,
      updatePreferences : a_2<UpdateDetectorRepository>,
      defaultDispatcher : a_2<CoroutineContext>): AppUpdateCheckerProvider =
      AppUpdateCheckerProvider(
        appBuildConstants = appBuildConstants,
        updatePreferences = updatePreferences,
        defaultDispatcher = defaultDispatcher,
      )

    fun newChecker(
      appBuildConstants : AppBuildConstants,
      updatePreferences : UpdateDetectorRepository,
      defaultDispatcher: CoroutineContext) =
      AppUpdateChecker(
        appBuildConstants = appBuildConstants,
        updatePreferences = updatePreferences,
        defaultDispatcher = defaultDispatcher
      )
  }
}
