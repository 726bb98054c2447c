package com.jaldavex.analytics.rox

import analytics6.AnalyticsManager
import analytics6.DataEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens.bound
import screens.idleUntil
import timber.log.Timber

/**
 * The Rox tracker as the application's component builds it, over every module's RoxAnalytics: each data event is looked up
 * in all of their mappers (the documents' registry among them), and one a module maps is posted to Rox.
 */
@RunWith(RobolectricTestRunner::class)
class RoxAnalyticsTrackerTest {
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun aDataEventOfTheSlipIsPostedAfterTheUsersDataEvent() {
        // The trackers report what they post in the app's log.
        val logged = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        val analytics = bound<AnalyticsManager>("analyticsManagerProvider")
        analytics.dispatchDataEvent(DataEvent("user", null)) // a logout's: no Rox mapper takes it
        analytics.dispatchDataEvent(DataEvent("reOfferAcceptedV2", null))
        idleUntil { logged.any { "Event posted RoxEvent(name=re_offer_accepted" in it } }
        assertTrue(logged.any { "Event posted RoxEvent(name=re_offer_accepted" in it })
    }
}
