/*
 * Turns a MatchState.Processing snapshot into the view states the match-ended screen shows.
 * toEventDisplay builds a LARGE event display from the home and away icons and the final score.
 * toSelectionCards hands each bet guess to SelectionCardMapper along with the sport, guess limit
 * and reward that apply to the whole match. createScorerDetails and createNotice take no input and
 * return fixed states. appContext is used only to resolve the fallback score string.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import android.content.Context
import app.dorvelix.BetType
import app.dorvelix.MatchState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerSpecs
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerType
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySize
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySpecs
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsTimerViewState
import resources.IntRes
import state.LegacyVisibilityState
import state.StringResource

class MatchEndedUiMapper(
    private val appContext: Context,
    private val selectionCardConverter: SelectionCardMapper,
) {
    fun toEventDisplay(details: MatchState.Processing): EventDisplayViewState {
        val eventDisplaySpecs = EventDisplaySpecs(type = EventDisplaySize.LARGE)
        // A null finalScore shows the scoreUnavailable string. Otherwise the two scores are joined
        // with a dash, so home 2 and away 1 give "2 - 1".
        val score =  if (details.finalScore == null) {
            appContext.getString(IntRes.scoreUnavailable)
        } else {
            val homeScore = details.finalScore?.homeScore
            val awayScore = details.finalScore?.awayScore
             "$homeScore - $awayScore"
        }
        return EventDisplayViewState(
            eventDisplaySpecs,
            iconHome = details.iconHomeUrl,
            text = score,
            iconAway = details.iconAwayUrl
        )
    }


    fun toSelectionCards(details: MatchState.Processing): List<SelectionCardViewState> {
        // Builds one card per guess, in list order, so an empty betGuesses gives an empty list.
        // The last argument is true only for FREEBET rewards.
        return details.betGuesses.map {
            selectionCardConverter.createSelectionCard(
                it,
                details.sport,
                details.conditions.maxGuesses,
                details.guessReward.amount,
                details.guessReward.type == BetType.FREEBET,
            )
        }
    }

    fun createScorerDetails(): ScorerDetailsTimerViewState {
        val specs = ZenvazaTimerSpecs(type = ZenvazaTimerType.ENDED)
        return ScorerDetailsTimerViewState(
            isStatic = true,
            specs = specs
        )
    }

    /**
     * The notice is always visible, and its data is the single matchEndedNotice string resource.
     */
    fun createNotice(): LegacyVisibilityState<StringResource> {
        return LegacyVisibilityState(
            visible = true,
            data = StringResource.Singular(IntRes.matchEndedNotice)
        )
    }
}
