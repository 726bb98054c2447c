/*
 * Wraps a ResultMatches.Builder. Its repeated matches field is read through a DslList view,
 * appended to with plusAssign and emptied with clear, and build snapshots the builder's current
 * state.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.ResultMatches
import com.jaldavex.offering.access.api.PellaDexProto.Match as MatchDto
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class ResultMatchesDsl private constructor(
  private val builder: ResultMatches.Builder
) {
  fun build(): ResultMatches = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class MatchesProxy private constructor() : DslProxy()
  val matches: DslList<MatchDto, MatchesProxy>
    get() = DslList(builder.getMatchesList())

  @JvmName("plusAssignMatches")
  fun DslList<MatchDto, MatchesProxy>.plusAssign(values: Iterable<MatchDto>): kotlin.Unit {
    builder.addAllMatches(values)
  }

  /**
   * Removes every match from the builder, so a following plusAssign starts from an empty list;
   * calling clear on an empty list changes nothing.
   */
  @JvmName("clearMatches")
  fun DslList<MatchDto, MatchesProxy>.clear(): kotlin.Unit {
    builder.clearMatches()
  }

  companion object {
    fun create(builder: ResultMatches.Builder): ResultMatchesDsl = ResultMatchesDsl(builder)
  }
}
