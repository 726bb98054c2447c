/*
 * Builds MyBetsBadgeManager for dependency injection. The factory holds one Provider per
 * constructor argument, and on each get() it reads every provider and hands the values to
 * createManager in constructor order. create is the static entry point that wraps the nine
 * providers in a factory, while createManager builds the manager directly from ready values. Each
 * get() constructs a new manager, whose init immediately starts its own subscriptions, coroutine
 * collection and polling decisions. Providers are therefore read only when a manager is requested,
 * not when the factory is built.
 */
package com.jaldavex.evtavio

import app.telmevel.BetCancellationFlowSource
import cashout.GetCashoutNotificationUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.evtavio.data.api.legacy.OngoingBetsCountRepository
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import errorreporting.ExceptionReporter
import factory.InstanceFactory
import io.reactivex.Observable
import javax.inject.Provider as ValueProvider
import async.status.AsyncStatus
import kotlin.coroutines.CoroutineContext

/**
 * These providers are read only inside get(), once per call.
 */
class MyBetsBadgeManagerFactory(
    private val userManagerProvider: ValueProvider<SessionManager>,
    private val appLifecycleObserverProvider: ValueProvider<AppLifecycleObserver>,
    private val myBetsCountApiClientProvider: ValueProvider<OngoingBetsCountRepository>,
    private val exceptionLoggerProvider: ValueProvider<ExceptionReporter>,
    private val placedBetsObservableProvider: ValueProvider<Observable<AsyncStatus>>,
    private val missionManagerProvider: ValueProvider<MissionCoreManager>,
    private val getBetCancellationNotificationUseCaseProvider: ValueProvider<BetCancellationFlowSource>,
    private val getCashoutNotificationUseCaseProvider: ValueProvider<GetCashoutNotificationUseCase>,
    private val defaultDispatcherProvider: ValueProvider<CoroutineContext>,
) : InstanceFactory<MyBetsBadgeManager> {

    /**
     * A new manager comes out of every call, and each of its dependencies is read from its
     * provider at that moment.
     */
    override fun get() = createManager(
        userManagerProvider.get(),
        appLifecycleObserverProvider.get(),
        myBetsCountApiClientProvider.get(),
        exceptionLoggerProvider.get(),
        placedBetsObservableProvider.get(),
        missionManagerProvider.get(),
        getBetCancellationNotificationUseCaseProvider.get(),
        getCashoutNotificationUseCaseProvider.get(),
        defaultDispatcherProvider.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method, so Java callers need not go through
        // Companion.
        @JvmStatic
        fun create(
            userManagerProvider: ValueProvider<SessionManager>,
            appLifecycleObserverProvider: ValueProvider<AppLifecycleObserver>,
            myBetsCountApiClientProvider: ValueProvider<OngoingBetsCountRepository>,
            exceptionLoggerProvider: ValueProvider<ExceptionReporter>,
            placedBetsObservableProvider: ValueProvider<Observable<AsyncStatus>>,
            missionManagerProvider: ValueProvider<MissionCoreManager>,
            getBetCancellationNotificationUseCaseProvider: ValueProvider<BetCancellationFlowSource>,
            getCashoutNotificationUseCaseProvider: ValueProvider<GetCashoutNotificationUseCase>,
            defaultDispatcherProvider: ValueProvider<CoroutineContext>,
        ) = MyBetsBadgeManagerFactory(
            userManagerProvider,
            appLifecycleObserverProvider,
            myBetsCountApiClientProvider,
            exceptionLoggerProvider,
            placedBetsObservableProvider,
            missionManagerProvider,
            getBetCancellationNotificationUseCaseProvider,
            getCashoutNotificationUseCaseProvider,
            defaultDispatcherProvider
        )

        // Without @JvmStatic, Java reaches this method through Companion. Kotlin callers use the
        // factory's name directly.
        fun createManager(
            userManager: SessionManager,
            appLifecycleObserver: AppLifecycleObserver,
            myBetsCountApiClient: OngoingBetsCountRepository,
            exceptionLogger: ExceptionReporter,
            placedBetsObservable: Observable<AsyncStatus>,
            missionManager: MissionCoreManager,
            getBetCancellationNotificationUseCase: BetCancellationFlowSource,
            getCashoutNotificationUseCase: GetCashoutNotificationUseCase,
            defaultDispatcher: CoroutineContext,
        ) = MyBetsBadgeManager(
            userManager,
            appLifecycleObserver,
            myBetsCountApiClient,
            exceptionLogger,
            placedBetsObservable,
            missionManager,
            getBetCancellationNotificationUseCase,
            getCashoutNotificationUseCase,
            defaultDispatcher
        )
    }
}
