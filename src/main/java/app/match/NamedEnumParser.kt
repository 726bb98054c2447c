/*
 * Looks up a PeriodType by exact, case-sensitive name, and yields the default for null or unknown
 * names.
 */
package app.match

import match.PeriodType

fun parseOrDefault(value: String?, default: PeriodType = PeriodType.None): PeriodType {
    return PeriodType.values().firstOrNull { it.name == value } ?: default
}
