/*
 * Opens the leaderboard activity against a fake front API that answers only its details and
 * rankings paths. It waits for a rank to render, then checks both the texts shown and the exact
 * requests made.
 */
package com.jaldavex.feature.leaderboard.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.frames
import screens.freshFrames
import screens.serveFrontApi
import screens.shows
import screens.texts

/** The leaderboard as a mission card opens it: its details and first page of ranks, fetched together. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardActivityTest {
    /**
     * The details carry status STARTED and a card title, and the title is one of the texts the
     * screen is checked for.
     */
    private val details = """{"identifier":"l1","status":"STARTED","start_date":1700000000000,"end_date":4102444800000,
        "display":{"images_v2":{},"card":{"title":"Weekly race","total_players":2},"editorial_conditions":{},"conditions":{}}}"""
    private val ranking = """{"rankings":[{"pseudo":"Ace","rank":1,"score":120,"is_current_user":false},
        {"pseudo":"Me","rank":2,"score":80,"is_current_user":true}],"next_page":null}"""

    @Before
    fun setUp() = freshFrames()

    @Test
    fun theLeaderboardShowsItsRanks() {
        val requests = serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/leaderboards/l1") -> 200 to details
                request.url.encodedPath.endsWith("/leaderboards/l1/rankings") -> 200 to ranking
                else -> 404 to ""
            }
        }
        val activity = Robolectric.buildActivity(LeaderboardActivity::class.java,
            LeaderboardActivity.createIntent(RuntimeEnvironment.getApplication(), "l1")).setup().get()
        // Frames run until the first rank's pseudo shows, because the ranks are drawn only once
        // their response is mapped.
        frames { activity.shows("Ace") }

        assertTrue(activity.texts().toString(), activity.shows("Weekly race", "Ace"))
        // Sorted because the two fetches run together and may finish in either order; the exact
        // list also shows that no other request was made.
        assertEquals(listOf("GET /v1/me/leaderboards/l1", "GET /v2/me/leaderboards/l1/rankings"), requests.sorted())
    }
}
