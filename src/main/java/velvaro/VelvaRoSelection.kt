/*
 * Holds one selection's flags, status and market and selection ids; keys is untyped, and equality
 * compares all twelve fields.
 */
package velvaro

data class VelvaRoSelection(
   val isPelladexEligible: Boolean,
   val isPeltaRix: Boolean,
   val isCashoutable: Boolean,
   val isEligibleBoost: Boolean,
   val isOutright: Boolean,
   val keys: List<*>,
   val status: Int,
   val selectionName: String,
   val selectionId: Long,
   val marketName: String,
   val marketId: Long,
   val isLive: Boolean
)
