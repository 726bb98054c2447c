/*
 * Passes page requests straight to CompetitionApiClient, with no caching, mapping or error
 * handling of its own. Each method returns the client's Single as is.
 */
package com.jaldavex.offer.competition.data.api

import app.competition.info.CompetitionDomain
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import io.reactivex.Single
import java.util.Date

class CompetitionPageRepository(
    private val competitionApiClient: CompetitionApiClient
) {

    fun fetchCompetitionPage(
        competitionIds: List<Any>,
        dates: List<Date>,
        range: PageRange,
        marketTypeId: String?
    ): Single<Pair<CompetitionDomain?, PagingPageItem>> {
        // Arguments are forwarded by name, so a null marketTypeId reaches the client, which then
        // leaves that query key out.
        return competitionApiClient.getCompetitionPage(
            competitionIds = competitionIds,
            dates = dates,
            range = range,
            marketTypeId = marketTypeId
        )
    }

    fun fetchSportCompetitionPage(
        sportId: String,
        range: PageRange,
        marketTypeId: String?
    ): Single<Pair<CompetitionDomain?, PagingPageItem>> {
        return competitionApiClient.getSportCompetitionPage(
            sportId = sportId,
            range = range,
            marketTypeId = marketTypeId)
    }

    companion object
}
