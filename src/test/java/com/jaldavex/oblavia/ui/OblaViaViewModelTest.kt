/*
 * Builds OblaViaViewModel on a repository and API client whose Retrofit reaches a fake server,
 * which records each request path and replies with the mutable answer pair. Each test therefore
 * sets the response before it calls getViewState. The first test checks the fun path and the
 * state's page script, start code and error flag; the second checks only the error flag after a
 * 503.
 */
package com.jaldavex.oblavia.ui

import runner.fakeServerRetrofit
import com.jaldavex.oblavia.domain.OblaViaApiClient
import com.jaldavex.oblavia.domain.OblaViaRepository
import com.jaldavex.user.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The game screen: a logged-out user gets the fun game, whose start script is loaded into the page
 * with the game's exit link pointed at the address the screen closes on.
 */
@RunWith(RobolectricTestRunner::class)
class OblaViaViewModelTest {

    private val sent = mutableListOf<String>()
    /**
     * Read by the server lambda at request time, so a value set before getViewState is the one
     * served.
     */
    private var answer: Pair<Int, String> = 200 to "{}"

    private val retrofit = fakeServerRetrofit { request ->
        sent += request.url.encodedPath
        answer
    }

    private fun viewModel() =
        OblaViaViewModel(RuntimeEnvironment.getApplication(), OblaViaRepository(OblaViaApiClient(retrofit)), SessionManager())

    @Test
    fun aLoggedOutUserGetsTheFunGameWithItsExitLinkRedirected() {
        answer = 200 to """{"FullPathScriptUrl":"https://games.test/start.js","exitUrl":"https://games.test/lobby"}"""
        val state = viewModel().getViewState()

        // single throws unless exactly one request was sent; the regex allows any single path
        // segment as the game id before /fun.
        assertTrue(sent.single(), sent.single().matches(Regex("/api/v1/pub/games/[^/]+/fun")))
        assertTrue(state.data, "<script src=https://games.test/start.js>" in state.data)
        assertTrue(state.startGameJS, "CasinoStartGame.StartGame(" in state.startGameJS)
        // The exit URL inside the start call must be the state's override URL, and the next line
        // requires that the served lobby URL appear nowhere in it.
        assertTrue(state.startGameJS, "\"exitUrl\":\"${state.overrideUrl}\"" in state.startGameJS)
        assertFalse("games.test/lobby" in state.startGameJS)
        assertFalse(state.hasErrorOccurred)
    }

    @Test
    fun aFailedScriptRequestShowsTheError() {
        answer = 503 to ""
        assertEquals(true, viewModel().getViewState().hasErrorOccurred)
    }
}
