/*
 * Maps raw strings to Super Sub enums by exact value match; a miss falls back to SUPERSUB_90 or
 * ONGOING without any error report.
 */
package app.bet.report

fun String.parseSuperSubMode(): SupersubLevel =
    SupersubLevel.values().find { this == it.value } ?: SupersubLevel.SUPERSUB_90

fun String.parseSuperSubSelectionStatus(): SimpleBetStatus =
    SimpleBetStatus.values().find { this == it.value } ?: SimpleBetStatus.ONGOING
