/*
 * Drives the master mission screen under Robolectric against a faked front API. Each test serves
 * the mission JSON for m1 and a 404 for every other path, builds the activity from its intent,
 * waits for a known text, then asserts on the shown texts and the recorded requests. The shared
 * CTA helper rewrites the fixture's first status and adds a cta_label before serving it. It
 * answers the CTA's POST with 500, and it swaps RxJava's global error handler for one that
 * collects errors, clearing it again in finally.
 */
package com.jaldavex.mission.ui.mastermission

import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.layOut
import screens.serveStartedServices
import screens.serveFrontApi
import screens.shows
import screens.texts

/** A master mission's details as its card opens them: the master's own card, then its children. */
@RunWith(RobolectricTestRunner::class)
class MasterMissionActivityTest {
    /**
     * The master's "STARTED" is the first quoted STARTED in this string, so theCtaFails'
     * replaceFirst changes only the master's status while child m1a keeps its own. quantity 3
     * occurs only on the master card, which is where the cta_label gets inserted.
     */
    private val mission = """{"identifier":"m1","concrete_mission_identifier":"cm1","status":"STARTED","start_date":1700000000000,
        "end_date":4102444800000,"display":{"type":"MASTER","images_v2":{},"card":{"body":"Win the three","quantity":3,"progress":1}},
        "children":[{"identifier":"m1a","status":"STARTED","display":{"type":"REGULAR","card":{"body":"Bet on a match","quantity":1,"progress":0}}},
        {"identifier":"m1b","status":"FINISHED","display":{"type":"REGULAR","card":{"body":"Bet on a combo"}}}]}"""

    @Before
    fun setUp() = freshFrames()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMasterMissionShowsItsCardAndItsChildren() {
        // Only a path ending in /missions/m1 gets the fixture; any other path gets 404 with an
        // empty body.
        val requests = serveFrontApi { request -> if (request.url.encodedPath.endsWith("/missions/m1")) 200 to mission else 404 to "" }
        serveStartedServices()
        val activity = Robolectric.buildActivity(MasterMissionActivity::class.java,
            MasterMissionActivity.createIntent(RuntimeEnvironment.getApplication(), "m1")).setup().get()
        // The wait targets the finished child's text, the last item in the fixture, before the
        // assertion below checks all three texts.
        frames { activity.layOut(); activity.shows("Bet on a combo") }

        assertTrue(activity.texts().toString(), activity.shows("Win the three", "Bet on a match", "Bet on a combo"))
        // Recorded entries are matched by suffix: the first alternative also requires GET before
        // the path, and the second accepts the path alone.
        assertTrue(requests.toString(), requests.any { it.endsWith("GET /v2/me/missions/m1") || it.endsWith("/v2/me/missions/m1") })
    }

    /** The master's CTA fails on the server (its [status]'s POST answers 500): the error is handled and the CTA stays. */
    private fun theCtaFails(status: String, post: String) {
        // Example: with READY_TO_CLAIM, the master's status becomes READY_TO_CLAIM and its card
        // gains cta_label Go, so a button labeled Go is expected; the children keep their
        // statuses.
        val served = mission.replaceFirst("\"STARTED\"", "\"$status\"").replace("\"quantity\":3", "\"cta_label\":\"Go\",\"quantity\":3")
        // The POST is matched by its suffix, so claims matches .../missions/m1/claims and gets 500
        // with an empty JSON object.
        val requests = serveFrontApi { request -> if (request.url.encodedPath.endsWith("/missions/m1")) 200 to served else if (request.url.encodedPath.endsWith(post)) 500 to "{}" else 404 to "" }
        serveStartedServices()
        val activity = Robolectric.buildActivity(MasterMissionActivity::class.java,
            MasterMissionActivity.createIntent(RuntimeEnvironment.getApplication(), "m1")).setup().get()
        frames { activity.layOut(); activity.shows("Go") }
        // Synchronized because the handler can be invoked from an Rx thread other than the test's.
        val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            click(activity.button("Go"))
            assertTrue(requests.toString(), requests.any { it.endsWith("/missions/m1/$post") })
            // Any error that reaches RxJava's global handler lands in this list and fails the
            // equality, with the errors shown in the message.
            assertEquals(emptyList<Throwable>(), errors.toList())
            assertTrue(activity.texts().toString(), activity.shows("Go"))
        } finally {
            // Cleared in finally so a failed assertion does not leave the collecting handler
            // installed for later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFailedClaimIsHandledAndTheCtaStays() = theCtaFails("READY_TO_CLAIM", "claims")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFailedOptInIsHandledAndTheCtaStays() = theCtaFails("OPTED_OUT", "optin")
}
