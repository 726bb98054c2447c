package com.jaldavex.analytics.firebase

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import android.os.Bundle
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserData

/**
 * The Firebase tracker as the component builds it (its set from the betting events' module): the
 * manager's deposit event reaches Firebase as the stored user's purchase; a screen event, which no tracker of
 * the set turns into a Firebase event, is left out.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseTrackerTest {

    @Before
    fun computationInline() = RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aFirstDepositIsLoggedAsTheUsersFirstPurchase() {
        val context = RuntimeEnvironment.getApplication()
        val firebase = FirebaseAnalytics.getInstance(context)
        val tracker = FirebaseTrackerProvider.create({ context }, { firebase },
            { setOf(app.analytics.di2.FirebaseTrackerProvider.create().get()) }).get()
        val analytics = object : AnalyticsTracker(AnalyticsManager(setOf(tracker))) {}

        val before = firebase.loggedEvents.size
        analytics.trackUser(UserData(42L, "eur"))
        analytics.trackOpenScreen("home")
        analytics.trackDepositSuccess("12.5", "EUR", true, null, "deposit")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, firebase.loggedEvents.size)
        val (name, params) = firebase.loggedEvents.last()
        assertEquals("fbase_1stpurchase", name)
        params as Bundle
        assertEquals(42L, params.get("fbase_customer_user_id"))
        assertEquals("EUR", params.getString("currency"))
        assertEquals(12.5, params.getDouble("value"), 0.0)
    }
}
