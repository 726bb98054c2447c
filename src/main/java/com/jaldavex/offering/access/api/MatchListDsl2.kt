/*
 * Edits the repeated matches field of a MatchList builder through DslList-typed helpers. Adds and
 * clears go straight to the builder given to create, so a later build reflects them in the order
 * they were made.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.MatchesOuter.MatchList
import com.jaldavex.offering.access.api.PellaDexProto.Match

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MatchListDsl2 private constructor(
  private val builder: MatchList.Builder
) {

  fun build(): MatchList  = builder.build()

  /**
   * Appends the values in iteration order after any matches already in the builder.
   */
  fun DslList<Match, DslProxy>.addAllMatches(values: Iterable<Match>) {
    builder.addAllMatches(values)
  }

  /**
   * Empties the builder's matches, so a following addAllMatches starts from an empty list.
   */
  fun DslList<Match, DslProxy>.clearMatches() {
    builder.clearMatches()
  }

  /**
   * Each call wraps the builder's current matches list in a new DslList.
   */
  fun getMatches(): DslList<Match, DslProxy> {
    val list = builder.getMatchesList()
    return DslList<Match, DslProxy>(list)
  }

  companion object {
    fun create(builder: MatchList.Builder): MatchListDsl2 = MatchListDsl2(builder)
  }
}
