/*
 * Builds the shared-bet use case over the real repository, state mappers and API client, with a
 * fake server that records each request's path and query and answers with two matches. Match 10
 * has no combined odds and one selection. Match 20 has odds 3.2 and two selections, of which only
 * one is flagged for the bet builder. The single test asks for a token's bets and checks the
 * request, the flattened selections and the my-combis that come out.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import app.di3.ApiDateAdapterProvider
import app.status2.BrisaVanStateMapper
import app.status2.SelectionMapper
import app.status2.SharedBetCombiMapper
import app.status2.SharedBetEventMapper
import app.status2.StatusMapper
import brisavan.BrisaVanApi
import com.jaldavex.feature.brisavan.data.repository.BrisaVanRepositoryImpl
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import reg.jaldavex.sport.di.MoshiProvider
import runner.fakeServerRetrofit

/**
 * A shared bet link: the main screen fetches the bets behind its token. Every shared match's
 * selections go back to the slip; a match shared with its combined odds also becomes a my-combi of
 * its eligible selections.
 */
class GetBrisaVanByTokenUseCaseTest {

    /**
     * Each request is stored as its encoded path, a "?" and its query, for example
     * "/v3/bets/share?token=abc".
     */
    private val requests = mutableListOf<String>()
    private val moshi = MoshiProvider.create(
        { ApiDateAdapterProvider.createAdapter(IsoDateFormatter()) }, { emptySet<Any>() }, { emptySet<Any>() },
    ).get() as Moshi

    /**
     * The odds argument is pasted in raw just before "selections", so it must be empty or end with
     * a comma. Each pair gives a selection id and its is_available_bet_builder flag, and market_id
     * becomes "m" followed by that id.
     */
    private fun match(id: Long, odds: String, vararg selections: Pair<Long, Boolean>) = """{"sport_id":"1",
        "sport_code":"football","competition_id":5,"competition_name":"League","match_name":"A - B","match_id":$id,
        "match_date_utc":"2026-12-20T18:00:00Z","is_live":false,"contestants":[{"name":"A"},{"name":"B"}],$odds
        "selections":[${selections.joinToString { (selection, myCombi) -> """{"selection_id":$selection,
        "selection_name":"A","market_name":"Result","odds":1.5,"status":1,"keys":[],"is_outright":false,
        "is_eligible_boost":true,"is_available_bet_builder":$myCombi,"is_single_only":false,"market_id":"m$selection"}""" }}]}"""

    private val useCase = GetBrisaVanByTokenUseCase(
        SelectionMapper(SharedBetEventMapper(), StatusMapper()).let { selectionMapper ->
            BrisaVanRepositoryImpl(
                BrisaVanApi(fakeServerRetrofit(moshi) { request ->
                    requests += "${request.url.encodedPath}?${request.url.query}"
                    // The answer holds selection 1 under match 10, then 2 and 3 under match 20.
                    // Only match 20 has odds, and only 2 of its selections is bet-builder
                    // available, so the one expected my-combi is ["2"].
                    200 to "[${match(10, "", 1L to true)},${match(20, "\"odds\":3.2,", 2L to true, 3L to false)}]"
                }),
                BrisaVanStateMapper(selectionMapper, SharedBetCombiMapper(SharedBetEventMapper(), selectionMapper)),
                selectionMapper,
            )
        }
    )

    @Test
    fun theTokensBetsComeBackAsSlipSelectionsAndTheCombinedMatchAsAMyCombi() {
        // blockingGet holds the test thread until the use case's Single emits, and an error from
        // it is rethrown here.
        val bet = useCase.shareBetByToken("abc").blockingGet()

        assertEquals(listOf("/v3/bets/share?token=abc"), requests)
        // Selections come out match by match in the server's order, with numeric JSON ids read
        // back as strings.
        assertEquals(listOf("1", "2", "3"), bet.selections.map { it.id })
        // Each selection carries its own match, so match 20 appears once for each of its two
        // selections.
        assertEquals(listOf("10", "20", "20"), bet.selections.map { it.event.id })
        assertEquals(listOf(listOf("2")), bet.myCombis.map { it.selectionIds })
    }
}
