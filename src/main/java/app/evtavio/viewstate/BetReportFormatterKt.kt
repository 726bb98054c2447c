/*
 * Builds a one-line text summary of a BetReference by filling a format string that starts with an
 * optional localized system prefix. When stats are disabled, the localized details format receives
 * the reference with its version suffix and the formatted date. When stats are enabled, the format
 * is "%s%s" and receives the formatted date followed by an empty string.
 */
package app.evtavio.viewstate

import app.bet.report.BetReference
import app.providers2.StringResolver
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.helpers.DateFormatUtils

private fun BetReference.buildSystemPrefix(resourceProvider: StringResolver): String =
    if (isSystem) "${resourceProvider.getString(R.string.evtavio_system)} - " else ""

fun BetReference.formatBetSummary(
    resourceProvider: StringResolver,
    dateFormatter: DateFormatUtils,
    isStatsEnabled: Boolean,
): String {
    val systemPrefix = buildSystemPrefix(resourceProvider)
    // The prefix is part of the format string itself
    val betDetailsFormat = systemPrefix + when {
        !isStatsEnabled -> resourceProvider.getString(R.string.evtavio_bet_details_format)
        else -> "%s%s"
    }

    val formattedBetDetails = buildString {
        val betReference = when {
            !isStatsEnabled -> {
                // A non-null version is converted with toInt and appended after a dash, so
                // reference "R1" with version 3 gives "R1-3". A null version leaves the reference
                // bare.
                reference + (version?.toInt()?.let { "-$it" }.orEmpty())
            }
            else -> dateFormatter.formatWithPattern(date, "dd/MM/yy HH:mm")
        }
        val betDate = when {
            !isStatsEnabled -> dateFormatter.formatWithPattern(date, "dd/MM/yy HH:mm")
            else -> ""
        }
        // In stats mode the second argument is empty, so the result is just the prefix followed by
        // the date.
        append(String.format(betDetailsFormat, betReference, betDate))
    }

    return formattedBetDetails
}
