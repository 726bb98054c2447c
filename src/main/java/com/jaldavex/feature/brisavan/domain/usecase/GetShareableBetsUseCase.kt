/*
 * Loads a set of bets by id and exposes them as a flow of one combined result. When a feature flag
 * is on, it then enriches those bets once with live scoreboard data. All bets are fetched
 * concurrently and folded by combineResults, so a single failure turns the whole emission into an
 * error. On success, the ids of live or settled events are gathered, the first scoreboard list for
 * them is read, and its data is copied into new copies of the matching selection and combi events.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import app.bet.Bet2
import app.bet.BetMyCombi
import app.bet.BetResult2
import app.bet.DorroTia
import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import error.ShareableBetsError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import dalmerix.BetWithDalmerix
import scoreboard.GetScoreboardByMatchUseCase

class GetShareableBetsUseCase(
    private val featureFlipManager: FeatureFlipManager,
    private val getBetWithDalmerixByIdUseCase: GetBetUseCase,
    private val getScoreboardByMatchUseCase: GetScoreboardByMatchUseCase
) {

    /**
     * Emits one or two values. The second is emitted only if loading succeeded, the flag is on and
     * the scoreboard flow yields a value before failing.
     */
    fun observeShareableBets(betIds: List<String>): Flow<Result<List<BetWithDalmerix>, ShareableBetsError>> = flow {
        // coroutineScope waits for every async fetch; if one throws, the others are cancelled and
        // the exception leaves the flow instead of becoming an Err.
        val betsResult = coroutineScope {
            betIds
                .map { async { getBetWithDalmerixByIdUseCase.getBet(it) } }
                .awaitAll()
                .let { results -> combineResults(results) }
        }

        emit(betsResult)

        // On Err, or with the flag off, the flow completes after the first emission.
        if (betsResult.isOk && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            val bets = betsResult.value
            // An empty id list is still passed on to the scoreboard use case.
            val eventIds = bets.map { it.bet }.extractEligibleIds()

            // Only the first scoreboard update is emitted; errors of the scoreboard flow are ignored.
            getScoreboardByMatchUseCase.observe(eventIds)
                .map { scoreboardList ->
                    bets
                        .map { betWithDalmerix ->
                            val bet = betWithDalmerix.bet
                            // Each bet is wrapped in Ok so combineResults can be reused; with no
                            // Err inputs it returns Ok.
                            Ok(
                                betWithDalmerix.copy(
                                    bet = bet.copy(
                                        selections = bet.attachScoreboardsToBets(scoreboardList),
                                        myCombis = bet.attachScoreboardsToSelections(scoreboardList)
                                    )
                                )

                            )
                        }
                        .let { combineResults(it) }
                }
                .catch { }
                .firstOrNull()
                ?.let { emit(it) }
        }
    }

    // Ids of the events that are live or already have a result, without duplicates.
    private fun List<Bet2>.extractEligibleIds(): List<Long> =
        buildList {
            // Selections and combis are filtered with the same rule; e.g. selection events 5 and 7
            // plus combi event 7 give [5, 7] after distinct.
            this@extractEligibleIds.forEach { bet ->
                bet.selections
                    .filter { it.event.isLive || it.result != BetResult2.NOT_SET }
                    .map { it.event.id.toLong() }
                    .let { addAll(it) }
                bet.myCombis
                    .filter { it.event.isLive || it.result != BetResult2.NOT_SET }
                    .map { it.event.id.toLong() }
                    .let { addAll(it) }
            }
        }.distinct()

    private fun combineResults(results: List<Result<BetWithDalmerix, ShareableBetsError>>): Result<List<BetWithDalmerix>, ShareableBetsError> =
        if (results.any { !it.isOk }) {
            // Returns the error of the first Err in input order, falling back to Unknown; an empty
            // input list yields Ok of an empty list.
            Err(results.firstOrNull { it.isErr }?.error ?: ShareableBetsError.Unknown)
        } else {
            Ok(results.map { it.value })
        }

    /**
     * An event without a scoreboard stays without one; otherwise its data becomes the entry whose
     * liveId equals the event id, or is kept when none matches, e.g. event 42 takes the entry with
     * liveId 42.
     */
    private fun BetMyCombi.attachScoreboard(availableScoreboards: List<ScoreboardData>): BetMyCombi {
        val updatedScoreboard = event.scoreboard?.let {
            val updatedData = availableScoreboards.firstOrNull { scoreboard -> scoreboard.liveId == event.id.toLong() } ?: event.scoreboard?.data
            it.copy(data = updatedData)
        }

        return copy(event = event.copy(scoreboard = updatedScoreboard))
    }

    /**
     * Maps every entry of myCombis through the lookup; the caller stores the result back into
     * myCombis.
     */
    private fun Bet2.attachScoreboardsToSelections(availableScoreboards: List<ScoreboardData>): List<BetMyCombi> =
        myCombis.map { combi ->
            combi.attachScoreboard(availableScoreboards = availableScoreboards)
        }

    /**
     * Maps every entry of selections through the lookup; the caller stores the result back into
     * selections.
     */
    private fun Bet2.attachScoreboardsToBets(availableScoreboards: List<ScoreboardData>): List<DorroTia> {
        return selections.map { selection ->
            selection.attachScoreboard(availableScoreboards)
        }
    }

    /**
     * Same matching rule as the BetMyCombi variant, applied to a DorroTia selection.
     */
    private fun DorroTia.attachScoreboard(availableScoreboards: List<ScoreboardData>): DorroTia {
        val updatedScoreboard = event.scoreboard?.let {
            val updatedData = availableScoreboards.firstOrNull { scoreboard -> scoreboard.liveId == event.id.toLong() } ?: event.scoreboard?.data
            it.copy(data = updatedData)
        }

        return copy(event = event.copy(scoreboard = updatedScoreboard))
    }
}
