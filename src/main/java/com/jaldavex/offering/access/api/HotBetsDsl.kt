package com.jaldavex.offering.access.api

import e60.a_2

class HotBetsDsl private constructor(
  private val builder: HotBets.Builder
) {

  fun build(): HotBets  = builder.build()

  /**
   * The a_2 receiver is ignored here. The addAll and clear calls change the builder's lists
   * directly, and the two lists are independent.
   */
  fun a_2.addAllHotBets(values: Iterable<*>) {
    builder.addAllHotBets(values)
  }

  fun a_2.addAllTopMycombis(values: Iterable<*>) {
    builder.addAllTopMycombis(values)
  }

  fun a_2.clearHotBets() {
    builder.clearHotBets()
  }

  fun a_2.clearTopMycombis() {
    builder.clearTopMycombis()
  }

  fun getHotBets(): a_2 {
    val list = builder.getHotBetsList()
    return a_2(list)
  }

  fun getMatch(): Match = builder.getMatch()

  fun getTopMycombis(): a_2 {
    val list = builder.getTopMycombisList()
    return a_2(list)
  }

  fun setMatch(value: Match) {
    builder.setMatch(value)
  }

  companion object {
    fun create(builder: HotBets.Builder): HotBetsDsl = HotBetsDsl(builder)
  }
}
