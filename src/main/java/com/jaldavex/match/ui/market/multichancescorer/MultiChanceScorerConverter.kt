/*
 * Turns multi-chance scorer market data and the user's current picks into the bottom-sheet view
 * state. createViewState builds one row list per contestant through buildContestantTabs, which
 * attaches one odds selection to each player. buildPlayerItem then turns each player and its
 * selection into a row with enablement, trend, state and odds text. The only state held is the
 * Context used to resolve labels.
 */
package com.jaldavex.match.ui.market.multichancescorer

import android.content.Context
import app.markets.OddsSelection
import com.jaldavex.core.contestant.domain.model.Player
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewState
import com.jaldavex.match.R
import com.jaldavex.sdk.extension.isNullOrFalse
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsDisplay
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.tabs.TabItem
import config.ResourceIds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

internal class MultiChanceScorerConverter(private val appContext: Context) {
    fun createViewState(
        marketName: String,
        numberToSelect: Int,
        multichanceScorerData: MultiChanceScorerData,
        selectedPlayersIds: List<String>,
        betIntent: OddsSelection?,
    ): MultiChanceScorerViewState {
        // At least one contestant is required, because first(), last() and reduce below throw on
        // an empty list; the header always gets two tabs, named after the first and last
        // contestant.
        val contestants = multichanceScorerData.contestantsWithPlayers
        val contestantTabs = contestants.map {
            buildContestantTabs(
                players = it.players,
                odds = multichanceScorerData.odds,
                selectedPlayerIds = selectedPlayersIds,
                countPlayersToSelect = numberToSelect,
            )
        }.toPersistentList()

        // The button shows the bet intent's name and formatted price, and is enabled only when an
        // intent exists; otherwise it asks for numberToSelect picks. maxNumberOfContestantsPerTab
        // is the longest tab's row count, so tabs of 5 and 7 rows give 7.
        return MultiChanceScorerViewState(
            displayBottomSheet = false,
            title = marketName,
            tabs = persistentListOf(
                TabItem.Raw(0, title = contestants.first().shortName),
                TabItem.Raw(1, title = contestants.last().shortName),
            ),
            contestants = contestantTabs,
            buttonLabel = betIntent?.let { "${it.name} · ${OddsFormatter.formatAmount(it.odds)}" }
                ?: appContext.getString(R.string.multi_chance_scorer_subtitle, numberToSelect),
            isButtonEnabled = betIntent != null,
            maxNumberOfContestantsPerTab = contestantTabs.reduce { acc, curr ->
                if (acc.size > curr.size) acc else curr
            }.size,
        )
    }

    private fun buildContestantTabs(
        players: List<Player>,
        odds: List<ScorerOddsData>,
        selectedPlayerIds: List<String>,
        countPlayersToSelect: Int,
    ): ImmutableList<MarketSelectionViewState> {
        // Players who appear in no odds entry are dropped from the tab.
        val ids = odds.flatMap { it.ids }.toSet()
        // For a player, an entry counts only if it covers that player and every id already picked;
        // with no picks, every entry covering the player qualifies. With picks [A] and player B,
        // entries {A,B} and {A,B,C} match but {B,C} does not.
        return players.filter { ids.contains(it.id) }
            .map { player ->
                val playerOdds = odds
                    .filter { (_, ids) -> ids.contains(player.id) && ids.containsAll(selectedPlayerIds) }
                    .map { it.selection }
                // The lowest non-suspended price wins; if every match is suspended, the lowest
                // suspended one is kept, and the result is null when nothing matched.
                val first = playerOdds.filter { !it.isSuspended }.minByOrNull { it.odds }
                    ?: playerOdds.minByOrNull { it.odds }
                (player to first)
            }
            .map { (player, odd) ->
                buildPlayerItem(
                    player = player,
                    selection = odd,
                    isSelected = selectedPlayerIds.contains(player.id),
                    selectedPlayerIds = selectedPlayerIds,
                    countPlayersToSelect = countPlayersToSelect,
                )
            }.toPersistentList()
    }

    private fun buildPlayerItem(
        player: Player,
        selection: OddsSelection?,
        isSelected: Boolean,
        selectedPlayerIds: List<String>,
        countPlayersToSelect: Int,
    ): MarketSelectionViewState {
        // A picked player is always enabled; otherwise the row needs a non-suspended selection
        // with odds, so a null selection leaves it disabled.
        val isEnabled = isSelected || (selection?.isSuspended.isNullOrFalse() && selection?.odds != null)

        val oddsTrend = when {
            selection?.isSuspended.isTrue() -> OddsTrend.SUSPENDED
            else -> OddsTrend.DEFAULT
        }
        val oddsState = when {
            isSelected -> OddsState.SELECTED
            else -> OddsState.DEFAULT
        }
        val oddsContent = when {
            isSelected -> OddsContent.Text(appContext.getString(ResourceIds.SELECTED_LABEL))

            else -> {
                val odds = when {
                    // While picks are fewer than countPlayersToSelect - 1, the player's own price
                    // is shown; after that, the combined selection price is shown. With a count of
                    // 3, 0 or 1 picks show player.odds and 2 picks show selection.odds; prices
                    // below 1.01 or a missing selection render as empty.
                    selectedPlayerIds.size < countPlayersToSelect - 1 && selection != null -> player.odds
                    selection != null -> selection.odds
                    else -> null
                }?.takeIf { it >= 1.01 }
                odds?.let { OddsContent.Text(OddsFormatter.formatAmount(it)) } ?: OddsContent.Empty
            }
        }

        // player.id is parsed with toLong, so a non-numeric id throws NumberFormatException here.
        return MarketSelectionViewState(
            selectionId = player.id.toLong(),
            name = player.name,
            oddsViewState = BettingOddsViewState(
                enabled = isEnabled,
                specs = OddsSpecs(
                    type = oddsTrend,
                    state = oddsState,
                    shape = OddsDisplay.Large(
                        content = oddsContent,
                    ),
                )
            )
        )
    }

    companion object
}
