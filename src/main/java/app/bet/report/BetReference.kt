package app.bet.report

import java.util.Date

/**
 * The reference of the bet.
 */
data class BetReference(
  val reference: String,
  val version: Int?,
  val date: Date,
  val isSystem: Boolean,
)
