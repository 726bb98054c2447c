/*
 * Turns paged referral (godchild) data into a flat list of rows grouped by registration month,
 * with the newest month first and the newest registration first within each month. buildState puts
 * the godchildren into year-and-month buckets. It then emits a header for each month, followed by
 * that month's referral rows, and appends a load-more row when a further page exists. mergeModel
 * appends a later page to an existing state by calling buildState without forcing the current
 * month. It then joins the two lists so that a month split across pages keeps a single header.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import com.jaldavex.compose.widget.list.item
import com.jaldavex.compose.widget.list.key
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import commonresources.ReferralResourceKeys
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList
import app.deposit.DepositStatus
import app.deposit.ReferralGodchild
import app.deposit.ReferralGodchildren
import referralresources.R
import app.providers2.StringResolver

class ReferralCenterStateFactory(
        private val resourceProvider: StringResolver,
        private val nowProvider: Clock,
        private val dateFormatter: DateFormatUtils,
) {

    /**
     * Looked up once at construction and reused as the pattern for every row's registration date
     * text.
     */
    private val dateFormat = resourceProvider.getString(ReferralResourceKeys.DATE_FORMAT)

    internal fun mergeModel(state: ReferralCenterViewState, model: ReferralGodchildren): ReferralCenterViewState {
        // Key of the last header already in the list, which marks the month the existing list ends
        // in; null if the list has no header.
        val currentHeaderKey = state.items
                .findLast { it.item is ReferralListItemState.HeaderItemState }
                ?.key

        // Built with displayAllMonths false, so no empty current month is inserted mid-list and
        // every header is the OtherMonth variant without count data.
        val builtItems = buildState(model, false).items
        // Header keys depend only on year and month, so matching keys mean the new page starts in
        // the month the old list ends in.
        val continuesMonth = builtItems.firstOrNull()?.key == currentHeaderKey
        val newRelevantStateItems = builtItems
                .run {
                    // If the page starts in the same month that the existing list ends in, its
                    // header is dropped and its first entry does not open a new month card. This
                    // keeps one header per month.
                    if (continuesMonth) {
                        // first element is a header, we ignore it
                        drop(1).mapIndexed { index, entry ->
                            val item = entry.item
                            // Only a referral row at the new first position is adjusted, because
                            // the existing list already shows the opening row of this month.
                            if (index == 0 && item is ReferralListItemState.ReferralItemState) {
                                entry.first to item.copy(isFirstMonthEntry = false)
                            } else {
                                entry
                            }
                        }
                    } else {
                        this
                    }
                }

        // The old load-more row is dropped, so after concatenation only the newest page's marker,
        // if any, sits at the end.
        val keptItems = state.items.filter { it.item !is ReferralListItemState.LoadMoreItemState }
                .let { items ->
                    items.mapIndexed { index, entry ->
                        val item = entry.item
                        // The last remaining old row stops closing its month when the next page
                        // continues that month; if this row is a header, it is kept unchanged.
                        if (continuesMonth && index == items.lastIndex && item is ReferralListItemState.ReferralItemState) {
                            entry.first to item.copy(isLastMonthEntry = false)
                        } else {
                            entry
                        }
                    }
                }
        return state.copy(
                items = (keptItems + newRelevantStateItems)
                        .toImmutableList()
        )
    }

    /**
     * displayAllMonths defaults to true for a first page: it forces a current-month section, even
     * an empty one, and gives that month the header that carries the remaining count.
     */
    internal fun buildState(godchildren: ReferralGodchildren, displayAllMonths : Boolean = true): ReferralCenterViewState {
        val referralListItems = mutableListOf<ReferralListItemState>()
        val godchildrenData = mutableMapOf<YearMonth, MutableList<ReferralGodchild>>()
        godchildren.godchildren.forEach { godchild ->
            val yearMonth = godchild.registerDate.getYearMonth()
            val currentList = godchildrenData.getOrPut(yearMonth) { mutableListOf() }

            currentList.add(godchild)
        }
        val currentYearMonth = nowProvider.now().getYearMonth()
        if (displayAllMonths) {
            // Ensures the current-month header and its count appear even when nobody registered
            // this month.
            godchildrenData.putIfAbsent(currentYearMonth, mutableListOf())
        }
        val orderedMonthsKeys = godchildrenData.keys
                .sortedWith(ReferralMonthComparator())
        orderedMonthsKeys.forEach { monthYear ->
            val monthName = dateFormatter.getMonthName(monthYear.month)
            // Calendar months are zero-based, so month 0 yields a key ending in -1; mergeModel
            // compares this key across pages.
            val monthKey = "header-${monthYear.year}-${monthYear.month + 1}"
            val monthHeader = if (monthYear == currentYearMonth && displayAllMonths) {
                ReferralListItemState.HeaderItemState.CurrentMonthHeaderItemState(
                        key = monthKey,
                        monthName = monthName,
                        referralCount = buildCountState(godchildren)
                )
            } else {
                ReferralListItemState.HeaderItemState.OtherMonthHeaderItemState(
                        key = monthKey,
                        monthName = monthName
                )
            }
            referralListItems.add(monthHeader)
            val sortedGodchildren = godchildrenData[monthYear]
                    ?.sortedWith(ReferralDateComparator())
            // Current-month rows never get isFirstMonthEntry, even when displayAllMonths is false.
            // Every month's last row gets isLastMonthEntry, so a one-row month in the past is both
            // first and last.
            sortedGodchildren
                    ?.forEachIndexed { index, godchild ->
                        referralListItems.add(
                                buildReferralItem(
                                        godchild = godchild,
                                        isFirstMonthEntry = monthYear != currentYearMonth && index == 0,
                                        isLastMonthEntry = index == sortedGodchildren.lastIndex,
                                )
                        )
                    }
        }

        // A null or empty nextPage means there is no further page, so no load-more row is added.
        if (!godchildren.nextPage.isNullOrEmpty()) {
            referralListItems.add(ReferralListItemState.LoadMoreItemState)
        }

        return ReferralCenterViewState(
                items = referralListItems
                        .map { it.key to it }
                        .toImmutableList()
        )
    }

    private fun buildCountState(godchildren: ReferralGodchildren): ReferralCountState {
        // Clamped at zero. For example, a limit of 5 with 7 current godchildren gives -2, which
        // becomes 0 and selects the NO_GODCHILDREN string instead of the plural.
        val remainingCount = max(0, godchildren.godchildCountLimit - godchildren.currentGodchildCount)
        return ReferralCountState(
                text = if (remainingCount == 0) {
                    resourceProvider.getString(R.string.NO_GODCHILDREN)
                } else {
                    // remainingCount serves as both the plural selector and the format argument,
                    // so 3 picks the form for 3 and fills it with 3.
                    resourceProvider.getQuantityString2(
                            R.plurals.feature_referral_center_godchild_count_remaining,
                            remainingCount,
                            remainingCount
                    )
                },
                currentCount = godchildren.currentGodchildCount,
                maxCount = godchildren.godchildCountLimit
        )
    }

    private fun buildReferralItem(godchild: ReferralGodchild, isFirstMonthEntry: Boolean, isLastMonthEntry : Boolean): ReferralListItemState.ReferralItemState {
        // The key uses the name plus the registration time to the minute in a fixed pattern,
        // independent of the display date pattern.
        val itemKey = "referral-${godchild.name}-${
                dateFormatter.formatWithPattern(godchild.registerDate, "dd/MM/yy HH:mm")
        }"
        var description = resourceProvider.getFormattedString(
                R.string.REGISTERED_ON,
                dateFormatter.formatWithPattern(godchild.registerDate, dateFormat)
        )
        if (godchild.status == DepositStatus.LIMIT_REACHED) {
            // For LIMIT_REACHED rows, the extra message is placed after a blank line below the
            // registration text.
            description = "%s\n\n%s".format(description, resourceProvider.getString(R.string.LIMIT_REACHED_MESSAGE))
        }
        val tagText: String
        val tagStyle: TagStyle
        // This when is a statement that assigns vals, so its branches must cover every
        // DepositStatus; a new status needs its own branch here for tagText and tagStyle to be
        // assigned.
        when (godchild.status) {
            DepositStatus.AWAITING_DEPOSIT -> {
                tagText = resourceProvider.getString(R.string.AWAITING_DEPOSIT)
                tagStyle = TagStyle.INFORMATION

            }
            DepositStatus.AWAITING_DOCUMENTS -> {
                tagText = resourceProvider.getString(R.string.AWAITING_DOCUMENTS)
                tagStyle = TagStyle.INFORMATION
            }
            DepositStatus.LIMIT_REACHED -> {
                tagText = resourceProvider.getString(R.string.LIMIT_REACHED)
                tagStyle = TagStyle.WARNING
            }
            DepositStatus.VALIDATED -> {
                tagText = resourceProvider.getString(R.string.VALIDATED)
                tagStyle = TagStyle.POSITIVE
            }
        }
        val tagSpecs = TagSpecs(
                type = tagStyle,
                size = TagSize.LARGE
        )
        return ReferralListItemState.ReferralItemState(
                key = itemKey,
                name = godchild.name,
                description = description,
                tagViewState = TagViewState(
                        text = tagText,
                        specs = tagSpecs
                ),
                isFirstMonthEntry = isFirstMonthEntry,
                isLastMonthEntry = isLastMonthEntry
        )
    }

    private fun Date.getYearMonth(): YearMonth {
        // Calendar.getInstance uses the default time zone, so the month bucket of a time near a
        // month boundary follows the device zone.
        val localDate = Calendar.getInstance().apply { time = this@getYearMonth }
        return YearMonth(
                year = localDate.get(Calendar.YEAR),
                month = localDate.get(Calendar.MONTH)
        )
    }

    /**
     * Sorts newest month first by comparing year*100+month with the arguments swapped; since
     * months stay below 100, January of year Y+1 ((Y+1)*100) comes before December of year Y
     * (Y*100+11).
     */
    private class ReferralMonthComparator : Comparator<YearMonth> {
        override fun compare(o1: YearMonth, o2: YearMonth): Int = compareValues(
                o2.year * 100 + o2.month,
                o1.year * 100 + o1.month
        )
    }

    private class ReferralDateComparator : Comparator<ReferralGodchild> {
        /**
         * Swapped arguments give descending registration dates, newest first.
         */
        override fun compare(o1: ReferralGodchild, o2: ReferralGodchild): Int = compareValues(o2.registerDate, o1.registerDate)
    }

    /**
     * A data class, so equal year and month give one map key and compare equal to
     * currentYearMonth.
     */
    private data class YearMonth(
            val year: Int,
            val month : Int
    )
}
