/*
 * Drives the sport details screen. It reads the sport id, an optional mission id and the pinned
 * competitions from saved state, streams the repository's sport details into list items, and turns
 * clicks into analytics events and effects sent through the base class. observeItems combines the
 * repository stream with a relay that fires on each expand toggle, so every toggle maps the latest
 * model again with the updated expand map. The latest model is cached during mapping, so clicks
 * can check whether a competition is a top competition. Before the first model arrives, every such
 * click counts as a plain competition.
 */
package com.jaldavex.offer.sports.ui.details

import android.content.Context
import analytics.BettingAnalyticsTracker
import analytics6.AnalyticsSection
import androidx.lifecycle.SavedStateHandle
import app.errors2.reportThrowable
import com.jaldavex.offer.sports.ui.BaseSportsViewModel
import com.jaldavex.offer.sports.ui.SportDetailsAction
import com.jaldavex.offer.sports.ui.SportsAction
import com.jaldavex.offer.sports.ui.SportsListItem
import com.jaldavex.offer.sports.ui.mapper.SportsViewStateMapper
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sport.domain.SportsRepository
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jakewharton.rxrelay2.PublishRelay
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import model.SportDetailsModel
import viewmodel.AssistedViewModelFactory

class SportDetailsViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val sportsManager: SportsRepository,
    private val sportAnalyticsManager: BettingAnalyticsTracker,
    private val viewStateConverter: SportsViewStateMapper,
    exceptionLogger: ExceptionReporter
) : BaseSportsViewModel(appContext, exceptionLogger) {

    interface SportDetailsViewModelAssistedFactory : AssistedViewModelFactory<SportDetailsViewModel>

    companion object {
        /**
         * The keys must match the ones read below. missionId may be null, but sportId must be
         * present, because the constructor requires it.
         */
        fun createArguments(
            sportId: String,
            missionId: String?,
            pinnedCompetition: List<PinnedCompetition>
        ) = mapOf(
            "sportId" to sportId,
            "missionId" to missionId,
            "pinnedCompetition" to pinnedCompetition
        )
    }

    private var sportsModel: SportDetailsModel? = null
    val missionId: String? = savedStateHandle["missionId"]
    /**
     * Construction throws NullPointerException when "sportId" is absent from the saved state.
     */
    val sportId: String = savedStateHandle["sportId"]!!
    private val pinnedCompetitions: List<PinnedCompetition> =
        savedStateHandle["pinnedCompetition"] ?: emptyList()

    private val metadataRelay = PublishRelay.create<Unit>()
    /**
     * Expand state per expandId. A missing key reads as collapsed.
     */
    private val expandedStates = mutableMapOf<Int, Boolean>()
    /**
     * Ids toggled but not yet animated: added on toggle, removed in onAnimationStarted.
     */
    private val toggledIds = mutableListOf<Int>()

    override fun onResumed() {
        super.onResumed()
        sportAnalyticsManager.trackOpenScreenAndSubUniverse(
            "Sport",
            AnalyticsSection.SPORT
        )
    }

    override fun onAnimationStarted(id: Int) {
        toggledIds.remove(id)
    }

    override fun onClick(metaData: SportsAction) {
        when (metaData) {
            is SportsAction.CompetitionAction -> {
                val category: BettingAnalyticsTracker.Category
                val trackedCompetitionId: Long?
                when (metaData.competitionId) {
                    // -1 stands for all competitions of the sport
                    -1L -> {
                        category = BettingAnalyticsTracker.Category.ALL
                        trackedCompetitionId = null
                        // For the -1 case no competition id is tracked, and the screen is asked to
                        // show the sport's categories.
                        sendEffect(SportDetailsAction.ShowSportCategories(metaData.sportId))
                    }
                    else -> if (isTopCompetition(sportsModel, metaData.competitionId, metaData.sportId)) {
                        category = BettingAnalyticsTracker.Category.TOP_COMPETITIONS
                        trackedCompetitionId = metaData.competitionId
                        sendEffect(SportDetailsAction.ShowCompetitionAction(metaData.competitionId))

                    } else {
                        category = BettingAnalyticsTracker.Category.COMPETITIONS
                        trackedCompetitionId = metaData.competitionId
                        sendEffect(SportDetailsAction.ShowCompetitionAction(metaData.competitionId))
                    }
                }
                // One event is tracked per CompetitionAction. For example, id 42 found in the
                // cached top list gives TOP_COMPETITIONS with id 42.
                sportAnalyticsManager.trackSportItemCta(category, sportId, trackedCompetitionId, null)

            }
            is SportsAction.PinnedCompetitionAction -> {
                // Both the id and the sport id must match. With no match, nothing is tracked and
                // no effect is sent.
                val competition = pinnedCompetitions.firstOrNull {
                    it.id == metaData.competitionId && it.sportId == metaData.sportId
                }
                competition?.let {
                    if (it.isSingleCompetition) {
                        sportAnalyticsManager.trackSportItemCta(BettingAnalyticsTracker.Category.TOP_COMPETITIONS, metaData.sportId, metaData.competitionId, null)
                        sendEffect(SportDetailsAction.ShowCompetitionAction(metaData.competitionId))
                    } else {
                        // Pinned groups pass the id in the last slot and leave the competition id
                        // slot null.
                        sportAnalyticsManager.trackSportItemCta(BettingAnalyticsTracker.Category.PINNED_COMPETITIONS, metaData.sportId, null, metaData.competitionId)
                        sendEffect(SportDetailsAction.ShowPinnedAction(it))
                    }
                }
            }
            is SportsAction.SportAction -> SportDetailsMetadataException.reportThrowable()
            is SportsAction.ExpandAction -> {
                // Toggle the expand state and re-emit the view states
                val booleanValue = expandedStates[metaData.expandId] ?: false
                // For example, the first click on id 3 reads absent as false and stores true, and
                // the second click stores false.
                expandedStates[metaData.expandId] = !booleanValue
                toggledIds.add(metaData.expandId)
                // This emission makes combineLatest map the last repository model again with the
                // new expand map.
                metadataRelay.accept(Unit)
            }
        }
    }

    /**
     * True only between an expand toggle and the start of that item's animation.
     */
    override fun shouldAnimate(id: Int) = toggledIds.contains(id)

    // Rebuilds the view states on every sport details update and every expand toggle
    override fun observeItems() = Observable.combineLatest(
        metadataRelay.startWith(Unit),
        sportsManager.getSportDetails(sportId).toObservable()
    ) { _: Unit, sportsModel: SportDetailsModel ->
        this@SportDetailsViewModel.sportsModel = sportsModel
        // startWith gives the relay an initial value, so the first repository model renders
        // without a toggle. Mapping runs on the emitting thread; the downstream is then moved to
        // the computation scheduler. Only SportsListItem entries are kept.
        viewStateConverter.mapToViewStates(
            model = sportsModel,
            isExpandFunction = { expandId ->
                expandedStates[expandId] ?: false
            }
        ).filterIsInstance<SportsListItem>()
    }
        .observeOn(io.reactivex.schedulers.Schedulers.computation())

    /**
     * When the model or its topCompetitions list is null, the chain yields null before isTrue.
     */
    private fun isTopCompetition(
        sportsModel: SportDetailsModel?,
        competitionId: Long,
        sportId: String
    ) = sportsModel?.topCompetitions
        ?.any { it.id == competitionId && it.sportId == sportId }
        .isTrue()
}
