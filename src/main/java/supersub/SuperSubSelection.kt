/*
 * Holds a selection's status and mode; both parsers match values exactly and otherwise fall back
 * to SUPERSUB_90 or ONGOING.
 */
package supersub

data class SuperSubSelection(val status: SuperSubSelectionStatus,val mode:SuperSubMode)

fun String.toSuperSubMode() = SuperSubMode.values().firstOrNull { it.value == this } ?: SuperSubMode.SUPERSUB_90

fun String.toSuperSubSelectionStatus() = SuperSubSelectionStatus.values().firstOrNull { it.value == this } ?: SuperSubSelectionStatus.ONGOING
