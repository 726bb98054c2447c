/*
 * Holds a user's gambling limits (deposit, automatic withdrawal threshold, wagers, losses and play
 * time), each kept in lists keyed by period and product category, and derives lookups, validation
 * flags and updated copies from them. Getters pick the first entry that matches a period and
 * category, validity flags check those values against the companion's inclusive ranges and against
 * each other, and the with* functions rebuild single lists that withLimitValues or a caller's copy
 * puts into a new instance. profileLevel compares the current values with the first three stored
 * profiles.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.limits2.GamingLimitLevel.AMATEUR
import app.limits2.GamingLimitLevel.BEGINNER
import app.limits2.GamingLimitLevel.EMPTY
import app.limits2.GamingLimitLevel.EXPERT
import app.limits2.Period2.DAILY
import app.limits2.Period2.MONTHLY
import app.limits2.Period2.WEEKLY
import app.limits2.ProductCategory.ALL
import app.limits2.ProductCategory.POKER
import app.limits2.ProductCategory.SPORT
import app.limits2.ProductCategory.TURF

@Parcelize
@Suppress("SameParameterValue")
data class Limits(
    val profiles: List<CustomLimitProfile> = emptyList(),
    val deposits: List<AmountLimit> = emptyList(),
    val withdrawalThreshold: AutomaticWithdrawal = AutomaticWithdrawal(),
    val wagers: List<AmountLimit> = emptyList(),
    val loss: List<AmountLimit> = emptyList(),
    val times: List<TimeLimit> = emptyList(),
) : Parcelable {
    /**
     * Each lookup takes the first matching entry; when none exists a new limit for that period and
     * category is built on every read, so the result is never null, but it is not stored back into
     * the lists.
     */
    val weeklyDepositLimit get() = deposits.firstOrNull { it.frequency == WEEKLY } ?: AmountLimit(WEEKLY)
    val weeklySportLimit get() = wagers.firstOrNull { it.frequency == WEEKLY && it.universe == SPORT } ?: AmountLimit(WEEKLY, SPORT)
    val weeklyTurfLimit get() = wagers.firstOrNull { it.frequency == WEEKLY && it.universe == TURF } ?: AmountLimit(WEEKLY, TURF)
    val weeklyPokerLimit get() = wagers.firstOrNull { it.frequency == WEEKLY && it.universe == POKER } ?: AmountLimit(WEEKLY, POKER)
    val weeklyPokerTimeLimit get() = times.firstOrNull { it.frequency == WEEKLY && it.universe == POKER } ?: TimeLimit(WEEKLY, POKER)
    val withdrawalAmount get() = withdrawalThreshold.amount

    /**
     * At least three profiles are needed, and their order decides the level: index 0 is BEGINNER,
     * 1 AMATEUR and 2 EXPERT, and the first match wins; with two or fewer profiles the level is
     * always EMPTY.
     */
    val profileLevel get() = if (profiles.size > 2) {
        when {
            matchesProfile(profiles[0]) -> BEGINNER
            matchesProfile(profiles[1]) -> AMATEUR
            matchesProfile(profiles[2]) -> EXPERT
            else -> EMPTY
        }
    } else {
        EMPTY
    }
    /**
     * Only weekly deposit, withdrawal amount and weekly sport bet are compared, so limits that
     * differ only in turf, poker, loss or time still get the same level.
     */
    private fun matchesProfile(profile: CustomLimitProfile) = weeklyDepositLimit.amount == profile.weeklyMaxDeposit &&
            withdrawalThreshold.amount == profile.withdrawalThreshold &&
            weeklySportLimit.amount == profile.weeklyMaxBetSport

    // A zero value counts as invalid, as does any value outside the range.
    private fun isInvalidAmount(value: Int, range: IntRange) = value == 0 || (value < range.first || value > range.last)
    val weeklySportMax get() = weeklySportLimit.amount
    val weeklyDepositMax get() = weeklyDepositLimit.amount
    val weeklyPokerMax get() = weeklyPokerLimit.amount
    val weeklyTurfMax get() = weeklyTurfLimit.amount
    val weeklyPokerTime get() = weeklyPokerTimeLimit.time

    /**
     * Unlike weeklyPokerTimeLimit, this returns null when there is no weekly poker entry, so
     * callers can tell a missing limit from a built default.
     */
    fun findWeeklyPokerTimeLimit() = times.find { it.frequency == WEEKLY && it.universe == POKER }

    /**
     * Returns only the new deposit list, not a new Limits; every WEEKLY entry gets the amount, and
     * if there is none the value is silently dropped.
     */
    fun withWeeklyMaxDeposit(weeklyMaxDeposit: Int) = deposits.map {
        if (it.frequency == WEEKLY) {
            it.copy(amount = weeklyMaxDeposit)
        } else {
            it
        }
    }
    /**
     * Returns only the updated AutomaticWithdrawal; the receiver stays unchanged.
     */
    fun withWithdrawalThreshold(withdrawalThreshold: Int) = this.withdrawalThreshold.copy(amount = withdrawalThreshold)

    val monthlyLossLimit get() = loss.firstOrNull { it.frequency == MONTHLY } ?: AmountLimit(MONTHLY)
    val monthlyLoss get() = monthlyLossLimit.amount
    /**
     * Same rule as for deposits, applied to MONTHLY loss entries.
     */
    fun withMonthlyMaxLoss(monthlyMaxLoss: Int) = loss.map {
        if (it.frequency == MONTHLY) {
            it.copy(amount = monthlyMaxLoss)
        } else {
            it
        }
    }

    /**
     * Weekly sport is always applied, while a null turf or poker value keeps the existing entry;
     * monthlyMaxLoss defaults to 0, so omitting it sets any monthly loss entry to 0, which
     * isMonthlyLossInvalid then flags. Daily and monthly wagers and time limits are left as they
     * are.
     */
    fun withLimitValues(
        weeklyMaxDeposit: Int,
        withdrawalThreshold: Int,
        weeklyMaxBetSport: Int,
        weeklyMaxBetTurf: Int? = null,
        weeklyMaxBetPoker: Int? = null,
        monthlyMaxLoss: Int = 0,
    ) = copy(
        deposits = withWeeklyMaxDeposit(weeklyMaxDeposit),
        withdrawalThreshold = withWithdrawalThreshold(withdrawalThreshold),
        wagers = withAmountLimits(
            weeklyMaxBetSport = weeklyMaxBetSport,
            weeklyMaxBetTurf = weeklyMaxBetTurf,
            weeklyMaxBetPoker = weeklyMaxBetPoker,
        ), loss = withMonthlyMaxLoss(monthlyMaxLoss),
    )

    val dailySportLimit get() = wagers.firstOrNull { it.frequency == DAILY && it.universe == SPORT } ?: AmountLimit(DAILY, SPORT)
    val dailySportMax get() = dailySportLimit.amount

    val monthlySportLimit get() = wagers.firstOrNull { it.frequency == MONTHLY && it.universe == SPORT } ?: AmountLimit(MONTHLY, SPORT)
    val monthlySportMax get() = monthlySportLimit.amount

    /**
     * Inclusive bounds: with monthlyBetRange 1..30_000_000, a value of 30_000_000 passes and
     * 30_000_001 fails.
     */
    val isMonthlyBetInRange get() = monthlyBetRange.run { first <= monthlySportMax && monthlySportMax <= last }
    val isDailyBetInRange get() = dailyBetRange.run { first <= dailySportMax && dailySportMax <= last }

    /**
     * A daily value of zero imposes no bound; otherwise monthly may be at most thirty times daily,
     * e.g. daily 100 allows monthly 3000 but not 3001. Within dailyBetRange the product stays
     * below 30_000_000.
     */
    val isMonthlyBetConsistent
        get() = dailySportMax == 0 || (dailySportMax != 0 && monthlySportMax <= dailySportMax * 30)
    /**
     * Daily must not exceed monthly unless monthly is zero, e.g. monthly 500 with daily 600 is
     * inconsistent.
     */
    val isDailyBetConsistent get() = monthlySportMax == 0 || (monthlySportMax != 0 && dailySportMax <= monthlySportMax)

    /**
     * A zero daily value passes the consistency checks but fails dailyBetRange, whose lower bound
     * is 1, so it is still flagged invalid.
     */
    val isDailyBetInvalid get() = !isDailyBetInRange || !isDailyBetConsistent
    val isMonthlyBetInvalid get() = !isMonthlyBetInRange || !isMonthlyBetConsistent

    /**
     * Produces only the new wager list; a null parameter leaves matching entries untouched, and a
     * category with no entry is never added.
     */
    fun withAmountLimits(
        weeklyMaxBetSport: Int? = null,
        weeklyMaxBetTurf: Int? = null,
        weeklyMaxBetPoker: Int? = null,
        dailyMaxBetSport: Int? = null,
        monthlyMaxBetSport: Int? = null,
    ) = wagers.map {
        when {
            it.frequency == WEEKLY && it.universe == SPORT && weeklyMaxBetSport != null ->
                it.copy(amount = weeklyMaxBetSport)

            it.frequency == WEEKLY && it.universe == TURF && weeklyMaxBetTurf != null ->
                it.copy(amount = weeklyMaxBetTurf)

            it.frequency == WEEKLY && it.universe == POKER && weeklyMaxBetPoker != null ->
                it.copy(amount = weeklyMaxBetPoker)

            it.frequency == DAILY && it.universe == SPORT && dailyMaxBetSport != null ->
                it.copy(amount = dailyMaxBetSport)

            it.frequency == MONTHLY && it.universe == SPORT && monthlyMaxBetSport != null ->
                it.copy(amount = monthlyMaxBetSport)

            else -> it
        }
    }

    /**
     * Example with amountRange 10..999_999: 0 and 5 are invalid, 10 and 999_999 are valid, and
     * 1_000_000 is invalid.
     */
    val isMonthlyLossInvalid get() = isInvalidAmount(monthlyLoss, amountRange)
    val isWeeklyPokerInvalid get() = isInvalidAmount(weeklyPokerMax, amountRange)
    val isWeeklyTurfInvalid get() = isInvalidAmount(weeklyTurfMax, amountRange)
    val isWeeklyDepositInvalid get() = isInvalidAmount(weeklyDepositMax, amountRange)
    /**
     * Poker time uses the private weeklyTimeRange 60..10_080 instead of amountRange.
     */
    val isWeeklyPokerTimeInvalid get() = isInvalidAmount(weeklyPokerTime, weeklyTimeRange)
    val isWithdrawalInvalid get() = isInvalidAmount(withdrawalAmount, withdrawalRange)
    val isWeeklySportInvalid get() = isInvalidAmount(weeklySportMax, amountRange)

    /**
     * Matches on period alone, with any category, while withTimeLimits updates only DAILY entries
     * whose category is ALL, so a non-ALL daily entry listed first is read here but never updated.
     */
    val dailyTimeLimit get() = times.firstOrNull { it.frequency == DAILY } ?: TimeLimit(DAILY)
    val dailyTime get() = dailyTimeLimit.time
    val isDailyTimeInRange get() = dailyTimeRange.run { first <= dailyTime && dailyTime <= last }
    /**
     * Daily time must not exceed monthly time unless monthly is zero, e.g. daily 120 with monthly
     * 100 is inconsistent.
     */
    val isDailyTimeConsistent get() = monthlyTime == 0 || (monthlyTime != 0 && dailyTime <= monthlyTime)
    val isDailyTimeInvalid get() = !isDailyTimeInRange || !isDailyTimeConsistent

    val monthlyTimeLimit get() = times.firstOrNull { it.frequency == MONTHLY } ?: TimeLimit(MONTHLY)
    val monthlyTime get() = monthlyTimeLimit.time
    val isMonthlyTimeInRange get() = monthlyTimeRange.run { first <= monthlyTime && monthlyTime <= last }
    /**
     * Monthly time is only range-checked; the cross-check with daily time lives in
     * isDailyTimeConsistent.
     */
    val isMonthlyTimeInvalid get() = !isMonthlyTimeInRange

    /**
     * Same pattern as withAmountLimits: null keeps the entry, and missing entries are not created.
     */
    fun withTimeLimits(
        weeklyMaxPokerTime: Int? = null,
        dailyMaxTime: Int? = null,
        monthlyMaxTime: Int? = null,
    ) = times.map {
        when {
            it.frequency == WEEKLY && it.universe == POKER && weeklyMaxPokerTime != null ->
                it.copy(time = weeklyMaxPokerTime)

            it.frequency == DAILY && it.universe == ALL && dailyMaxTime != null ->
                it.copy(time = dailyMaxTime)

            it.frequency == MONTHLY && it.universe == ALL && monthlyMaxTime != null ->
                it.copy(time = monthlyMaxTime)

            else -> it
        }
    }

    companion object {
        /**
         * Each list gets one entry per limit, and turf and poker fall back to the sport amount, so
         * create(weeklyMaxBetSport = 200) gives 200 for all three; times stays empty, so time
         * getters return built defaults.
         */
        fun create(
            weeklyMaxDeposit: Int = 0,
            withdrawalThreshold: Int = 0,
            weeklyMaxBetSport: Int = 0,
            weeklyMaxBetTurf: Int? = null,
            weeklyMaxBetPoker: Int? = null,
            monthlyMaxLoss: Int = 0,
        ) = Limits(
            deposits = listOf(
                AmountLimit(WEEKLY, amount = weeklyMaxDeposit)
            ),
            withdrawalThreshold = AutomaticWithdrawal(withdrawalThreshold),
            wagers = listOf(
                AmountLimit(WEEKLY, SPORT, weeklyMaxBetSport),
                AmountLimit(WEEKLY, TURF, (weeklyMaxBetTurf ?: weeklyMaxBetSport)),
                AmountLimit(WEEKLY, POKER, (weeklyMaxBetPoker ?: weeklyMaxBetSport)),
            ),
            loss = listOf(
                AmountLimit(MONTHLY, amount = monthlyMaxLoss)
            ),
        )

        /**
         * Deposits, loss and weekly wagers stay empty, so their getters fall back to built
         * defaults and the weekly validity flags read those defaults.
         */
        fun createDailyMonthly(
            dailyMaxBetSport: Int,
            monthlyMaxBetSport: Int,
            dailyMaxTime: Int,
            monthlyMaxTime: Int,
        ) = Limits(
            wagers = listOf(
                AmountLimit(DAILY, SPORT, dailyMaxBetSport),
                AmountLimit(MONTHLY, SPORT, monthlyMaxBetSport),
            ),
            times = listOf(
                TimeLimit(DAILY, ALL, dailyMaxTime),
                TimeLimit(MONTHLY, ALL, monthlyMaxTime),
            ),
        )

        /**
         * All ranges are inclusive and are read by the validity flags; weeklyTimeRange is private
         * and used only for poker time.
         */
        val amountRange = 10..999_999
        val withdrawalRange = 50..999_999
        private val weeklyTimeRange = 60..10_080
        val dailyBetRange = 1..999_999
        val monthlyBetRange = 1..30_000_000

        val dailyTimeRange = 60..1380
        val monthlyTimeRange = 60..40260
    }
}
