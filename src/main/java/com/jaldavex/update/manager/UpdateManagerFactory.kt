/*
 * Builds an UpdateCoordinator from eleven dependencies, shaped as a Dagger Factory. The class
 * holds only Provider wrappers. get() resolves each of them at call time and passes the values in
 * a fixed positional order to createUpdateManager, which forwards them unchanged to the
 * UpdateCoordinator constructor. Each get() therefore constructs a new coordinator. Whether the
 * coordinators share dependency instances depends on what each provider returns.
 */
package com.jaldavex.update.manager

import android.content.Context
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.extension.AppFlagHolder
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.update.data.UpdateRepository
import errorreporting.ExceptionReporter
import errorreporting.Logger2
import dagger.internal.Factory
import kotlin.coroutines.CoroutineContext
import provider.Provider
import regulation6.AppBuildMode
import regulation6.AppEnvironment

/**
 * The constructor only stores the providers and resolves none of them, so building the factory has
 * no side effects on the dependencies.
 */
class UpdateManagerFactory(
    private val updateRepository: Provider<UpdateRepository>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val appContext: Provider<Context>,
    private val appUpdateManagerWrapper: Provider<AppUpdateInfoFetcher>,
    private val playServicesWrapper: Provider<AppFlagHolder>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val buildMode: Provider<AppBuildMode>,
    private val remoteLogger: Provider<Logger2>,
    private val updateDetector: Provider<AppUpdateChecker>,
    private val dispatcherIO: Provider<CoroutineContext>
) : Factory<UpdateCoordinator> {

    /**
     * Every provider is asked again on each call. The arguments are positional and follow the same
     * order as createUpdateManager's parameters, so a reordering here has to be repeated there.
     */
    override fun get(): UpdateCoordinator = createUpdateManager(
        updateRepository.get(),
        appLifecycleObserver.get(),
        exceptionLogger.get(),
        appContext.get(),
        appUpdateManagerWrapper.get(),
        playServicesWrapper.get(),
        appEnvironment.get(),
        buildMode.get(),
        remoteLogger.get(),
        updateDetector.get(),
        dispatcherIO.get()
    )

    /**
     * Both helpers are stateless. create wraps providers, while createUpdateManager takes already
     * resolved instances and needs no provider layer at all.
     */
    companion object {

        // @JvmStatic exposes create as a real static method to Java callers, so they do not have
        // to go through the Companion instance.
        @JvmStatic
        fun create(
            updateRepository: Provider<UpdateRepository>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            exceptionLogger: Provider<ExceptionReporter>,
            appContext: Provider<Context>,
            appUpdateManagerWrapper: Provider<AppUpdateInfoFetcher>,
            playServicesWrapper: Provider<AppFlagHolder>,
            appEnvironment: Provider<AppEnvironment>,
            buildMode: Provider<AppBuildMode>,
            remoteLogger: Provider<Logger2>,
            updateDetector: Provider<AppUpdateChecker>,
            dispatcherIO: Provider<CoroutineContext>
        ) = UpdateManagerFactory(
            updateRepository,
            appLifecycleObserver,
            exceptionLogger,
            appContext,
            appUpdateManagerWrapper,
            playServicesWrapper,
            appEnvironment,
            buildMode,
            remoteLogger,
            updateDetector,
            dispatcherIO
        )

        // This is the single place where the coordinator's constructor is called. get() and any
        // direct caller both build it through this function.
        @Suppress("LongParameterList")
        fun createUpdateManager(
            updateRepository: UpdateRepository,
            appLifecycleObserver: AppLifecycleObserver,
            exceptionLogger: ExceptionReporter,
            appContext: Context,
            appUpdateManagerWrapper: AppUpdateInfoFetcher,
            playServicesWrapper: AppFlagHolder,
            appEnvironment: AppEnvironment,
            buildMode: AppBuildMode,
            remoteLogger: Logger2,
            updateDetector: AppUpdateChecker,
            dispatcherIO: CoroutineContext
        ) = UpdateCoordinator(
            updateRepository,
            appLifecycleObserver,
            exceptionLogger,
            appContext,
            appUpdateManagerWrapper,
            playServicesWrapper,
            appEnvironment,
            buildMode,
            remoteLogger,
            updateDetector,
            dispatcherIO
        )
    }
}
