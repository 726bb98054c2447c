/*
 * Kotlin editing scope for the matches list of a CompetitionMessage. Reads go through the matches
 * property, and the addAll and clear extensions write directly to the wrapped builder.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.CompetitionMessage
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Builder DSL over the all-offer payload; copy() applies a block to a builder made from the
 * message and builds a new one.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class CompetitionMessageDsl private constructor(
  private val builder: CompetitionMessage.Builder
) {
  fun build(): CompetitionMessage = builder.build()

  class MatchesProxy private constructor() : DslProxy()

  /**
   * Each read wraps the builder's current list, so it shows changes made earlier in the block.
   */
  val matches: DslList<Match, MatchesProxy>
    get() = DslList(builder.getMatchesList())

  /**
   * Adds values after any matches already present; clear the list first to replace it rather than
   * extend it.
   */
  @JvmName("addAllMatches")
  fun DslList<Match, MatchesProxy>.addAll(values: Iterable<Match>) {
    builder.addAllMatches(values)
  }

  @JvmName("clearMatches")
  fun DslList<Match, MatchesProxy>.clear() {
    builder.clearMatches()
  }

  companion object {
    /**
     * The constructor is private, so instances come only from here, and each one keeps and edits
     * the builder passed in.
     */
    fun create(builder: CompetitionMessage.Builder): CompetitionMessageDsl = CompetitionMessageDsl(builder)
  }
}

/**
 * The receiver stays unchanged. Example: msg.copy { matches.addAll(extra) } returns msg's matches
 * followed by extra.
 */
fun CompetitionMessage.copy(block: CompetitionMessageDsl.() -> Unit): CompetitionMessage =
  CompetitionMessageDsl.create(toBuilder()).apply(block).build()
