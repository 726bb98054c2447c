/*
 * Wraps a PellaDexProto.Market builder and exposes six of its repeated fields (group markets, main
 * selections, selection matrix rows, split card groups, tabs and sliders) as DslList views. Each
 * list has a plusAssign extension that appends through the builder's matching addAll method and a
 * clear extension that empties only that field. build returns the Market as the builder holds it
 * at that moment.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.Market as GroupMarket
import com.jaldavex.offering.access.api.PellaDexProto.SelectionMatrix as SelectionMatrixRow
import com.jaldavex.offering.access.api.PellaDexProto.Slider
import com.jaldavex.offering.access.api.PellaDexProto.Tab
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class LayoutDsl private constructor(
  private val builder: PellaDexProto.Market.Builder
) {
  /**
   * Returns the Market as the builder holds it now; list edits made afterwards through this
   * instance do not change a message already built.
   */
  fun build(): PellaDexProto.Market = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class GroupMarketsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class MainSelectionsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class SelectionMatrixProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class SplitCardGroupsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class TabsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class SlidersProxy private constructor() : DslProxy()

  /**
   * Elements are Market messages, the same type this class builds (imported as GroupMarket), so a
   * layout can nest other markets. Each read wraps the builder's current list in a new DslList.
   */
  val groupMarkets: DslList<GroupMarket, GroupMarketsProxy>
    get() = DslList(builder.getGroupMarketsList())

  val mainSelections: DslList<SelectionEntry, MainSelectionsProxy>
    get() = DslList(builder.getMainSelectionsList())

  /**
   * Appends all values after the existing entries, in iteration order; nothing is deduplicated, so
   * adding the same market twice stores it twice.
   */
  @JvmName("plusAssignGroupMarkets")
  fun DslList<GroupMarket, GroupMarketsProxy>.plusAssign(values: Iterable<GroupMarket>): kotlin.Unit {
    builder.addAllGroupMarkets(values)
  }

  @JvmName("plusAssignMainSelections")
  fun DslList<SelectionEntry, MainSelectionsProxy>.plusAssign(values: Iterable<SelectionEntry>): kotlin.Unit {
    builder.addAllMainSelections(values)
  }

  /**
   * The JvmName is needed because every clear extension here erases to the same JVM signature,
   * clear(DslList); without distinct names the class would not compile.
   */
  @JvmName("clearGroupMarkets")
  fun DslList<GroupMarket, GroupMarketsProxy>.clear(): kotlin.Unit {
    builder.clearGroupMarkets()
  }

  @JvmName("clearMainSelections")
  fun DslList<SelectionEntry, MainSelectionsProxy>.clear(): kotlin.Unit {
    builder.clearMainSelections()
  }

  /**
   * Rows are SelectionMatrix messages imported under the alias SelectionMatrixRow; the proxy type
   * is what tells this list's clear and plusAssign apart from the others.
   */
  val selectionMatrix: DslList<SelectionMatrixRow, SelectionMatrixProxy>
    get() = DslList(builder.getSelectionMatrixList())

  @JvmName("plusAssignSelectionMatrix")
  fun DslList<SelectionMatrixRow, SelectionMatrixProxy>.plusAssign(values: Iterable<SelectionMatrixRow>): kotlin.Unit {
    builder.addAllSelectionMatrix(values)
  }

  @JvmName("clearSelectionMatrix")
  fun DslList<SelectionMatrixRow, SelectionMatrixProxy>.clear(): kotlin.Unit {
    builder.clearSelectionMatrix()
  }

  val splitCardGroups: DslList<PellaDexProto.SingleMarketSplitCardGroup, SplitCardGroupsProxy>
    get() = DslList(builder.getSplitCardGroupsList())

  @JvmName("plusAssignSplitCardGroups")
  fun DslList<PellaDexProto.SingleMarketSplitCardGroup, SplitCardGroupsProxy>.plusAssign(values: Iterable<PellaDexProto.SingleMarketSplitCardGroup>): kotlin.Unit {
    builder.addAllSplitCardGroups(values)
  }

  @JvmName("clearSplitCardGroups")
  fun DslList<PellaDexProto.SingleMarketSplitCardGroup, SplitCardGroupsProxy>.clear(): kotlin.Unit {
    builder.clearSplitCardGroups()
  }

  val tabs: DslList<Tab, TabsProxy>
    get() = DslList(builder.getTabsList())

  @JvmName("plusAssignTabs")
  fun DslList<Tab, TabsProxy>.plusAssign(values: Iterable<Tab>): kotlin.Unit {
    builder.addAllTabs(values)
  }

  @JvmName("clearTabs")
  fun DslList<Tab, TabsProxy>.clear(): kotlin.Unit {
    builder.clearTabs()
  }

  val sliders: DslList<Slider, SlidersProxy>
    get() = DslList(builder.getSlidersList())

  @JvmName("plusAssignSliders")
  fun DslList<Slider, SlidersProxy>.plusAssign(values: Iterable<Slider>): kotlin.Unit {
    builder.addAllSliders(values)
  }

  @JvmName("clearSliders")
  fun DslList<Slider, SlidersProxy>.clear(): kotlin.Unit {
    builder.clearSliders()
  }

  companion object {
    /**
     * The given builder is kept, not copied, so changes made through this DSL are visible to
     * anyone else holding that builder, and the other way round.
     */
    fun create(builder: PellaDexProto.Market.Builder): LayoutDsl = LayoutDsl(builder)
  }
}
