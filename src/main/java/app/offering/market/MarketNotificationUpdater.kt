/*
 * Applies one selection notification, which carries a selection id, a double value and a status,
 * to a Market protobuf and returns a rebuilt copy. updateMarket is the only public entry: it
 * checks that the notification's marketId belongs to the market or to one of its direct group
 * markets. applySelectionNotification then picks the selection container that matches the market's
 * layout. The list helpers map each element, copy it through its Kotlin DSL wrapper and write back
 * only entries whose selectionId matches. The class holds no state.
 */
package app.offering.market

import com.jaldavex.offering.access.api.MarketDsl
import com.jaldavex.offering.access.api.NotificationProto.SelectionNotification
import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.Selection
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.SelectionMatrix
import com.jaldavex.offering.access.api.PellaDexProto.Slider
import com.jaldavex.offering.access.api.PellaDexProto.SingleMarketSplitCardGroup as SplitCardGroup
import com.jaldavex.offering.access.api.PellaDexProto.Tab
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.SelectionDsl
import com.jaldavex.offering.access.api.SelectionEntryDsl
import com.jaldavex.offering.access.api.PellaDexProto.Selection2
import com.jaldavex.offering.access.api.SelectionMatrixDsl
import com.jaldavex.offering.access.api.SliderDsl
import com.jaldavex.offering.access.api.SliderValueDsl
import com.jaldavex.offering.access.api.SplitCardGroupDsl
import com.jaldavex.offering.access.api.TabDsl

class MarketNotificationUpdater {

    private fun Selection.updateSelection(
        selectionNotification: SelectionNotification,
    ): Selection {
        // A different id returns the same instance, so unaffected selections are not copied.
        if (selection.selectionId != selectionNotification.selectionId) return this
        // The entry sits inside Selection, so it is copied out, changed and set back before the
        // outer message is built.
        val selectionDsl = SelectionDsl.create(toBuilder())
        val entryDsl = SelectionEntryDsl.create(selectionDsl.selection.toBuilder())
        entryDsl.doubleValue = selectionNotification.doubleValue
        // The notification's status becomes the entry's enumValue; both fields are overwritten,
        // not merged.
        entryDsl.enumValue = selectionNotification.status
        selectionDsl.selection = entryDsl.build()
        return selectionDsl.build()
    }

    // A matrix cell holds its selection as Selection does
    private fun Selection2.updateSelection(selectionNotification: SelectionNotification): Selection2 =
        if (selection.selectionId != selectionNotification.selectionId) this
        else toBuilder().setSelection(Selection.newBuilder().setSelection(selection).build().updateSelection(selectionNotification).selection).build()

    /**
     * Every entry with the matching id is updated, duplicates included. The others come back as
     * the same objects, and an empty list stays empty.
     */
    private fun List<SelectionEntry>.updateSelectionEntries(
        selectionNotification: SelectionNotification,
    ): List<SelectionEntry> = map {
        if (it.selectionId == selectionNotification.selectionId) {
            val dsl = SelectionEntryDsl.create(it.toBuilder())
            dsl.enumValue = selectionNotification.status
            dsl.doubleValue = selectionNotification.doubleValue
            dsl.build()
        } else {
            it
        }
    }

    /**
     * Each matrix is rebuilt even when none of its cells match.
     */
    private fun List<SelectionMatrix>.updateMatrices(
        selectionNotification: SelectionNotification,
    ): List<SelectionMatrix> = map {
        it.updateSelections(
            selectionNotification = selectionNotification,
        )
    }

    private fun List<Market>.updateMarkets(selectionNotification: SelectionNotification): List<Market> =
        map { it.applySelectionNotification(selectionNotification) }

    /**
     * Sliders nest two levels deep: each slider value carries its own list of selection entries,
     * updated through updateSelectionEntries.
     */
    private fun List<Slider>.updateSliders(selectionNotification: SelectionNotification): List<Slider> =
        map { slider ->
            val sliderDsl = SliderDsl.create(slider.toBuilder())
            // Clearing first matters because the builder starts as a copy of slider, and addAll
            // alone would append the new values after the old ones, doubling the list. Every clear
            // and addAll pair below follows the same rule.
            sliderDsl.clearSliderValues(sliderDsl.sliderValues)
            sliderDsl.addAllSliderValues(
                sliderDsl.sliderValues,
                slider.sliderValuesList.map { sliderValue ->
                    val valueDsl = SliderValueDsl.create(sliderValue.toBuilder())
                    valueDsl.clearSelections(valueDsl.selections)
                    valueDsl.addAllSelections(
                        valueDsl.selections,
                        sliderValue.selectionsList.updateSelectionEntries(selectionNotification),
                    )
                    valueDsl.build()
                },
            )
            sliderDsl.build()
        }

