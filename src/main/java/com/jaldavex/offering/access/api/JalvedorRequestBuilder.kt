package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest
import com.jaldavex.offering.access.api.MyCombiProto.TimeRange
import com.jaldavex.offering.access.api.PellaDexProto.BetOutcome

/**
 * Builds the request of the Jalvedor selections stream (JalvedorSelectionsMethods): the slip's combis and language.
 */
fun payload(block: GetJalvedorSelectionsWithNotificationsRequest.Builder.() -> Unit): GetJalvedorSelectionsWithNotificationsRequest =
  GetJalvedorSelectionsWithNotificationsRequest.newBuilder().apply(block).build()

/**
 * One event's combi of that request.
 */
fun comboSelection(block: JalvedorProto.ComboSelection.Builder.() -> Unit): JalvedorProto.ComboSelection =
  JalvedorProto.ComboSelection.newBuilder().apply(block).build()

/**
 * One selection of a combi of that request.
 */
fun timeRange(block: TimeRange.Builder.() -> Unit): TimeRange = TimeRange.newBuilder().apply(block).build()

/**
 * The combi's error when the stream sent one; null if it isn't set.
 */
val ComboSelectionProto.ComboSelection.errorOrNull: BetOutcome?
  get() = if (hasError()) error else null
