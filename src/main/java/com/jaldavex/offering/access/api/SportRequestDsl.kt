/*
 * Fills a MatchesBySportRequest builder with sport name, sport id, region, limit and sort. Each
 * setter writes into the builder given to create, and a repeated call replaces the earlier value
 * before build.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchesBySportRequest

class SportRequestDsl private constructor(
  private val builder: MatchesBySportRequest.Builder
) {

  fun build(): MatchesBySportRequest  = builder.build()

  fun setSportName(value: String) {
    builder.setSportName(value)
  }

  fun setSportId(value: Int) {
    builder.setSportId(value)
  }

  fun setRegion(value: String) {
    builder.setRegion(value)
  }

  fun setLimit(value: Int) {
    builder.setLimit(value)
  }

  fun setSort(value: String) {
    builder.setSort(value)
  }

  companion object {
    fun create(builder: MatchesBySportRequest.Builder): SportRequestDsl = SportRequestDsl(builder)
  }
}
