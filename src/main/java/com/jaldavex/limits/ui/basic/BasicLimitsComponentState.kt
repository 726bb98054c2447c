/*
 * Holds the basic-limits form values as the user typed them and decides whether the whole form may
 * be accepted. Each variant keeps its limits as strings and parses them to Int only when checked,
 * mapping blank or non-numeric text to -1 so it fails every range. The first variant checks daily
 * and monthly values against the ranges in Limits and also checks the monthly value against the
 * daily one, while the second variant checks only weekly values.
 */
package com.jaldavex.limits.ui.basic

import com.jaldavex.feature.limits.domain.model.Limits
import app.limits2.GamingLimitLevel

/**
 * Each variant decides validity from its own string fields alone.
 */
sealed interface BasicLimitsComponentState {
    fun isValid(): Boolean

    data class BasicLimitsComponentStatePl(
        val isLoading: Boolean = false,
        val limitProfile: GamingLimitLevel = GamingLimitLevel.EMPTY,
        val dailyMaxBetSport: String = "",
        val monthlyMaxBetSport: String = "",
        val dailyMaxTime: String = "",
        val monthlyMaxTime: String = "",
    ) : BasicLimitsComponentState {
        /**
         * Passes only if all four ranges hold and both monthly-versus-daily checks pass, e.g.
         * daily "10" with monthly "300" passes the ratio check, while monthly "301" fails it.
         */
        override fun isValid(): Boolean =
            parseIntOrNegative(dailyMaxBetSport) in Limits.dailyBetRange &&
                parseIntOrNegative(monthlyMaxBetSport) in Limits.monthlyBetRange &&
                parseIntOrNegative(dailyMaxTime) in Limits.dailyTimeRange &&
                parseIntOrNegative(monthlyMaxTime) in Limits.monthlyTimeRange &&
                isMonthlyTimeWithinLimit() &&
                isMonthlySportWithinLimit()

        /**
         * Strict comparison, so equal values give false here even though isMonthlySportWithinLimit
         * accepts them.
         */
        fun isDailySportBelowMonthly(): Boolean = parseIntOrNegative(dailyMaxBetSport) < parseIntOrNegative(monthlyMaxBetSport)

        fun isDailyTimeBelowMonthly(): Boolean = parseIntOrNegative(dailyMaxTime) < parseIntOrNegative(monthlyMaxTime)

        // The monthly value must lie between the daily value and 30 times the daily value.
        fun isMonthlySportWithinLimit(): Boolean {
            val dailySportValue = parseIntOrNegative(dailyMaxBetSport)
            // For example, a daily value of 50 gives a monthly ceiling of 1500; a blank daily
            // value gives -30, so the check below fails.
            val maxLimitMonthlySport = dailySportValue * 30

            val monthlySportValue = parseIntOrNegative(monthlyMaxBetSport)

            // Both bounds are inclusive, so with daily 50 a monthly value of 50 or 1500 passes and
            // 1501 fails.
            return dailySportValue <= monthlySportValue && monthlySportValue <= maxLimitMonthlySport
        }

        fun isMonthlyTimeWithinLimit(): Boolean {
            val dailyTimeValue = parseIntOrNegative(dailyMaxTime)
            // Same rule as the sport pair: with daily 8, monthly may range from 8 to 240.
            val maxLimitMonthlyTime = dailyTimeValue * 30

            val monthlyTimeValue = parseIntOrNegative(monthlyMaxTime)

            return dailyTimeValue <= monthlyTimeValue && monthlyTimeValue <= maxLimitMonthlyTime
        }

        // A blank value becomes -1 so that it fails the range checks.
        private fun parseIntOrNegative(valueStr: String): Int = if (valueStr.isBlank()) -1 else valueStr.toIntOrNull() ?: -1
    }

    /**
     * Has no cross-field checks; each weekly value is validated on its own.
     */
    data class BasicLimitsComponentStateFr(
        val isLoading: Boolean = false,
        val limitProfile: GamingLimitLevel = GamingLimitLevel.EMPTY,
        val weeklyMaxDeposit: String = "",
        val automaticWithdrawal: String = "",
        val weeklyMaxBetSport: String = "",
        val weeklyMaxBetTurf: String = "",
        val weeklyMaxBetPoker: String = "",
    ) : BasicLimitsComponentState {
        /**
         * Turf and poker only need to be positive, with no upper bound, so "0" or blank fails but
         * any larger integer passes.
         */
        override fun isValid(): Boolean =
            parseIntOrNegative(weeklyMaxDeposit) in Limits.amountRange &&
                parseIntOrNegative(weeklyMaxBetSport) in Limits.amountRange &&
                parseIntOrNegative(automaticWithdrawal) in Limits.withdrawalRange &&
                parseIntOrNegative(weeklyMaxBetTurf) > 0 &&
                parseIntOrNegative(weeklyMaxBetPoker) > 0

        /**
         * Non-numeric text such as "12a" also yields -1 through toIntOrNull.
         */
        private fun parseIntOrNegative(valueStr: String): Int = if (valueStr.isBlank()) -1 else valueStr.toIntOrNull() ?: -1
    }
}
