/*
 * Turns a raw string into a BetMode by an exact, case-sensitive match against each constant's
 * value, with two ways of handling a miss.
 */
package app.bet.report

import app.errors2.reportThrowable
import com.jaldavex.sdk.extension.IllegalEnumValueException

/**
 * Falls back to [default] when no value matches.
 */
fun String.parseBetKindOr(default: BetMode): BetMode =
    BetMode.values().find { this == it.value } ?: default

/**
 * Unlike parseBetKindOr, a miss is reported as an error and then yields null.
 */
fun String.parseBetKind(): BetMode? {
    return BetMode.values().find { this == it.value }
            ?: run { IllegalEnumValueException("Unkown value -> $this without default value").reportThrowable(); null }
}
