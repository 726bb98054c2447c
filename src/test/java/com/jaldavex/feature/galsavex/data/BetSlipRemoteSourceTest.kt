/*
 * Drives BetSlipRemoteSource.refresh against a fake server that records its one request and
 * answers with one selection and one combo that carries an error. The slip holds three selections
 * over two events. The test checks how they are grouped into the request body and how the answer
 * is mapped back onto the domain types.
 */
package com.jaldavex.feature.galsavex.data

import app.auth2.ApiQueryBuilder
import app.betting.BetError
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.MyCombiError
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import com.jaldavex.feature.galsavex.data.api.BetSlipRemoteSource
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import mappers.AmountViewState
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import runner.bodyText
import runner.fakeServerRetrofit

/** The slip's refresh without the stream: the slip goes out as one combi an event, the answer comes back as the slip's selections and combis. */
class BetSlipRemoteSourceTest {

    @Test
    fun theSlipIsSentAsOneCombiAnEventAndTheAnswerReadBack() {
        val requests = mutableListOf<Request>()
        val retrofit = fakeServerRetrofit { request ->
            requests += request
            // As asserted below, status 2 maps to SUSPENDED and errorCode 7 maps to
            // MAX_SELECTIONS_ALLOWED. The combo's selection ids keep their order.
            200 to """{"selections":[{"identifier":{"id":"1","isLive":true},"event_id":10,"odds":2.5,"status":2,
                "selection_name":"Home","market_name":"Winner"}],
                "combo_selections":[{"match_id":"10","odds":4.0,"selections":[{"identifier":{"id":"1","isLive":true}},
                {"identifier":{"id":"3","isLive":true}}],"error":{"errorCode":7,"errorMessage":"too many"}}]}"""
        }
        val source = BetSlipRemoteSource(retrofit,
            ApiQueryBuilder(1, SiteCodeHolder("fr"), LanguageCodeHolder("fr"), CountryCodeHolder("fr")), AmountViewState())
        val event = Event("10", false, SportType.UNKNOWN, 0L)
        // Selections 1 and 3 share event 10, so they go out together in one combo entry. Selection
        // 5 goes alone under live event 20.
        val slip = BetSlip(selections = listOf(Selection2("1", MoneyFactory.of(2.0), event), Selection2("3", MoneyFactory.of(1.2), event),
            Selection2("5", MoneyFactory.of(3.0), Event("20", true, SportType.UNKNOWN, 0L))))

        // The second argument, true, comes out as isGalsaVexOpen=true in the query.
        val refreshed = source.refresh(slip, true).blockingGet()

        val request = requests.single()
        assertEquals("/pub/v4/selections", request.url.encodedPath)
        assertEquals("true", request.url.queryParameter("isGalsaVexOpen"))
        assertEquals("""{"combo_selections":[{"match_id":"10","is_live":false,"selection_ids":["1","3"],"is_from_mycombi":false},""" +
            """{"match_id":"20","is_live":true,"selection_ids":["5"],"is_from_mycombi":false}]}""", request.bodyText())
        val selection = refreshed.selections.single()
        // The event's live flag is true, taken from the answer's identifier, although the slip's
        // event 10 was not live.
        assertEquals(listOf("1", "Home", "Winner", "10", true), listOf(selection.id, selection.selectionName, selection.marketName, selection.event.id, selection.event.isLive))
        // The slip held 2.0 for selection 1, so 2.5 shows the odds are taken from the answer.
        assertEquals(MoneyFactory.of(2.5), selection.odds)
        assertEquals(SelectionStatus.SUSPENDED, selection.status)
        assertEquals(listOf(MyCombi("10", true, MoneyFactory.of(4.0), MyCombiError(BetError.MAX_SELECTIONS_ALLOWED, "too many"), listOf("1", "3"))),
            refreshed.myCombis)
    }
}
