/*
 * Wraps a MatchList.Builder and exposes its repeated matches field as a DslList view, with
 * plusAssign to append and clear to empty it; build returns the list as it stands at that call.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchList
import com.jaldavex.offering.access.api.PellaDexProto.Match as MatchDto
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MatchListDsl private constructor(
  private val builder: MatchList.Builder
) {
  fun build(): MatchList = builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  class MatchesProxy private constructor() : DslProxy()
  val matches: DslList<MatchDto, MatchesProxy>
    get() = DslList(builder.getMatchesList())

  /**
   * Appends every Match from values after those already present, keeping their iteration order;
   * duplicates are kept.
   */
  @JvmName("plusAssignMatches")
  fun DslList<MatchDto, MatchesProxy>.plusAssign(values: Iterable<MatchDto>): kotlin.Unit {
    builder.addAllMatches(values)
  }

  @JvmName("clearMatches")
  fun DslList<MatchDto, MatchesProxy>.clear(): kotlin.Unit {
    builder.clearMatches()
  }

  companion object {
    fun create(builder: MatchList.Builder): MatchListDsl = MatchListDsl(builder)
  }
}
