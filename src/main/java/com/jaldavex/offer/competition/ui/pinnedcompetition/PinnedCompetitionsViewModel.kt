/*
 * Drives the event list for one pinned competition by reusing BaseEventListViewModel and filling
 * in its abstract values from a PinnedCompetition read out of the SavedStateHandle. From that
 * object, construction derives the competition ids, a seven-day date list, the sport id and a flag
 * header. The later overrides report screen, page and filter analytics. createArguments builds the
 * map whose key the constructor reads, so both must keep the same key.
 */
package com.jaldavex.offer.competition.ui.pinnedcompetition

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import analytics.BettingAnalyticsTracker
import analytics6.AnalyticsSection
import app.competition.events.CompetitionFilterEvent
import app.competition.info.CompetitionSportInfo
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.scroll.ScrollController
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.base.BaseEventListViewModel
import com.jaldavex.offer.competition.ui.base.CompetitionPager
import com.jaldavex.sdk.extension.addTime
import com.jaldavex.sport.domain.models.PinnedCompetition
import competition.analytics.CompetitionPageAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.EditBetRepository
import viewmodel.AssistedViewModelFactory
import offer.paging.PinnedCompetitionPagingSource
import state.VisibilityState
import java.util.Date
import java.util.concurrent.TimeUnit

class PinnedCompetitionsViewModel @AssistedInject constructor(
    appContext: Context,
    private val competitionAnalyticsManager: CompetitionPageAnalytics,
    private val analyticsManager: BettingAnalyticsTracker,
    scrollController: ScrollController,
    getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    toggleSelectionUseCase: ToggleSelectionUseCase,
    competitionCardViewStateConverter: CompetitionItemsMapper,
    editBetRepository: EditBetRepository,
    @Assisted savedStateHandle: SavedStateHandle,
    getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    imageHelperInject: FlagResources,
    coinLocationUseCase: BetSlipCoinAnimator,
    sportEnumConverter: SportEnumConverter,
    baseEventListDataSourceProvider: CompetitionPager,
    pagingUseCase: PinnedCompetitionPagingSource
) : BaseEventListViewModel(
    appContext,
    scrollController,
    competitionCardViewStateConverter,
    editBetRepository,
    savedStateHandle,
    getSelectionsFromEditedBetUseCase,
    getToggledSelectionsUseCase,
    toggleSelectionUseCase,
    coinLocationUseCase,
    sportEnumConverter,
    baseEventListDataSourceProvider,
    pagingUseCase,
) {
    /**
     * Throws NullPointerException when the handle has no "pinnedCompetition" entry, so the screen
     * must be opened with arguments built by createArguments.
     */
    private val pinnedCompetition: PinnedCompetition = savedStateHandle.get<PinnedCompetition>("pinnedCompetition")!!
    override val firstItems = pinnedCompetition.competitionIds
    /**
     * Must stay below firstItems: property initializers run top to bottom, so if this line moved
     * above it, firstItems would not yet be set. With any ids this gives seven dates; with an
     * empty list it gives none.
     */
    override val secondItems = buildRecentDates(firstItems, 7)
    override fun getSelectionLabel(): String = this::class.java.simpleName
    override val listSportId = pinnedCompetition.sportId
    /**
     * The flag comes from the competition's country code and is looked up once, at construction.
     */
    private var headerState: VisibilityState = VisibilityState.Visible(
        res = imageHelperInject.getFlagRes(pinnedCompetition.countryCode),
    )

    /**
     * Reads headerState on each access, so it reflects whatever value that field holds at the
     * time.
     */
    override val betModeState: VisibilityState
        get() = headerState

    /**
     * Ignores the argument, including null, and always labels with the pinned competition's name.
     */
    override fun getCompetitionLabel(competition: CompetitionSportInfo?): String = pinnedCompetition.name

    /**
     * Sends only the two analytics calls. The middle argument of trackCompetitionPage is passed as
     * null, and the page is identified by the pinned competition's id.
     */
    override fun loadEvents() {
        analyticsManager.trackOpenScreenAndSubUniverse("PinnedCompetition", AnalyticsSection.SPORT)
        competitionAnalyticsManager.trackCompetitionPage(listSportId, null, pinnedCompetition.id)
    }

    override fun emitChipSelection(chipViewState: ChipViewState) {
        super.emitChipSelection(chipViewState)
        // Runs after the base handling and tags the filter event with this list's sport id and the
        // chip's code.
        analyticsManager.trackGenericEvent(CompetitionFilterEvent(listSportId, chipViewState.code))
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PinnedCompetitionsViewModel>

    companion object {

        // One date per day, starting today, as long as there are competitions to show.
        @VisibleForTesting
        internal fun buildRecentDates(topCompetitionIds: List<Long>, daysInCompetition: Int): List<Date> =
            if (topCompetitionIds.isEmpty()) {
                // Example: two ids and daysInCompetition 7 give seven dates at day offsets 0
                // through 6, each offset applied through addTime to its own fresh Date(). An empty
                // id list gives none.
                emptyList()
            } else {
                (0 until daysInCompetition).map { index ->
                    Date().addTime(index, TimeUnit.DAYS)
                }
            }

        /**
         * The base args are added with Map plus, so on a clashing key the base value would replace
         * the pinned competition entry.
         */
        internal fun createArguments(
            pinnedCompetition: PinnedCompetition,
            expandedCategoryId: String?,
            expandedGroupId: String?
        ): Map<String, Any> =
            mapOf("pinnedCompetition" to pinnedCompetition) +
                BaseEventListViewModel.createBaseArgs(expandedCategoryId, expandedGroupId)
    }
}
