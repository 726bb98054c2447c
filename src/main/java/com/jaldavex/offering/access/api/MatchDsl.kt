/*
 * Kotlin editing scope over a Match builder. It covers two single-message fields, scoreboard and
 * market, plus the repeated sub-categories list, and every property and function writes to the
 * wrapped builder.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MatchDsl private constructor(
  private val builder: Match.Builder
) {
  fun build(): Match = builder.build()

  /**
   * Setting replaces the whole scoreboard message; stake below reads and writes this same field.
   */
  var scoreboard: Scoreboard2
    get() = builder.getScoreboard()
    set(value) {
      builder.setScoreboard(value)
    }

  /**
   * Assigning replaces the entire market message on the builder.
   */
  var market: Market
    get() = builder.getMarket()
    set(value) {
      builder.setMarket(value)
    }

  /** The notification's name for the match's scoreboard (the field the match page reads). */
  var stake: Scoreboard2
    get() = builder.getScoreboard()
    set(value) {
      // Writes the scoreboard field, so assigning stake overwrites any scoreboard set earlier in
      // the block, and whichever of the two is assigned last wins.
      builder.setScoreboard(value)
    }

  class SubCategoriesProxy private constructor() : DslProxy()

  val subCategories: DslList<SubCategory, SubCategoriesProxy>
    get() = DslList(builder.getSubCategoriesList())

  fun clearSubCategories(subCategories: DslList<SubCategory, SubCategoriesProxy>) {
    builder.clearSubCategories()
  }

  /**
   * Appends after the current sub-categories; clear first to replace them.
   */
  fun addAllSubCategories(subCategories: DslList<SubCategory, SubCategoriesProxy>, values: Iterable<SubCategory>) {
    builder.addAllSubCategories(values)
  }

  companion object {
    /**
     * Only way to construct, and the given builder is edited in place.
     */
    fun create(builder: Match.Builder): MatchDsl = MatchDsl(builder)
  }
}
