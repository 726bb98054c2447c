/*
 * Turns limit values into analytics events sent through AnalyticsTracker.trackEvent. trackLimits
 * reads three Limits fields and passes them as strings to trackFrLimits. trackManageBudget builds
 * a variable-size map that holds only the positive limits and converts the minute values to hours.
 * The remaining methods send a named event with either no parameter or a caller-supplied string.
 * Every event name and key comes from the private companion object.
 */
package limits.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import com.jaldavex.feature.limits.domain.model.Limits
import java.util.concurrent.TimeUnit

class LimitsAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Adds the key only when the value is above zero, so zero and negative limits are left out of
     * the map instead of being sent as "0".
     */
    private fun MutableMap<String, String>.putIfPositive(value: Int, key: String) {
        if (value > 0) {
            put(key, value.toString())
        }
    }

    /**
     * The TimeUnit conversion truncates: 150 minutes gives 2 hours, and 59 minutes gives 0, which
     * putIfPositive then drops.
     */
    private fun Int.minutesToHours(): Int = TimeUnit.MINUTES.toHours(this.toLong()).toInt()

    /**
     * Sends all three values as their toString, including zero or negative ones, unlike
     * trackManageBudget, which filters them out.
     */
    fun trackLimits(limits: Limits) {
        limits.run {
            trackFrLimits(
                limitProfileName = profileLevel.name,
                weeklyMaxDepositValue = weeklyDepositMax.toString(),
                withdrawalThresholdValue = withdrawalAmount.toString(),
                weeklyMaxBetSportValue = weeklySportMax.toString()
            )
        }
    }

    fun trackFrLimits(
        limitProfileName: String,
        weeklyMaxDepositValue: String,
        withdrawalThresholdValue: String,
        weeklyMaxBetSportValue: String
    ) {
        trackEvent(
            Event(
                EVENT_SET_FR_LIMITS,
                mapOf(
                    KEY_LIMIT_PROFILE to limitProfileName,
                    KEY_WEEKLY_MAX_DEPOSIT to weeklyMaxDepositValue,
                    KEY_WITHDRAWAL_TRESHOLD to withdrawalThresholdValue,
                    KEY_WEEKLY_MAX_BET_SPORT to weeklyMaxBetSportValue
                )
            )
        )
    }

    fun trackManageBudget(limits: Limits) {
        // linkedMapOf keeps insertion order, so the parameters reach the event in the same order
        // as the calls below.
        val result = linkedMapOf<String, String>()
        limits.run {
            result.putIfPositive(weeklyDepositMax, KEY_WEEKLY_MAX_DEPOSIT)
            result.putIfPositive(withdrawalAmount, KEY_WITHDRAWAL_TRESHOLD)
            result.putIfPositive(weeklySportMax, KEY_WEEKLY_MAX_BET_SPORT)
            result.putIfPositive(weeklyTurfMax, KEY_WEEKLY_MAX_BET_TURF)
            result.putIfPositive(weeklyPokerMax, KEY_WEEKLY_MAX_BET_POKER)
            result.putIfPositive(monthlyLoss, KEY_MAX_MONTHLY_LOSS)
            // Poker, daily and monthly time limits are taken as minutes and sent as whole hours,
            // so any time limit under 60 minutes is omitted entirely.
            result.putIfPositive(weeklyPokerTime.minutesToHours(), KEY_MAX_WEEKLY_POKER_TIME)
            // KEY_MAX_DAILY_BET and KEY_MAX_MONTHLY_BET hold the same strings as
            // KEY_DAILY_MAX_BET_SPORT and KEY_MONTHLY_MAX_BET_SPORT, so this event and setPlLimits
            // report these values under identical parameter names.
            result.putIfPositive(dailySportMax, KEY_MAX_DAILY_BET)
            result.putIfPositive(monthlySportMax, KEY_MAX_MONTHLY_BET)
            result.putIfPositive(dailyTime.minutesToHours(), KEY_MAX_DAILY_TIME)
            result.putIfPositive(monthlyTime.minutesToHours(), KEY_MAX_MONTHLY_TIME)
        }
        // If every limit is zero or less, the event is still sent, with an empty parameter map.
        trackEvent(Event(EVENT_MANAGE_MY_BUDGET, result))
    }

    fun trackLimitsSetError() {
        trackEvent(Event(EVENT_LIMIT_SET_ERROR))
    }

    fun trackBudgetTooltip(type: String) {
        trackEvent(Event(EVENT_BUDGET_TOOLTIP, mapOf(KEY_LIMITS_TYPE to type)))
    }

    /**
     * All values arrive already formatted as strings; nothing is filtered or converted here, so
     * empty or zero values are sent as given.
     */
    fun trackPlLimits(
        limitProfileName: String,
        dailyMaxBetSportValue: String,
        monthlyMaxBetSportValue: String,
        dailyMaxTimeValue: String,
        monthlyMaxTimeValue: String
    ) {
        trackEvent(
            Event(
                EVENT_SET_PL_LIMITS,
                mapOf(
                    KEY_LIMIT_PROFILE to limitProfileName,
                    KEY_DAILY_MAX_BET_SPORT to dailyMaxBetSportValue,
                    KEY_MONTHLY_MAX_BET_SPORT to monthlyMaxBetSportValue,
                    KEY_DAILY_MAX_TIME to dailyMaxTimeValue,
                    KEY_MONTHLY_MAX_TIME to monthlyMaxTimeValue
                )
            )
        )
    }

    /**
     * Uses the same limitsType key as trackBudgetTooltip; only the event name differs.
     */
    fun trackLimitTooltip(type: String) {
        trackEvent(Event(EVENT_LIMIT_TOOLTIP, mapOf(KEY_LIMITS_TYPE to type)))
    }

    private companion object {
        const val EVENT_SET_FR_LIMITS = "setFrLimits"
        const val KEY_LIMIT_PROFILE = "limitsProfile"
        const val KEY_WEEKLY_MAX_DEPOSIT = "weeklyMaxDeposit"
        const val KEY_WITHDRAWAL_TRESHOLD = "withdrawalTreshold"
        const val KEY_WEEKLY_MAX_BET_SPORT = "weeklyMaxBetSport"

        const val EVENT_SET_PL_LIMITS = "setPlLimits"
        const val KEY_DAILY_MAX_BET_SPORT = "dailyMaxBetSport"
        const val KEY_MONTHLY_MAX_BET_SPORT = "monthlyMaxBetSport"
        const val KEY_DAILY_MAX_TIME = "dailyMaxTime"
        const val KEY_MONTHLY_MAX_TIME = "monthlyMaxTime"

        const val EVENT_MANAGE_MY_BUDGET = "manageMyBudget"

        const val KEY_WEEKLY_MAX_BET_TURF = "weeklyMaxBetTurf"
        const val KEY_WEEKLY_MAX_BET_POKER = "weeklyMaxBetPoker"
        const val KEY_MAX_MONTHLY_LOSS = "monthlyMaxLoss"
        const val KEY_MAX_WEEKLY_POKER_TIME = "weeklyMaxPokerTime"
        const val KEY_MAX_DAILY_BET = "dailyMaxBetSport"
        const val KEY_MAX_MONTHLY_BET = "monthlyMaxBetSport"
        const val KEY_MAX_DAILY_TIME = "dailyMaxTime"
        const val KEY_MAX_MONTHLY_TIME = "monthlyMaxTime"

        const val EVENT_BUDGET_TOOLTIP = "budget_tooltip"

        const val EVENT_LIMIT_SET_ERROR = "limitsSetError"

        const val EVENT_LIMIT_TOOLTIP = "limitTooltip"
        const val KEY_LIMITS_TYPE = "limitsType"
    }
}
