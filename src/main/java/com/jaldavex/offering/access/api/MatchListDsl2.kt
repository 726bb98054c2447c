package com.jaldavex.offering.access.api

import e60.a_2

class MatchListDsl2 private constructor(
  private val builder: MatchList.Builder
) {

  fun build(): MatchList  = builder.build()

  fun a_2.addAllMatches(values: Iterable<*>) {
    builder.addAllMatches(values)
  }

  fun a_2.clearMatches() {
    builder.clearMatches()
  }

  /**
   * Each call wraps the builder's current matches list in a new a_2.
   */
  fun getMatches(): a_2 {
    val list = builder.getMatchesList()
    return a_2(list)
  }

  companion object {
    fun create(builder: MatchList.Builder): MatchListDsl2 = MatchListDsl2(builder)
  }
}
