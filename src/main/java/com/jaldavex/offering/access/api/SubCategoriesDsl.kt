/*
 * Wraps a Match.Builder. It sets the match's layout and stake and edits two repeated fields,
 * boosted odds and sub-categories, through DslList views using += and clear. All edits go straight
 * into the builder given to create, and build returns the Match as it stands at that call.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.BoostedOdd as BoostedOddDto
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SubCategoriesDsl private constructor(
  private val builder: Match.Builder
) {
  fun build(): Match = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class BoostedOddsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class SubCategoriesProxy private constructor() : DslProxy()

  fun setLayout(value: Market) {
    builder.setLayout(value)
  }

  /**
   * The boostedOdds view reads the builder's PeltaRix list, so the DSL name and the builder
   * methods differ; plusAssign and clear likewise call addAllPeltaRix and clearPeltaRix.
   */
  val boostedOdds: DslList<BoostedOddDto, BoostedOddsProxy>
    get() = DslList(builder.getPeltaRixList())

  /**
   * Appends each BoostedOdd in values after the existing ones, in iteration order. The JvmName
   * separates it from the subCategories plusAssign, which erases to the same JVM signature.
   */
  @JvmName("plusAssignPeltaRix")
  operator fun DslList<BoostedOddDto, BoostedOddsProxy>.plusAssign(values: Iterable<BoostedOddDto>): kotlin.Unit {
    builder.addAllPeltaRix(values)
  }

  @JvmName("clearPeltaRix")
  fun DslList<BoostedOddDto, BoostedOddsProxy>.clear(): kotlin.Unit {
    builder.clearPeltaRix()
  }

  fun setStake(value: Scoreboard2) {
    builder.setStake(value)
  }

  /**
   * Each entry is a SubCategory message with its own markets.
   */
  val subCategories: DslList<SubCategory, SubCategoriesProxy>
    get() = DslList(builder.getSubCategoriesList())

  @JvmName("plusAssignSubCategories")
  operator fun DslList<SubCategory, SubCategoriesProxy>.plusAssign(values: Iterable<SubCategory>): kotlin.Unit {
    builder.addAllSubCategories(values)
  }

  @JvmName("clearSubCategories")
  fun DslList<SubCategory, SubCategoriesProxy>.clear(): kotlin.Unit {
    builder.clearSubCategories()
  }

  companion object {
    fun create(builder: Match.Builder): SubCategoriesDsl = SubCategoriesDsl(builder)
  }
}
