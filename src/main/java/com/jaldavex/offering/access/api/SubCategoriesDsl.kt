package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * The opt-in is required for DslList and DslProxy, which are meant only for generated code.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SubCategoriesDsl private constructor(
  private val builder: Match.Builder
) {
  fun build(): Match = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class PeltaRixProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class SubCategoriesProxy private constructor() : DslProxy()

  fun setLayout(value: Market) {
    builder.setLayout(value)
  }

  /**
   * Each read is a new view over the builder's boosted odds list.
   */
  val peltaRix: DslList<BoostedOddDto, PeltaRixProxy>
    get() = DslList(builder.getPeltaRixList())

  @JvmName("plusAssignPeltaRix")
  fun DslList<BoostedOddDto, PeltaRixProxy>.plusAssign(values: Iterable<BoostedOddDto>): kotlin.Unit {
    // Appends boosted odds after the existing ones; call clear() first to replace them.
    builder.addAllPeltaRix(values)
  }

  @JvmName("clearPeltaRix")
  fun DslList<BoostedOddDto, PeltaRixProxy>.clear(): kotlin.Unit {
    builder.clearPeltaRix()
  }

  fun setStake(value: Scoreboard2) {
    builder.setStake(value)
  }

  /**
   * Sub-categories are themselves Match messages, so entries can nest further sub-categories.
   */
  val subCategories: DslList<Match, SubCategoriesProxy>
    get() = DslList(builder.getSubCategoriesList())

  @JvmName("plusAssignSubCategories")
  fun DslList<Match, SubCategoriesProxy>.plusAssign(values: Iterable<Match>): kotlin.Unit {
    // Appends the given matches; existing sub-categories are kept.
    builder.addAllSubCategories(values)
  }

  @JvmName("clearSubCategories")
  fun DslList<Match, SubCategoriesProxy>.clear(): kotlin.Unit {
    // Removes every sub-category on the builder, including any set before create().
    builder.clearSubCategories()
  }

  companion object {
    fun create(builder: Match.Builder): SubCategoriesDsl = SubCategoriesDsl(builder)
  }
}
