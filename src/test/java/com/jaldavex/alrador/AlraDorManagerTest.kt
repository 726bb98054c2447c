/*
 * Runs AlraDorManager on virtual time: a TestScheduler replaces the computation scheduler, so
 * advancing it fires the cool-down timers. A fake server answers the legal context, then the
 * queued transaction totals. Logging in triggers the legal context fetch, and each elapsed
 * cool-down triggers a transactions fetch from the last movement id. The tests call refresh after
 * the first fetch is due, and they check the requests sent, the running totals and how many
 * outputs were shown.
 */
package com.jaldavex.alrador

import runner.fakeServerRetrofit
import app.legal.LegalContextRepository
import app.regulation3.RegulationLimits
import com.jaldavex.alrador.model.AlraDorTransactions
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import regulation6.TelroTra
import session.RegisterCode
import session.UserSession

/**
 * The reality check: once a user is logged in and their legal setting asks for the popup, the
 * transactions since login are fetched after each cool-down and added up for the dialog.
 */
class AlraDorManagerTest {

    /**
     * Installed when the test instance is built, before any manager is created. It is removed
     * after each test so that other tests get the normal scheduler.
     */
    private val time = TestScheduler().also { scheduler -> RxJavaPlugins.setComputationSchedulerHandler { scheduler } }
    private val sent = mutableListOf<String>()
    /**
     * Two answers, consumed in order, one for each transactions request; a third request would
     * find the queue empty.
     */
    private val transactions = ArrayDeque(
        listOf("""{"winnings":10.0,"losses":5.0,"lastMvtId":1}""", """{"winnings":2.0,"losses":3.0,"lastMvtId":7}""")
    )

    private val retrofit = fakeServerRetrofit { request ->
        sent += request.url.encodedPath + (request.url.queryParameter("lastMvt")?.let { "?lastMvt=$it" } ?: "")
        200 to if (request.url.encodedPath.endsWith("legal/context")) {
            """{"userAlraDorLegalSetting":{"isEnabled":true,"showPopup":true,"cooldownTime":30,"lastLoginDate":"2026-12-16T08:00:00.000Z"}}"""
        } else {
            transactions.removeFirst()
        }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    @Test
    fun afterEachCooldownTheNewTransactionsAreAddedToThoseSinceLogin() {
        val session = SessionManager()
        val manager = AlraDorManager(
            session, AlraDorApiClient(retrofit), LegalContextRepository(retrofit), DateFormatUtils(),
            RegulationLimits(TelroTra.FR), Clock(),
        )
        val shown = manager.output.test()

        session.setSession(
            UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK))
        )
        // At 29 minutes of the 30-minute cool-down, only the legal context has been fetched.
        time.advanceTimeBy(29, TimeUnit.MINUTES)
        assertEquals(listOf("/legal/context"), sent)
        time.advanceTimeBy(1, TimeUnit.MINUTES)
        manager.refresh()
        time.advanceTimeBy(30, TimeUnit.MINUTES)

        // The second fetch starts from lastMvt=1, the first answer's lastMvtId. The totals add up
        // to winnings of 10 + 2 = 12 and losses of 5 + 3 = 8, with 7 as the latest id.
        assertEquals(listOf("/legal/context", "/accountRegulation/alraDorTransactions?lastMvt=0", "/accountRegulation/alraDorTransactions?lastMvt=1"), sent)
        assertEquals(AlraDorTransactions(12.0, 8.0, 7), shown.values().last().transactions)
        assertEquals(2, shown.values().size)
    }

    @Test
    fun aFailedFetchIsSkippedAndTheNextCooldownFetchesAgain() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // The first fetch gets a 500 and the second gets the totals 2.0 and 3.0 with id 7,
            // read without removing them from the shared queue.
            val fetches = ArrayDeque(listOf(500 to "{}", 200 to transactions.last()))
            val failingOnce = fakeServerRetrofit { request ->
                if (request.url.encodedPath.endsWith("legal/context")) {
                    200 to """{"userAlraDorLegalSetting":{"isEnabled":true,"showPopup":true,"cooldownTime":30}}"""
                } else {
                    fetches.removeFirst()
                }
            }
            val session = SessionManager()
            val manager = AlraDorManager(
                session, AlraDorApiClient(failingOnce), LegalContextRepository(failingOnce), DateFormatUtils(),
                RegulationLimits(TelroTra.FR), Clock(),
            )
            val shown = manager.output.test()

            session.setSession(
                UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK))
            )
            time.advanceTimeBy(30, TimeUnit.MINUTES)
            manager.refresh()
            time.advanceTimeBy(30, TimeUnit.MINUTES)

            // The failed fetch must neither reach RxJava's global error handler nor produce an
            // output, so only the second fetch's totals are shown, once.
            assertEquals(emptyList<Throwable>(), errors)
            assertEquals(AlraDorTransactions(2.0, 3.0, 7), shown.values().single().transactions)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
