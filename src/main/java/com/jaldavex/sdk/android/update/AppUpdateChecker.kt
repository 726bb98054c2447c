package com.jaldavex.sdk.android.update

import com.jaldavex.core.storage.preference.update.UpdateDetectorRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import regulation6.AppBuildConstants
import version.Version

/**
 * Detects when the app is installed and when the app has been updated using [AppBuildConstants] and [UpdateDetectorRepository].
 * Does nothing when the app is simply relaunched.
 */
class AppUpdateChecker(
  private val appBuildConstants       : AppBuildConstants,
  updatePreferences        : UpdateDetectorRepository,
  private val defaultDispatcher       : CoroutineContext) {

  private val scope = CoroutineScope(defaultDispatcher)
  /**
   * Set by the launched coroutine from the stored version. Calls wait for that read, so null means
   * no version was stored: a fresh install and never an update.
   */
  private var installedVersion: String? = null
  private val readJob: Job

  init {
    readJob = scope
      .launch {
        // Read before saving, so the previous launch's version is what gets compared. The saved
        // value then makes later launches of the same build do nothing.
        installedVersion = updatePreferences.getVersion()
        updatePreferences.saveVersion(appBuildConstants.versionName)
      }
  }

  fun whenInstalled(onInstall: (Version) -> Unit) = scope.launch {
    readJob.join()
    val currentVersion = appBuildConstants.versionName
    val version = if (installedVersion != null) Version(installedVersion!!) else null
      // Fires on a first install, when no version is stored, and also after an update, when the
      // stored version is older. A stored "1.2" with current "1.3" triggers it.
      if (version == null || version < Version(currentVersion)) {
        onInstall(Version(currentVersion))
      }
  }

  fun whenUpdated(onUpdate: (from: Version, to: Version) -> Unit) = scope.launch {
    readJob.join()
    val currentVersion = appBuildConstants.versionName
    val version = if (installedVersion != null) Version(installedVersion!!) else null
    // No stored version means a first install, which is never reported as an update.
    if (version != null) {
      val current = Version(currentVersion)
      if (version < current) {
        onUpdate(version, current)
      }
    }
  }
}
