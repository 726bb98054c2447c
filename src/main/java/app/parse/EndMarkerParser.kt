/*
 * Maps a string to the MatchStatus entry with an equal value, otherwise Ended.
 */
@file:JvmName("EndMarkerParser")

package app.parse

fun String.fromSymbol(): MatchStatus {
    return MatchStatus.entries.firstOrNull { this == it.value } ?: MatchStatus.Ended
}
