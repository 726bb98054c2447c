/*
 * Kotlin editing scope over a Market builder for its six repeated fields: main selections,
 * selection matrix, split-card groups, nested group markets, tabs and sliders. Each field has a
 * property that wraps the builder's current list, plus a clear function and an addAll function.
 * All of them act on the one builder passed to create, so changes appear in build() and in later
 * property reads.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.SelectionMatrix
import com.jaldavex.offering.access.api.PellaDexProto.SingleMarketSplitCardGroup
import com.jaldavex.offering.access.api.PellaDexProto.Slider
import com.jaldavex.offering.access.api.PellaDexProto.Tab

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MarketDsl private constructor(
  private val builder: Market.Builder
) {
  fun build(): Market = builder.build()

  /**
   * Rewrapped from the builder on every read, so it reflects clears and additions made earlier in
   * the same block.
   */
  val mainSelections: DslList<SelectionEntry, DslProxy>
    get() = DslList(builder.getMainSelectionsList())

  /**
   * Empties the builder's main selections list itself.
   */
  fun clearMainSelections(list: DslList<SelectionEntry, DslProxy>) {
    builder.clearMainSelections()
  }

  /**
   * Appends in order after the entries already present. A builder holding 2 entries that is given
   * 3 values ends up with 5, so clear first to replace the list.
   */
  fun addAllMainSelections(list: DslList<SelectionEntry, DslProxy>, values: Iterable<SelectionEntry>) {
    builder.addAllMainSelections(values)
  }

  /**
   * Same pattern as main selections: each read wraps the builder's current matrix rows.
   */
  val selectionMatrix: DslList<SelectionMatrix, DslProxy>
    get() = DslList(builder.getSelectionMatrixList())

  fun clearSelectionMatrix(list: DslList<SelectionMatrix, DslProxy>) {
    builder.clearSelectionMatrix()
  }

  /**
   * Adds after existing rows; clearSelectionMatrix beforehand makes this a replacement.
   */
  fun addAllSelectionMatrix(list: DslList<SelectionMatrix, DslProxy>, values: Iterable<SelectionMatrix>) {
    builder.addAllSelectionMatrix(values)
  }

  val splitCardGroups: DslList<SingleMarketSplitCardGroup, DslProxy>
    get() = DslList(builder.getSplitCardGroupsList())

  fun clearSplitCardGroups(list: DslList<SingleMarketSplitCardGroup, DslProxy>) {
    builder.clearSplitCardGroups()
  }

  /**
   * Appends the groups in iteration order after any existing ones.
   */
  fun addAllSplitCardGroups(list: DslList<SingleMarketSplitCardGroup, DslProxy>, values: Iterable<SingleMarketSplitCardGroup>) {
    builder.addAllSplitCardGroups(values)
  }

  /**
   * Holds Market messages nested inside this market, and each of them can carry group markets of
   * its own.
   */
  val groupMarkets: DslList<Market, DslProxy>
    get() = DslList(builder.getGroupMarketsList())

  fun clearGroupMarkets(list: DslList<Market, DslProxy>) {
    builder.clearGroupMarkets()
  }

  /**
   * Appends after existing nested markets; clear them first to replace the whole set.
   */
  fun addAllGroupMarkets(list: DslList<Market, DslProxy>, values: Iterable<Market>) {
    builder.addAllGroupMarkets(values)
  }

  /**
   * Each tab is its own message, and this list holds them in the order they were added.
   */
  val tabs: DslList<Tab, DslProxy>
    get() = DslList(builder.getTabsList())

  fun clearTabs(list: DslList<Tab, DslProxy>) {
    builder.clearTabs()
  }

  fun addAllTabs(list: DslList<Tab, DslProxy>, values: Iterable<Tab>) {
    builder.addAllTabs(values)
  }

  /**
   * Wraps the builder's slider list anew on each read.
   */
  val sliders: DslList<Slider, DslProxy>
    get() = DslList(builder.getSlidersList())

  fun clearSliders(list: DslList<Slider, DslProxy>) {
    builder.clearSliders()
  }

  /**
   * Appends sliders after existing ones, so a clear must come first for a full replacement.
   */
  fun addAllSliders(list: DslList<Slider, DslProxy>, values: Iterable<Slider>) {
    builder.addAllSliders(values)
  }

  companion object {
    /**
     * Instances exist only through this call, and the DSL mutates the given builder rather than a
     * copy.
     */
    fun create(builder: Market.Builder): MarketDsl = MarketDsl(builder)
  }
}
