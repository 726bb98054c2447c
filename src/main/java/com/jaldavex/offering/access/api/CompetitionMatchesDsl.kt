/*
 * Kotlin editing scope for the repeated matches field of a CompetitionMatches message. The matches
 * property reads the list, and the addAll and clear extensions on it write straight to the one
 * wrapped builder.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.CompetitionMatches
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Builder DSL over a competition payload; copy() applies a block to a builder made from the
 * message and builds a new one.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class CompetitionMatchesDsl private constructor(
  private val builder: CompetitionMatches.Builder
) {
  fun build(): CompetitionMatches = builder.build()

  class MatchesProxy private constructor() : DslProxy()

  /**
   * Rewrapped from the builder on every read, so it reflects clears and additions made earlier in
   * the same block.
   */
  val matches: DslList<Match, MatchesProxy>
    get() = DslList(builder.getMatchesList())

  /**
   * Appends after the current matches, so calling matches.clear() and then matches.addAll(x)
   * replaces the list with x.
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
     * The constructor is private, so this is the only way to get an instance, and the DSL then
     * edits the given builder in place.
     */
    fun create(builder: CompetitionMatches.Builder): CompetitionMatchesDsl = CompetitionMatchesDsl(builder)
  }
}

/**
 * Example: msg.copy { matches.clear() } returns a message with no matches while msg keeps its own,
 * because the edits go to the toBuilder() copy.
 */
fun CompetitionMatches.copy(block: CompetitionMatchesDsl.() -> Unit): CompetitionMatches =
  CompetitionMatchesDsl.create(toBuilder()).apply(block).build()
