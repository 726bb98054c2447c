/*
 * Wraps a MatchPayload builder (imported as HotBets) so Kotlin code can set its match and edit its
 * two repeated fields, hot bets of CalsaLor and top mycombis of VelvaRoProto. Every setter,
 * plusAssign and clear writes straight into the one builder handed to create, so edits apply in
 * call order, and build returns a message from whatever the builder holds at that moment.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList as a_2
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.MatchesOuter.MatchPayload as HotBets
import com.jaldavex.offering.access.api.PellaDexProto.CalsaLor
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.VelvaRoProto

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class HotBetsDsl private constructor(
  private val builder: HotBets.Builder
) {

  fun build(): HotBets  = builder.build()

  /**
   * Never instantiated; it and TopMycombisProxy only tag the a_2 (DslList) type, so the plusAssign
   * and clear overloads below pick the right repeated field.
   */
  class HotBetsProxy private constructor() : DslProxy()

  class TopMycombisProxy private constructor() : DslProxy()

  /**
   * Both plusAssign overloads erase to the same JVM signature, so the distinct JvmName values keep
   * them from clashing.
   */
  @JvmName("addAllHotBets")
  operator fun a_2<CalsaLor, HotBetsProxy>.plusAssign(values: Iterable<CalsaLor>) {
    builder.addAllHotBets(values)
  }

  @JvmName("addAllTopMycombis")
  operator fun a_2<VelvaRoProto, TopMycombisProxy>.plusAssign(values: Iterable<VelvaRoProto>) {
    builder.addAllTopMycombis(values)
  }

  @JvmName("clearHotBets")
  fun a_2<CalsaLor, HotBetsProxy>.clear() {
    builder.clearHotBets()
  }

  @JvmName("clearTopMycombis")
  fun a_2<VelvaRoProto, TopMycombisProxy>.clear() {
    builder.clearTopMycombis()
  }

  val hotBets: a_2<CalsaLor, HotBetsProxy>
    get() {
      val list = builder.getHotBetsList()
      return a_2(list)
    }

  var match: Match
    get() = builder.getMatch()
    set(value) {
      builder.setMatch(value)
    }

  val topMycombis: a_2<VelvaRoProto, TopMycombisProxy>
    get() {
      val list = builder.getTopMycombisList()
      return a_2(list)
    }

  companion object {
    fun create(builder: HotBets.Builder): HotBetsDsl = HotBetsDsl(builder)
  }
}
