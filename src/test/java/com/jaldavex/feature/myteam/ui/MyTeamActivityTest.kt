/*
 * Opens My Team for team 7 with the CDN client faked to return one team, waits for its players to
 * show, then picks three scorers and their trio by clicking Compose nodes. The fake team is tied
 * together by keys: each player's keys hold its own id, and the trio selection 501 carries the
 * keys 1, 2 and 3 of all three players. The slip repository from the component is then read to
 * confirm that only that selection went in.
 */
package com.jaldavex.feature.myteam.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import repository.BettingSlipRepository
import screens.bound
import screens.click
import screens.frames
import screens.idleUntil
import screens.freshFrames
import screens.nodes
import screens.serveFrontApi
import screens.shows
import screens.texts

/**
 * My Team as a popular bets card opens it: the team's players from the CDN; the three picked players' trio
 * selection goes into the slip.
 */
@RunWith(RobolectricTestRunner::class)
class MyTeamActivityTest {
    /**
     * Each player's keys list holds only its own id, and every player is in the same match, 10.
     */
    private fun player(id: Int, first: String, last: String) = """{"id":$id,"sport_id":"FOOT","competition_id":3,"match_id":10,
        "match_name":"Lions - Bears","match_date":"2026-12-20T20:00:00Z","live_data":null,"keys":["$id"],
        "player_first_name":"$first","player_last_name":"$last","team_jersey_id":1,"home_contestant_logo_id":1,"away_contestant_logo_id":2}"""

    private val trio = """{"id":1,"name":"Scorers","type":1,"layout":null,"default_market_index":null,"group_of_groups":null,"markets":[
        {"id":100,"name":"Trio of scorers","short_name":"Trio","position":1,"has_boosted_odds":false,"is_cashoutable":false,
        "market_type_code":"MYTEAM","market_type_layout":1,"categories":[],"selections":[[{"id":501,"name":"Stone Reed Vale",
        "odds":12.0,"keys":["1","2","3"],"status":1}]]}]}"""

    private val team = """{"id":7,"name":"Lions - Bears","sport_id":"FOOT","competition_id":3,"grouped_markets":[$trio],"players":[
        ${player(1, "Ada", "Stone")},${player(2, "Bo", "Reed")},${player(3, "Cy", "Vale")}]}"""

    @Before
    fun setUp() = freshFrames()

    @Test
    fun theThreePickedPlayersTrioGoesIntoTheSlip() {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        // The handler serves the CDN client rather than the front API, and any path but the team's
        // gets a 404.
        val requests = serveFrontApi("cdnRetrofitProvider") { request ->
            if (request.url.encodedPath.endsWith("/myteam/7")) 200 to team else 404 to ""
        }
        // As SportNavigator2.openMyTeam opens it with the card's id.
        val activity = Robolectric.buildActivity(MyTeamActivity::class.java, MyTeamActivity.newIntent(app, 7)).setup().get()
        val viewModel = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<MyTeamViewModel>().single()
        // Waits on the view model's state first and then on frames, because the players must be
        // loaded before they can be drawn.
        idleUntil { viewModel.getViewState().players.isNotEmpty() }
        frames { activity.shows("Stone") }
        assertTrue(activity.texts().toString(), activity.shows("Pick 3 scorers", "Ada", "Stone", "Reed", "Vale"))
        // Exactly one request is made: the team is fetched once, from the CDN's public path.
        assertEquals("GET /pub/v1/myteam/7", requests.single())

        // Takes the first node with a click action whose text starts with the given words,
        // ignoring case, so last names are enough to find each player.
        fun clickable(text: String) = activity.nodes().first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text, ignoreCase = true) }
        }
        listOf("Stone", "Reed", "Vale").forEach { click(clickable(it)) }
        click(clickable("Trio"))

        val slip = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        // Only the trio's selection id ends up in the slip, not one per player.
        assertEquals(listOf("501"), slip.getBetSlip().selections.map { it.id })
    }
}
