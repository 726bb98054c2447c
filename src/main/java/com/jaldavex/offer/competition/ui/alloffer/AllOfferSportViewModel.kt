/*
 * View model for the all-offer list of a single sport. It passes all paging, selection, edit-bet
 * and bet-slip dependencies to BaseEventListViewModel and adds only sport-specific behaviour. It
 * reads the sport id from the SavedStateHandle that createArgs filled. It names competitions by
 * their sport name and keeps betModeState fixed at Gone. It also tracks extra analytics when a
 * chip is selected and when events load.
 */
package com.jaldavex.offer.competition.ui.alloffer

import android.content.Context
import analytics.BettingAnalyticsTracker
import analytics6.AnalyticsSection
import androidx.lifecycle.SavedStateHandle
import app.competition.events.CompetitionFilterEvent
import app.competition.info.CompetitionSportInfo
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
import competition.analytics.CompetitionPageAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.EditBetRepository
import offer.paging.AllOfferPagingSource
import state.VisibilityState
import viewmodel.AssistedViewModelFactory

class AllOfferSportViewModel @AssistedInject constructor(
    appContext: Context,
    private val competitionAnalyticsManager: CompetitionPageAnalytics,
    private val analyticsManager: BettingAnalyticsTracker,
    scrollController: ScrollController,
    competitionCardViewStateConverter: CompetitionItemsMapper,
    editBetRepository: EditBetRepository,
    @Assisted savedStateHandle: SavedStateHandle,
    getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    toggleSelectionUseCase: ToggleSelectionUseCase,
    coinLocationUseCase: BetSlipCoinAnimator,
    sportEnumConverter: SportEnumConverter,
    baseEventListDataSourceProvider: CompetitionPager,
    getAllOfferUseCase: AllOfferPagingSource
) : BaseEventListViewModel(
    appContext = appContext,
    scrollController = scrollController,
    competitionCardViewStateConverter = competitionCardViewStateConverter,
    editBetRepository = editBetRepository,
    savedStateHandle = savedStateHandle,
    getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
    getToggledSelectionsUseCase = getToggledSelectionsUseCase,
    toggleSelectionUseCase = toggleSelectionUseCase,
    coinLocationUseCase = coinLocationUseCase,
    sportEnumConverter = sportEnumConverter,
    baseEventListDataSourceProvider = baseEventListDataSourceProvider,
    getAllOfferUseCase = getAllOfferUseCase
) {

    companion object ArgsFactory {
        fun createArgs(sportId: String,
                       competitionId: String?,
                       marketTypeCode: String?): Map<String, Any?> {
            // Map.plus lets keys on the right overwrite keys on the left, so the base args win any
            // clash with "sportId". For example, createArgs("football", null, null) yields
            // "sportId" to "football" plus whatever createBaseArgs(null, null) returns.
            return mapOf("sportId" to sportId) +
                    BaseEventListViewModel.createBaseArgs(competitionId, marketTypeCode)
        }
    }

    private val screenName = "AllOfferSportViewModel"
    /**
     * Read once at construction. The !! throws NullPointerException if the handle has no
     * "sportId", for example when the arguments were not built by createArgs. The key must match
     * the one used in createArgs.
     */
    private val sportId: String = savedStateHandle["sportId"]!!
    /**
     * Always Gone, so betModeState never changes for this screen.
     */
    private val sportType: VisibilityState = VisibilityState.Gone

    @AssistedFactory
    interface ViewModelFactory: AssistedViewModelFactory<AllOfferSportViewModel>

    /**
     * The selection label is the class-name string, which differs from the "AllOffer" screen name
     * reported in loadEvents.
     */
    override fun getSelectionLabel() = screenName

    override val listSportId: String
        get() = sportId



    override val betModeState: VisibilityState
        get() = sportType

    /**
     * Gives an empty string when the competition is null or its sportName is null.
     */
    override fun getCompetitionLabel(competition: CompetitionSportInfo?): String =
        competition?.sportName.orEmpty()

    override fun emitChipSelection(chipViewState: ChipViewState) {
        // The base handling runs first. Then one CompetitionFilterEvent is tracked with this
        // list's sport id and the chosen chip's code.
        super.emitChipSelection(chipViewState)
        analyticsManager.trackGenericEvent(CompetitionFilterEvent(listSportId, chipViewState.code))
    }

    override fun loadEvents() {
        // This override only reports analytics: an open-screen event named "AllOffer" in the SPORT
        // section. It then tracks a competition-page event with the sport id and null for both
        // other arguments. The override starts no loading of its own.
        analyticsManager.trackOpenScreenAndSubUniverse(
            screenName = "AllOffer",
            subUniverse = AnalyticsSection.SPORT
        )
        competitionAnalyticsManager.trackCompetitionPage(listSportId, null, null)
    }


}
