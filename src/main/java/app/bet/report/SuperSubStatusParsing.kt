/*
 * Parses a BetStatus by exact value match; an unmatched string silently becomes ONGOING.
 */
package app.bet.report

fun String.parseSuperSubStatus(): BetStatus =
    BetStatus.values().find { this == it.value } ?: BetStatus.ONGOING
