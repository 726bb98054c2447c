package com.jaldavex.user.status

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.SessionManager
import errorreporting.ExceptionReporter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import regulation6.TelroTra
import runner.fakeServerRetrofit
import screens.bound
import screens.logIn
import userstatus.LoggedUserStatus
import uu.UserRegulationBehaviorImpl

/** The restricted mode's status refresh, which the limits save waits on before it fetches the saved limits. */
@RunWith(RobolectricTestRunner::class)
class UserStatusMonitorTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    @Test
    fun aRefreshCompletesWithAPollAnsweredAtOnce() {
        // The poll's first tick and its call run on the subscribing thread: the status comes before subscribe() returns.
        val direct = Schedulers.from(Executor { it.run() })
        RxJavaPlugins.setComputationSchedulerHandler { direct }
        logIn()
        val statuses = fakeServerRetrofit(bound("moshiProvider")) { 200 to """{"has_to_set_bank_account":false,"has_to_set_limits":false,
            |"has_already_deposited":true,"can_deposit":true,"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true}""".trimMargin() }
        val monitor = UserStatusMonitor(bound("sessionManagerProvider"), UserStatusRepository(statuses),
            UserRegulationBehaviorImpl(TelroTra.PL), AppLifecycleObserver(), PollerFactory(ExceptionReporter(emptySet())))

        monitor.refreshStatus().test().assertComplete()
        assertTrue(monitor.loggedStatus is LoggedUserStatus)
        bound<SessionManager>("sessionManagerProvider").clearSession() // the logout stops the poll
    }
}
