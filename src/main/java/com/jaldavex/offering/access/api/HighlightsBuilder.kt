/*
 * Wraps a Highlights protobuf builder and exposes its four repeated fields (PeltaRix, matches, top
 * Mycombis, top players) as FieldDescriptor values, with add-all and clear operations that write
 * straight to the wrapped builder. The add and clear functions are member extensions on
 * FieldDescriptor, so they can only be called where both this builder and a FieldDescriptor are in
 * scope as receivers.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class HighlightsBuilder private constructor(
  private val builder: MatchesOuter.Highlights.Builder
) {

  fun build(): MatchesOuter.Highlights = builder.build()

  fun FieldDescriptor.addAllPeltaRix(`values`: Iterable<Any>) {
    // Each of these casts is unchecked under type erasure, so element types must already match the
    // target field.
    builder.addAllPeltaRix(values as Iterable<PellaDexProto.Match>)
  }

  fun FieldDescriptor.addAllMatches(`values`: Iterable<Any>) {
    builder.addAllMatches(values as Iterable<PellaDexProto.Match>)
  }

  fun FieldDescriptor.addAllTopMycombis(`values`: Iterable<Any>) {
    builder.addAllTopMycombis(values as Iterable<PellaDexProto.VelvaRoProto>)
  }

  fun FieldDescriptor.addAllTopPlayers(`values`: Iterable<Any>) {
    builder.addAllTopPlayers(values as Iterable<PellaDexProto.TopPlayerMessage>)
  }

  fun FieldDescriptor.clearPeltaRix() {
    builder.clearPeltaRix()
  }

  fun FieldDescriptor.clearMatches() {
    builder.clearMatches()
  }

  fun FieldDescriptor.clearTopMycombis() {
    builder.clearTopMycombis()
  }

  fun FieldDescriptor.clearTopPlayers() {
    builder.clearTopPlayers()
  }

  /**
   * Reads the PeltaRix field, the same one addAllPeltaRix fills and clearPeltaRix empties.
   */
  fun getBoostedOdds(): FieldDescriptor {
    val list = builder.getPeltaRixList()
    return FieldDescriptor(list)
  }

  fun getMatches(): FieldDescriptor {
    val list = builder.getMatchesList()
    return FieldDescriptor(list)
  }

  fun getTopMycombis(): FieldDescriptor {
    val list = builder.getTopMycombisList()
    return FieldDescriptor(list)
  }

  fun getTopPlayers(): FieldDescriptor {
    val list = builder.getTopPlayersList()
    return FieldDescriptor(list)
  }

  companion object {
    fun wrap(builder: MatchesOuter.Highlights.Builder): HighlightsBuilder =
        HighlightsBuilder(builder)
  }
}
