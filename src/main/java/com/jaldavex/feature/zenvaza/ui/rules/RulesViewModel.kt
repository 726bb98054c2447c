/*
 * Builds the rules screen's state from the shared Zenvaza view model's detail stream and sends the
 * screen's button events back to it. Each emission is reduced to a RulesDetails snapshot, repeats
 * of the previous snapshot are dropped, and the mapper turns the rest into the subtitle and rule
 * sections. The terms link is cached in a field as a side effect of that mapping, so the close
 * action can read it later.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import config.ResourceIds

/**
 * Starts with the rules-title toolbar, with the balance hidden and the left button shown; every
 * other field keeps its default until the first details arrive.
 */
class RulesViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: RulesDescriptionMapper
) : SimpleBaseViewModel<RulesViewState, RulesViewState>(
    appContext,
    initialViewState = RulesViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            titleResId = ResourceIds.rulesTitle,
            isBalanceVisible = false,
            isLeftButtonVisible = true
        )
    ),
    savedStateHandle
) {

    // Terms and conditions link of the latest details, used by the close action.
    private var subTitle: String? = null

    init {
        // subTitle is set inside map, before distinctUntilChanged, so the link is refreshed even
        // when a repeated snapshot is filtered out.
        zenvazaViewModel.stateStream
            .map { details ->
                subTitle = details.conditions.tncUrl
                // Only these fields count as a change, so a new emission that differs only in
                // other fields does not rebuild the view state.
                RulesDetails(
                    logoUrl = details.logoUrl,
                    sport = details.sport,
                    minStake = details.conditions.minStake,
                    timeRangeDuration = details.conditions.timeRangeDuration,
                    maxGuesses = details.conditions.maxGuesses,
                    guessReward = details.guessReward,
                    superReward = details.superReward,
                    superRewardGuesses = details.conditions.superRewardGuesses
                )
            }
            .distinctUntilChanged()
            .subscribe { details ->
                updateViewState { state ->
                    state.copy(
                        toolbarViewState = state.toolbarViewState.copy(
                            logoUrl = details.logoUrl
                        ),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        subTitle = converter.createTitle(details),
                        rules = converter.createItems(details)
                    )
                }
            }
            .let { addDisposable(it) }
    }

    /**
     * Confirm goes back. Close opens the terms page with the cached link, or an empty string if no
     * details have arrived yet.
     */
    fun onAction(action: RulesEvent) {
        when (action) {
            is RulesEvent.Confirm -> zenvazaViewModel.handleAction(ZenvazaAction.Back)
            is RulesEvent.Close -> zenvazaViewModel.handleAction(ZenvazaAction.OnGoToTnc(subTitle.orEmpty()))
        }
    }

    /**
     * Callers supply the per-screen saved state and the shared view model. RulesViewModelProvider
     * implements this interface.
     */
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel
        ): RulesViewModel
    }
}
