/*
 * Parses winning type and unit strings by exact value match; anything unmatched becomes the
 * matching Unknown constant, never null.
 */
package app.bet.report

fun String.parseWinningType(): WinComponent =
    WinComponent.values().find { this == it.value } ?: WinComponent.Unknown


fun String.parseWinningUnit(): StakeType =
    StakeType.values().find { this == it.value } ?: StakeType.Unknown
