/*
 * Wraps a ScoreboardRequest builder: the language property reads and writes the builder directly,
 * match ids can be added one at a time or in bulk, and matchIds wraps the current list in a
 * FieldDescriptor.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class MatchIdsBuilder private constructor(
  private val builder: ScoreboardProtos.ScoreboardRequest.Builder
) {

  fun build(): ScoreboardProtos.ScoreboardRequest = builder.build()

  fun FieldDescriptor.addAllMatchIds(`values`: Iterable<Any>) {
    // Unchecked cast; every item must be a String.
    builder.addAllMatchIds(values as Iterable<String>)
  }

  var language: String
    get() = builder.getLanguage()
    set(value) {
      builder.setLanguage(value)
    }

  val matchIds: FieldDescriptor
    get() {
      val list = builder.getMatchIdsList()
      return FieldDescriptor(list)
    }

  fun addMatchId(value: String) {
    builder.addMatchIds(value)
  }

  companion object {
    fun wrap(
      builder: ScoreboardProtos.ScoreboardRequest.Builder
    ): MatchIdsBuilder = MatchIdsBuilder(builder)
  }
}
