/*
 * Fills a MatchesByCompetitionRequest builder with an amount, a name and a code. Each setter
 * writes into the builder given to create, and build returns the message with the values set so
 * far.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchesByCompetitionRequest

class MatchesByCompetitionRequestDsl private constructor(
  private val builder: MatchesByCompetitionRequest.Builder
) {

  fun build(): MatchesByCompetitionRequest  = builder.build()

  fun setAmount(amount: Long) {
    builder.setAmount(amount)
  }

  fun setName(name: String) {
    builder.setName(name)
  }

  fun setCode(code: String) {
    builder.setCode(code)
  }

  companion object {
    fun create(builder: MatchesByCompetitionRequest.Builder): MatchesByCompetitionRequestDsl = MatchesByCompetitionRequestDsl(builder)
  }
}
