/*
 * Drives a screen where the user picks up to three players from a loaded team and then chooses
 * among market selections that involve every picked player. onStarted loads the team through
 * GetMyTeamUseCase and stores its players and markets. After that, each action routed through
 * onAction changes selectedPlayerIds, refilters the markets in applyFilter and rebuilds the view
 * state in updateState. Each dialog is written into dialogViewState with a dismiss action that
 * decides whether dismissing hides it, clears the picks or navigates away. Choosing a selection
 * maps its market and passes it to the toggle and bet-slip reload use cases.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bet.types.BettingSelection
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.feature.myteam.domain.exception.NoEligibleDataException
import com.jaldavex.feature.myteam.domain.usecase.GetMyTeamUseCase
import com.jaldavex.sdk.extension.isTrue
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.myteam.domain.MyTeamMarket
import app.myteam.domain.MyTeamPlayer
import app.myteam.domain.MyTeamEvent as MyTeamDomainEvent
import kotlinx.coroutines.launch
import state.LegacyVisibilityState
import state.StringResource
import viewmodel.AssistedViewModelFactory

public class MyTeamViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val openBetSlipUseCase: BetSlipReloader,
    private val myTeamPlayerViewStateConverter: MyTeamPlayerViewStateConverter,
    private val myTeamPlayerCompactViewStateConverter: MyTeamPlayerMapper,
    private val myTeamSelectionViewStateConverter: MyTeamSelectionViewStateConverter,
    private val myTeamMarketConverter: MyTeamMarketMapper,
) : ActivityBaseViewModel<MyTeamViewState, MyTeamEvent>(appContext, initialViewState = MyTeamViewState()) {

    @AssistedFactory
    public interface Factory : AssistedViewModelFactory<MyTeamViewModel>

    /**
     * The id must be present under KEY_MY_TEAM_ID, as written by createArguments, or construction
     * throws; reading it as Number accepts any numeric type stored there.
     */
    private val myTeamId = savedStateHandle.get<Number>(KEY_MY_TEAM_ID)!!.toLong()

    /**
     * Assigned only when the team loads successfully; addSelectionToSlip reads it, so it must run
     * after that load.
     */
    private lateinit var myTeamEvent: MyTeamDomainEvent
    /**
     * Ordered by the time each player was picked and holding at most three ids, because
     * togglePlayer refuses a fourth; this order decides which bottom-sheet slot each player fills.
     */
    private val selectedPlayerIds = mutableListOf<Long>()
    private var teamPlayers = emptyList<MyTeamPlayer>()
    private var sections = emptyList<MyTeamMarket>()
    /**
     * sections keeps the markets as loaded; filteredSections holds the same markets with each
     * one's selections narrowed to those whose keys contain every picked id, and markets left with
     * no selections stay in the list.
     */
    private var filteredSections = emptyList<MyTeamMarket>()

    /**
     * Recomputed on every read: keeps the selected team players, maps them, and sorts them by the
     * index of each mapped playerId in selectedPlayerIds, so the order follows the order of
     * picking rather than the team order.
     */
    private val selectedPlayers: List<TopPlayerCompactViewState>
        get() = teamPlayers
            .filter { it.id in selectedPlayerIds }
            .map { myTeamPlayerCompactViewStateConverter.mapPlayer(it) }
            .sortedWith { p0, p1 ->
                compareValues(
                    selectedPlayerIds.indexOf(p0.playerId),
                    selectedPlayerIds.indexOf(p1.playerId),
                )
            }

    /**
     * With resetFilter true, filtering starts again from the full sections, which is needed after
     * a removal because the earlier narrower list lacks selections the remaining picks allow. With
     * false, it narrows the previous result further, which is enough after an addition because the
     * condition only gets stricter. With no picks, containsAll of an empty list is true, so every
     * selection with non-null keys passes.
     */
    private fun applyFilter(resetFilter: Boolean) {
        val sectionsToFilter = if (resetFilter) sections else filteredSections

        filteredSections = sectionsToFilter.map { section ->
            section.copy(
                selections = section.selections.filter { selection ->
                    selection.keys
                        ?.containsAll(selectedPlayerIds.map { it.toString() })
                        .isTrue()
                },
            )
        }
    }

    /**
     * Rebuilds the player list, the three slots and the eligible selections from the current
     * fields; slots beyond the number of picks are Empty.
     */
    private fun updateState() = updateViewState { state ->
        state.copy(
            players = teamPlayers.map { player ->
                myTeamPlayerViewStateConverter
                    .toTopPlayerViewState(player, player.id in selectedPlayerIds)
            },
            bottomSheetViewState = MyTeamBottomSheetViewState(
                selectedPlayer1 = selectedPlayers.getOrNull(0)?.let(PlayerViewState::Selected)
                    ?: PlayerViewState.Empty,
                selectedPlayer2 = selectedPlayers.getOrNull(1)?.let(PlayerViewState::Selected)
                    ?: PlayerViewState.Empty,
                selectedPlayer3 = selectedPlayers.getOrNull(2)?.let(PlayerViewState::Selected)
                    ?: PlayerViewState.Empty,
                eligibleSelectionsViewState = when {
                    // Selections are converted only when exactly three players are picked;
                    // otherwise, or when the converter returns null, an empty default is used.
                    selectedPlayerIds.size == 3 ->
                        myTeamSelectionViewStateConverter.convert(filteredSections)
                    else -> null
                } ?: MyTeamEligibleSelectionsViewState(),
            ),
        ).apply {
            // A local copy avoids running the getter, which filters, maps and sorts on each read,
            // twice.
            val selectedPlayers = selectedPlayers
            // When the user has selected 3 players but we have no eligible data
            // we display clean selections dialog
            if (selectedPlayers.size == 3 &&
                bottomSheetViewState.eligibleSelectionsViewState.selections.isEmpty()
            ) {
                showCleanSelectionsDialog()
            }
        }
    }

    /**
     * Reached from the clean-selections dialog: it empties the picks, restores the full market
     * list, rebuilds state and hides the dialog.
     */
    private fun clearSelections() {
        selectedPlayerIds.clear()
        applyFilter(true)
        updateState()
        hideDialog()
    }

    /**
     * An id that is not picked leaves the list unchanged, but the markets are still refiltered and
     * the state rebuilt.
     */
    private fun deselectPlayer(playerId: Long) {
        selectedPlayerIds.remove(playerId)
        applyFilter(true)
        updateState()
    }

    /**
     * Clicking a picked player unpicks it; clicking another adds it only while fewer than three
     * are picked, so a fourth click changes nothing and updates no state.
     */
    private fun togglePlayer(playerId: Long) {
        when {
            playerId in selectedPlayerIds -> {
                selectedPlayerIds.remove(playerId)
                applyFilter(true)
                updateState()
            }

            selectedPlayerIds.size < 3 -> {
                selectedPlayerIds.add(playerId)
                applyFilter(false)
                updateState()
            }
        }
    }

    private fun showCloseDialog() = showDialog(
        title = MyTeamStrings.closeTitle,
        description = MyTeamStrings.closeDescription,
        dismissAction = MyTeamAction2.CLOSE,
    )

    /**
     * Marked as not dismissable by the user; its button carries GO_TO_POPULAR, which
     * handleDismissAction turns into navigation.
     */
    private fun showGoToPopularDialog() = showDialog(
        title = MyTeamStrings.goToPopularTitle,
        description = MyTeamStrings.goToPopularDescription,
        dismissAction = MyTeamAction2.GO_TO_POPULAR,
        dismissableByUser = false,
    )

    private fun showCleanSelectionsDialog() = showDialog(
        title = MyTeamStrings.cleanSelectionsTitle,
        description = MyTeamStrings.cleanSelectionsDescription,
        dismissAction = MyTeamAction2.CLEAN_SELECTIONS,
        dismissableByUser = false,
    )

    /**
     * Shares the GO_TO_POPULAR action with showGoToPopularDialog and differs only in its text; it
     * is used for load errors other than NoEligibleDataException and for markets that cannot be
     * mapped.
     */
    private fun showNoEligibleDataDialog() = showDialog(
        title = MyTeamStrings.noEligibleDataTitle,
        description = MyTeamStrings.noEligibleDataDescription,
        dismissAction = MyTeamAction2.GO_TO_POPULAR,
        dismissableByUser = false,
    )

    /**
     * Replaces any dialog already showing, since the state holds a single dialog; all dialogs
     * share one button label, and dismissableByUser defaults to true.
     */
    private fun showDialog(
        @StringRes title: Int,
        @StringRes description: Int,
        dismissAction: MyTeamAction2,
        dismissableByUser: Boolean = true,
    ) = updateViewState { state ->
        state.copy(
            dialogViewState = LegacyVisibilityState(
                visible = true,
                data = MyTeamDialogViewState(
                    dismissableByUser = dismissableByUser,
                    title = StringResource.Singular(title),
                    description = StringResource.Singular(description),
                    buttonLabel = StringResource.Singular(MyTeamStrings.dismissButtonLabel),
                    dismissAction = dismissAction,
                ),
            ),
        )
    }


    /**
     * Resets the dialog data to a default MyTeamDialogViewState along with hiding it.
     */
    private fun hideDialog() = updateViewState { state ->
        state.copy(dialogViewState = LegacyVisibilityState(visible = false, data = MyTeamDialogViewState()))
    }

    private fun navigateToPopular() = sendEffect(MyTeamEvent.GoToPopular.instance)

    /**
     * CLOSE only hides the dialog, CLEAN_SELECTIONS clears the picks and hides it, and
     * GO_TO_POPULAR sends a navigation effect without changing dialog state.
     */
    private fun handleDismissAction(dismissAction: MyTeamAction2) = when (dismissAction) {
        MyTeamAction2.CLOSE -> hideDialog()
        MyTeamAction2.GO_TO_POPULAR -> navigateToPopular()
        MyTeamAction2.CLEAN_SELECTIONS -> clearSelections()
    }

    override fun onStarted() {
        super.onStarted()
        // Runs the load in viewModelScope each time onStarted is called; a successful load
        // replaces players and markets but keeps any existing picks.
        viewModelScope.launch {
            val myTeam = getMyTeamUseCase.getMyTeam(myTeamId)
            when {
                myTeam.isErr -> when {
                    // NoEligibleDataException means fewer than three players or no markets; any
                    // other error shows the no-eligible-data dialog.
                    myTeam.error is NoEligibleDataException -> showGoToPopularDialog()
                    else -> showNoEligibleDataDialog()
                }

                myTeam.isOk -> {
                    myTeamEvent = myTeam.value.event
                    teamPlayers = myTeam.value.players
                    sections = myTeam.value.markets
                    applyFilter(true)
                    updateState()
                    // Picks kept from an earlier load may name players missing from the new team,
                    // so the user is asked to clean the selections.
                    if (!areSelectedPlayersInTeam()) showCleanSelectionsDialog()
                }
            }
        }
    }

    /**
     * True when nothing is picked.
     */
    private fun areSelectedPlayersInTeam(): Boolean {
        val playerIds = teamPlayers.map { it.id }.toSet()
        return selectedPlayerIds.all { it in playerIds }
    }


    private fun addSelectionToSlip(selectionId: Long) {
        // The id is matched against each selection's oddsId and must occur in filteredSections,
        // because first throws when no market matches.
        val eligibleMarket = filteredSections
            .first { market -> market.selections.any { selection -> selection.oddsId == selectionId } }
        // The whole market is mapped with the stored event; a null result shows the
        // no-eligible-data dialog instead of touching the slip.
        val selection = myTeamMarketConverter.mapMarket(eligibleMarket, myTeamEvent)
        if (selection != null) {
            // The toggle receives a BettingSelection holding only this selection's id, and the bet
            // slip is reloaded afterwards.
            toggleSelectionUseCase.toggleSelection(selection, BettingSelection(listOf(selection.id)))
            openBetSlipUseCase.reload()
        } else {
            showNoEligibleDataDialog()
        }
    }

    public fun onAction(action: MyTeamAction): Unit = when (action) {
        // The help icon opens the dialog whose CLOSE action just hides it.
        MyTeamAction.OnHelpIconClicked -> showCloseDialog()
        is MyTeamAction.OnDialogDismiss -> handleDismissAction(action.dismissAction)
        is MyTeamAction.OnPlayerClicked -> togglePlayer(action.playerId)
        is MyTeamAction.OnRemovePlayerClicked -> deselectPlayer(action.playerId)
        is MyTeamAction.OnSelectionValidated -> addSelectionToSlip(action.selection)
    }

    public companion object {
        @VisibleForTesting
        internal const val KEY_MY_TEAM_ID: String = "myTeamId"

        /**
         * Builds arguments under KEY_MY_TEAM_ID, the key the constructor reads from
         * SavedStateHandle.
         */
        public fun createArguments(
            myTeamId: Long,
        ): Map<String, Long> = mapOf(KEY_MY_TEAM_ID to myTeamId)
    }
}
