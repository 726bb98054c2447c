/*
 * Wraps an ExcludedSports.Builder with setters for label, priority, filter and limit, plus two
 * repeated Sport lists. Every setter and += writes straight into the builder given to create, and
 * build snapshots its state, so edits must come first to be included.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.ExcludedSports
import com.jaldavex.offering.access.api.OfferingAccessProto.LiveCondition
import com.jaldavex.offering.access.api.PellaDexProto.Sport
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class ExcludedSportsDsl private constructor(
  private val builder: ExcludedSports.Builder
) {
  fun build(): ExcludedSports = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class ExcludedSportsProxy private constructor() : DslProxy()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class IncludedSportsProxy private constructor() : DslProxy()

  fun setLabel(value: String) {
    builder.setLabel(value)
  }

  fun setPriority(value: Int) {
    builder.setPriority(value)
  }

  fun setFilter(value: LiveCondition) {
    builder.setFilter(value)
  }

  /**
   * Each read builds a new DslList over getExcludedSportsList; the proxy type parameter keeps this
   * list's += apart from the one for includedSports.
   */
  val excludedSports: DslList<Sport, ExcludedSportsProxy>
    get() = DslList(builder.getExcludedSportsList())

  /**
   * Appends every Sport from values, in order, to the excluded list. The JvmName keeps the two
   * plusAssign overloads distinct, since both erase to the same JVM signature.
   */
  @JvmName("plusAssignExcludedSports")
  operator fun DslList<Sport, ExcludedSportsProxy>.plusAssign(values: Iterable<Sport>): kotlin.Unit {
    builder.addAllExcludedSports(values)
  }

  val includedSports: DslList<Sport, IncludedSportsProxy>
    get() = DslList(builder.getIncludedSportsList())

  @JvmName("plusAssignIncludedSports")
  operator fun DslList<Sport, IncludedSportsProxy>.plusAssign(values: Iterable<Sport>): kotlin.Unit {
    builder.addAllIncludedSports(values)
  }

  fun setLimit(value: Int) {
    builder.setLimit(value)
  }

  companion object {
    fun create(builder: ExcludedSports.Builder): ExcludedSportsDsl = ExcludedSportsDsl(builder)
  }
}
