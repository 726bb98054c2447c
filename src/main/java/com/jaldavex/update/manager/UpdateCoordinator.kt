/*
 * Keeps a stream of how the app should present updates. The stream is derived from update data
 * held by UpdateRepository and, for release production builds, from Play's own update info. Each
 * time the app comes to the foreground, the previous check is cancelled and a new fetch runs on
 * the IO context. The resolved display goes into a relay that subscribers read, deduplicated,
 * through updateStates. Setting isForeground re-resolves the repository's current update without
 * fetching again, and each install the update detector reports is logged remotely.
 */
package com.jaldavex.update.manager

import android.content.Context
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.extension.AppFlagHolder
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.installerPackageName2
import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.update.data.UpdateRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import errorreporting.ExceptionReporter
import errorreporting.Logger2
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import domain.Update
import update.UpdateDisplay
import update.UpdateType
import regulation6.AppBuildMode
import regulation6.AppEnvironment

class UpdateCoordinator constructor(
    private val updateRepository: UpdateRepository,
    appLifecycleObserver: AppLifecycleObserver,
    private val exceptionLogger: ExceptionReporter,
    private val appContext: Context,
    private val appUpdateManagerWrapper: AppUpdateInfoFetcher,
    private val playServicesWrapper: AppFlagHolder,
    private val appEnvironment: AppEnvironment,
    private val buildMode: AppBuildMode,
    remoteLogger: Logger2,
    updateDetector: AppUpdateChecker,
    private val dispatcherIO: CoroutineContext
) {

    /**
     * The relay replays the latest display to new subscribers and never terminates; it starts
     * empty, so updateStates emits nothing until the first resolution.
     */
    private val updateStateRelay: BehaviorRelay<UpdateDisplay> = BehaviorRelay.create()
    private val coroutineScope: CoroutineScope = CoroutineScope(dispatcherIO)

    /**
     * Consecutive displays that are equal by UpdateDisplay's equals reach subscribers only once.
     */
    val updateStates: Observable<UpdateDisplay> = updateStateRelay.distinctUntilChanged()

    // Installers reported by name; any other installer is reported as "other".
    private val installerAllowlist =
        listOf(
            "com.android.vending",
            "com.huawei.appmarket",
            "com.google.android.packageinstaller",
            appContext.packageName,
            "com.android.chrome",
            "com.google.android.apps.nbu.files",
            "com.apkpure.aegon",
            "com.coloros.filemanager"
        )

    /**
     * Holds only the foreground check, so a later foreground or a background can cancel it.
     */
    private var updateJob: Job? = null
    var isForeground = false
        set(value) {
            field = value
            // This coroutine is not stored in updateJob, so backgrounding does not cancel it; when
            // currentUpdate is null, nothing is emitted.
            coroutineScope.launch {
                updateRepository
                    .currentUpdate
                    ?.let { update -> resolveUpdateState(update) }
                    ?.let(updateStateRelay::accept)
            }
        }

    init {
        // The lambda's isForeground is its own parameter; this subscription never sets the
        // isForeground property.
        appLifecycleObserver
            .distinctForegroundState()
            .subscribe { isForeground ->
                if (isForeground) {
                    cancelAndLaunchUpdateCheck()
                } else {
                    // Going to the background cancels the in-flight check, so its display is not
                    // published if it has not yet resolved.
                    updateJob?.cancel()
                }
            }
            .discard()

        // The installer is logged by name only if it is in installerAllowlist; any other value,
        // including null, is logged as "other".
        updateDetector.whenInstalled { version ->
            remoteLogger.log(
                "install",
                "first session with version ${version.name}",
                metadata =
                    mapOf(
                        "install.play_services" to appContext.isGooglePlayServicesAvailable(),
                        "install.installer" to
                            (appContext
                                .installerPackageName2
                                .takeIf { it in installerAllowlist }
                                ?: "other")
                    )
            )
        }
    }

    private fun cancelAndLaunchUpdateCheck() {
        // Cancelling before reassigning keeps at most one check from this method running at a
        // time.
        updateJob?.cancel()
        updateJob =
            coroutineScope.launch {
                val result = updateRepository.fetchUpdate()
                // An error is only reported and leaves the last published display in the relay.
                if (result.isErr) {
                    exceptionLogger.log(result.error)
                } else if (result.isOk) {
                    updateStateRelay.accept(resolveUpdateState(result.value))
                }
            }
    }

    /**
     * Checks run in order and the first match wins. The first gate is unavailable, or deferred
     * while foreground; next comes repository availability; then any gate that rules out Play.
     * Only release production builds with Play services enabled and immediate updates allowed
     * query Play.
     */
    private suspend fun resolveUpdateState(update: Update): UpdateDisplay {
        if (update is Update.Unavailable) {
            return UpdateDisplay.Deeplink
        }
        if (update is Update.Deferred && isForeground) {
            return UpdateDisplay.Deeplink
        }
        when {
            // The !! requires any update reaching here to carry availability, and an available one
            // to carry a version; a null throws NullPointerException.
            update.availability!!.isAvailable() ->
                return UpdateDisplay.InAppUpdate(update.type, update.version!!)
            // Failing any one gate skips Play's check; for example, a non-release build in PROD
            // gets toUpdateResult.
            !update.availability!!.isImmediateAllowed() ||
                !playServicesWrapper.enabled ||
                appEnvironment != AppEnvironment.PROD ||
                buildMode != AppBuildMode.RELEASE -> return toUpdateResult(update)
        }

        let block@{
            val appUpdateInfo =
                try {
                    appUpdateManagerWrapper.fetchAppUpdateInfo()
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    // This return@block leaves only the let lambda, so control reaches the final
                    // return below.
                    return@block toUpdateResult(update)
                }
            return try {
                when {
                    // Availability code 2 falls back to the repository-driven display.
                    appUpdateInfo.updateAvailability() == 2 -> {
                        toUpdateResult(update)
                    }
                    // Play reported some other availability: an optional update shows the
                    // deeplink, and NONE or MANDATORY lets the user continue.
                    update.type == UpdateType.OPTIONAL -> {
                        UpdateDisplay.Deeplink
                    }
                    else -> {
                        UpdateDisplay.ContinueToApp
                    }
                }
            } catch (exception: Exception) {
                toUpdateResult(update)
            }
        }
        // Reached only when fetching Play's info threw.
        return toUpdateResult(update)
    }

    /**
     * NONE maps to Deeplink; OPTIONAL and MANDATORY need a non-null version and throw
     * NullPointerException without one.
     */
    private fun toUpdateResult(update: Update) =
        when (update.type) {
            UpdateType.NONE -> UpdateDisplay.Deeplink
            UpdateType.OPTIONAL -> UpdateDisplay.OutAppOptionalUpdate(update.version!!)
            UpdateType.MANDATORY -> UpdateDisplay.OutAppMandatoryUpdate(update.version!!)
        }
}