    /**
     * Each tab's markets recurse through applySelectionNotification with no marketId check, so any
     * market in a tab whose entries carry the selection id is changed.
     */
    private fun List<Tab>.updateTabs(selectionNotification: SelectionNotification): List<Tab> = map { tab ->
        val dsl = TabDsl.create(tab.toBuilder())
        dsl.clearMarkets(dsl.markets)
        dsl.addAllMarkets(dsl.markets, tab.marketsList.updateTabMarkets(selectionNotification))
        dsl.build()
    }

    /**
     * Every cell passes through updateSelection, which leaves cells with another selection id
     * unchanged.
     */
    private fun SelectionMatrix.updateSelections(
        selectionNotification: SelectionNotification,
    ): SelectionMatrix {
        val dsl = SelectionMatrixDsl.create(toBuilder())
        dsl.clearSelections(dsl.selections)
        dsl.addAllSelections(
            dsl.selections,
            selectionsList.map { it.updateSelection(selectionNotification) },
        )
        return dsl.build()
    }

    /**
     * Split card groups hold plain selection entries, like a simple market's main selections.
     */
    private fun List<SplitCardGroup>.updateSplitCardGroups(
        selectionNotification: SelectionNotification,
    ): List<SplitCardGroup> = map { group ->
        val dsl = SplitCardGroupDsl.create(group.toBuilder())
        dsl.clearSelections(dsl.selections)
        dsl.addAllSelections(dsl.selections, group.selectionsList.updateSelectionEntries(selectionNotification))
        dsl.build()
    }

    /**
     * Same recursion as updateMarkets; tabs reach their nested markets through here.
     */
    private fun List<Market>.updateTabMarkets(selectionNotification: SelectionNotification): List<Market> =
        map { it.applySelectionNotification(selectionNotification) }

    // Rebuilds the part of the market that holds the selections for its layout.
    private fun Market.applySelectionNotification(selectionNotification: SelectionNotification): Market {
        val dsl = MarketDsl.create(toBuilder())
        // Only one container is rebuilt per layout; the matrix, spaced block and multi choice
        // layouts share the selection matrix list.
        when (layout) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX,
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK,
            MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE,
            -> {
                dsl.clearSelectionMatrix(dsl.selectionMatrix)
                dsl.addAllSelectionMatrix(
                    dsl.selectionMatrix,
                    selectionMatrixList.updateMatrices(selectionNotification = selectionNotification),
                )
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> {
                dsl.clearSplitCardGroups(dsl.splitCardGroups)
                dsl.addAllSplitCardGroups(
                    dsl.splitCardGroups,
                    splitCardGroupsList.updateSplitCardGroups(selectionNotification),
                )
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP -> {
                // Group markets recurse through updateMarkets, each one switching on its own
                // layout.
                dsl.clearGroupMarkets(dsl.groupMarkets)
                dsl.addAllGroupMarkets(dsl.groupMarkets, groupMarketsList.updateMarkets(selectionNotification))
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_TABS -> {
                dsl.clearTabs(dsl.tabs)
                dsl.addAllTabs(dsl.tabs, tabsList.updateTabs(selectionNotification = selectionNotification))
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER -> {
                dsl.clearSliders(dsl.sliders)
                dsl.addAllSliders(dsl.sliders, slidersList.updateSliders(selectionNotification))
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> {
                dsl.clearMainSelections(dsl.mainSelections)
                dsl.addAllMainSelections(
                    dsl.mainSelections,
                    mainSelectionsList.updateSelectionEntries(
                        selectionNotification = selectionNotification,
                    ),
                )
            }

            else -> Unit
        }
        // Layouts not listed reach this line untouched and come back as an unchanged copy.
        return dsl.build()
    }

    fun updateMarket(
        market: Market,
        selectionNotification: SelectionNotification,
    ): Market {
        // Only the top market and its direct group markets are compared. For example, marketId 7
        // matches market 3 with group markets 5 and 7. If market 3 uses the group layout, both 5
        // and 7 are then searched by selection id, not only 7.
        val isConcerned = market.id == selectionNotification.marketId ||
            market.groupMarketsList.any { it.id == selectionNotification.marketId }
        // A market with no id match is returned as is, without rebuilding.
        if (!isConcerned) return market
        return market.applySelectionNotification(selectionNotification)
    }
}
