/*
 * Turns the sports menu from the repository into list rows and reacts to taps on them. It sends
 * navigation effects and analytics events. Each menu that observeItems maps is cached in
 * sportsData, and onClick resolves pinned competitions and sport groups against that cache. Clicks
 * that arrive before the first menu has been mapped find no data: pinned taps then do nothing and
 * sport taps send an empty list. onTurfClick either opens the turf app with a freshly fetched
 * token or sends the user to a download link.
 */
package com.jaldavex.offer.sports.ui

import android.content.Context
import analytics.BettingAnalyticsTracker
import analytics.BettingAnalyticsTracker.Category
import androidx.lifecycle.viewModelScope
import errorreporting.ExceptionReporter
import turf.analytics.TurfAnalyticsManager
import io.reactivex.Observable
import com.jaldavex.offer.sports.ui.mapper.SportsItemMapper
import com.jaldavex.sport.domain.SportsRepository
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.user.token.SingleUseTokenFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import turf.TurfManager
import model.SportsListState
import app.errors2.reportThrowable
import viewmodel.BaseViewModelFactory

class SportsViewModel(
    appContext: Context,
    private val sportModelViewStateConverter: SportsItemMapper,
    private val sportsManager: SportsRepository,
    private val sportAnalyticsManager: BettingAnalyticsTracker,
    private val turfManager: TurfManager,
    private val turfAnalyticsManager: TurfAnalyticsManager,
    private val getSingleUseTokenUseCase: SingleUseTokenFetcher,
    private val turfAppsFlyerUrl: String,
    private val turfBaseUrl: String,
    exceptionLogger: ExceptionReporter
) : BaseSportsViewModel(appContext, exceptionLogger) {

    interface SportsViewModelFactory : BaseViewModelFactory<SportsViewModel>

    /**
     * Holds the token fetch started by onTurfClick so that a newer tap can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Most recent menu seen by observeItems, read only by onClick.
     */
    private var sportsData: SportsListState? = null

    private companion object

    public override fun observeItems(): Observable<List<SportsListItem>> {
        // getSportsMenu's result is converted with toObservable, and each mapped value replaces
        // sportsData before the rows are built. The cache therefore always matches the rows last
        // produced.
        return sportsManager.getSportsMenu()
            .map {
                sportsData = it
                sportModelViewStateConverter.buildItems(it)
            }
            .toObservable()
    }

    /**
     * A match needs both the id and the sportId to be equal. When several entries match, the first
     * one wins, and null comes back when none do.
     */
    private fun findPinnedCompetition(
        sports: SportsListState,
        id: Long,
        sportId: String
    ): PinnedCompetition? =
        sports.pinnedCompetitions.firstOrNull {
            it.id == id && it.sportId == sportId
        }

    // Deep link opening the turf app on the base url, with a single-use token when one is available
    private fun buildTurfUrl(token: String?): String =
        "exampleturf://openurl?redirect=" +
            "$turfBaseUrl?${token?.let { "singleusetoken=$it&" }.orEmpty()}fromOrigin=sport"

    /**
     * Top-competition clicks fill only competitionId and leave pinnedCompetitionId null.
     */
    private fun trackTopCompetitionsClick(metaData: SportsAction.CompetitionAction) {
        sportAnalyticsManager.trackSportListItemCta(
            category = Category.TOP_COMPETITIONS,
            sportId = metaData.sportId,
            competitionId = metaData.competitionId,
            pinnedCompetitionId = null
        )
    }

    /**
     * Pinned clicks put the action's competitionId into the pinnedCompetitionId slot and leave
     * competitionId null.
     */
    private fun trackPinnedCompetitionsClick(metaData: SportsAction.PinnedCompetitionAction) {
        sportAnalyticsManager.trackSportListItemCta(
            category = Category.PINNED_COMPETITIONS,
            sportId = metaData.sportId,
            competitionId = null,
            pinnedCompetitionId = metaData.competitionId
        )
    }

    override fun onResumed() {
        super.onResumed()
        // Tracked after the base handling, on every resume, not only on first display.
        sportAnalyticsManager.trackOpenScreenAndSubUniverse("SportsList")
    }

    override fun onClick(metaData: SportsAction) {
        when (metaData) {
            is SportsAction.CompetitionAction -> {
                trackTopCompetitionsClick(metaData)
                // The analytics event is sent before navigation, so the click is recorded even if
                // the effect is never consumed.
                sendEffect(SportDetailsAction.ShowCompetitionAction(metaData.competitionId))
            }

            is SportsAction.PinnedCompetitionAction -> {
                // Depends on the cached menu; with no cache or no matching entry, nothing is
                // tracked or sent.
                sportsData?.let { sports ->
                    findPinnedCompetition(sports, metaData.competitionId, metaData.sportId)?.let {
                        // A pinned entry holding a single competition is treated exactly like a
                        // top competition. For example, PinnedCompetitionAction(competitionId=5,
                        // sportId="1") is logged under TOP_COMPETITIONS and opens competition 5
                        // directly.
                        if (it.isSingleCompetition) {
                            trackTopCompetitionsClick(
                                SportsAction.CompetitionAction(
                                    competitionId = metaData.competitionId,
                                    sportId = metaData.sportId
                                )
                            )
                            sendEffect(SportDetailsAction.ShowCompetitionAction(metaData.competitionId))
                        } else {
                            trackPinnedCompetitionsClick(metaData)
                            sendEffect(SportDetailsAction.ShowPinnedAction(it))
                        }
                    }
                }
            }

            is SportsAction.SportAction -> {
                sportAnalyticsManager.trackSportListItemCta(
                    category = Category.SPORTS,
                    sportId = metaData.sportId,
                    competitionId = null,
                    pinnedCompetitionId = null
                )
                // A missing cache, an unknown sport id or null pinned competitions all lead to the
                // empty list passed below.
                val pinnedCompetitions =
                    sportsData?.sportGroups?.find { it.sport.id == metaData.sportId }?.sport?.pinnedCompetitions
                sendEffect(
                    SportDetailsAction.ShowSportCategories(
                        metaData.sportId,
                        pinnedCompetitions ?: listOf()
                    )
                )
            }

            is SportsAction.ExpandAction -> {
                // Expand actions lead to no navigation here; they only report an exception.
                SportsMetadataException.reportThrowable()
            }
        }
    }

    override fun onTurfClick() {
        // When the app is missing, no token is fetched and the download link is opened instead.
        if (turfManager.isTurfAppInstalled) {
            turfAnalyticsManager.trackOpenTurfApp()
            // Cancelling first keeps rapid repeat taps from sending several open effects. Only the
            // last launched fetch can complete.
            loadJob?.cancel()
            loadJob = (
                viewModelScope.launch {
                    val token = getSingleUseTokenUseCase.fetchSingleUseToken()
                    sendEffect(SportDetailsAction.OpenTurfWithToken(buildTurfUrl(token)))
                }
            ).addDestroyJob()
        } else {
            turfAnalyticsManager.trackDownloadTurfApp()
            sendEffect(SportDetailsAction.OpenTurfUrl(turfAppsFlyerUrl))
        }
    }
}
