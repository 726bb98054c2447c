/*
 * Builds AppUpdateChecker instances for dependency injection from three providers. Dependencies
 * are resolved each time a checker is requested, not when the factory is made.
 */
package com.jaldavex.sdk.android.update

import com.jaldavex.core.storage.preference.update.UpdateDetectorRepository
import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.AppBuildConstants

class AppUpdateCheckerProvider(
  private val appBuildConstants : Provider<AppBuildConstants>,
  private val updatePreferences : Provider<UpdateDetectorRepository>,
  private val defaultDispatcher : Provider<CoroutineContext>) : Factory<AppUpdateChecker> {

  /**
   * Each call reads all three providers again and builds a new checker. Every checker launches its
   * own read of the stored version and then saves the current one, so only the first checker built
   * in a process sees an older stored version.
   */
  override fun get() = newChecker(
    appBuildConstants  = appBuildConstants.get(),
    updatePreferences  = updatePreferences.get(),
    defaultDispatcher  = defaultDispatcher.get(),
  )

  companion object {
    // Lets Java callers use create as a static method without going through the companion object.
    @JvmStatic
    fun create(
      appBuildConstants : Provider<AppBuildConstants>,
      updatePreferences : Provider<UpdateDetectorRepository>,
      defaultDispatcher : Provider<CoroutineContext>): AppUpdateCheckerProvider =
      AppUpdateCheckerProvider(
        appBuildConstants = appBuildConstants,
        updatePreferences = updatePreferences,
        defaultDispatcher = defaultDispatcher,
      )

    // Builds a checker straight from resolved dependencies, with no providers involved.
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
