/*
 * Fills a MatchRequest builder with a match id, locale and timestamp; setters write into the
 * builder given to create, and build returns the current state.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchRequest

class MatchRequestDsl private constructor(
  private val builder: MatchRequest.Builder
) {

  fun build(): MatchRequest  = builder.build()

  fun setMatchId(value: String) {
    builder.setMatchId(value)
  }

  fun setLocale(value: String) {
    builder.setLocale(value)
  }

  fun setTimestamp(value: Long) {
    builder.setTimestamp(value)
  }

  companion object {
    fun create(builder: MatchRequest.Builder): MatchRequestDsl = MatchRequestDsl(builder)
  }
}
