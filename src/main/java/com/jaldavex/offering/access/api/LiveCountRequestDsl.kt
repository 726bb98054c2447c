/*
 * Fills a ChallengeRequest builder with a from id and a to id; each setter writes into the builder
 * given to create, and build returns the message as it then stands.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.OfferingAccessMessages.ChallengeRequest

class LiveCountRequestDsl private constructor(
  private val builder: ChallengeRequest.Builder
) {

  fun build(): ChallengeRequest  = builder.build()

  fun setFromId(fromId: Long) {
    builder.setFromId(fromId)
  }

  fun setToId(toId: Long) {
    builder.setToId(toId)
  }

  companion object {
    fun create(builder: ChallengeRequest.Builder): LiveCountRequestDsl = LiveCountRequestDsl(builder)
  }
}
