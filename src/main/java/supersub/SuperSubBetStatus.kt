/*
 * Maps a string to the status whose value matches exactly, else ONGOING.
 */
package supersub

fun String.toSuperSubBetStatus() = SuperSubBetStatus.values().firstOrNull { it.value == this } ?: SuperSubBetStatus.ONGOING
