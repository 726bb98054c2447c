/*
 * Turns limit-related app analytics events into RoxEvent payloads with fixed names and renamed
 * parameter keys. Each public builder reads the event's nullable params map; when it is null, the
 * event still goes out with an empty parameter map. Two private helpers translate app values:
 * mapLimitsType maps a limit type name to its Rox label, and toProfileType maps a profile level to
 * a profile label. The object holds no state, so its builders can be called in any order.
 */
package renmera

import analytics6.Event
import app.limits2.GamingLimitLevel
import com.jaldavex.analytics.rox.RoxEvent

internal object LimitsEventFactory {

    /**
     * Takes no event because the payload is constant: the same name and a single feature parameter
     * every time.
     */
    fun errorDisplayedEvent(): RoxEvent {
        return RoxEvent(
            "error_displayed",
            parameters = mapOf("feature" to "advancedlimits")
        )
    }

    /**
     * Reports which limit's budget tooltip was shown. For example, limitsType "weeklyMaxDeposit"
     * yields type "max_weekly_deposit".
     */
    fun budgetTooltipEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "budget_tooltip",
            parameters = HashMap<String, Any?>().apply {
                // A null params map skips the put, leaving the parameters empty rather than
                // holding "unknown".
                event.params?.let { p ->
                    put("type", mapLimitsType(p))
                }
            }
        )
    }

    /**
     * maps the app's limit type to a Rox limit type
     * @param params event params containing the limit type
     * @return Rox limit type, or "unknown"
     */
    private fun mapLimitsType(params: Map<String, Any?>): String {
        // Matches by equality, so an absent key, a null value or a value of another type falls to
        // "unknown". The "SimpleLimit" variants get different labels from their plain names, e.g.
        // "weeklyMaxDeposit" gives "max_weekly_deposit" but "weeklyMaxDepositSimpleLimit" gives
        // "deposit_limit".
        return when (params["limitsType"]) {
            "weeklyMaxDepositSimpleLimit" -> "deposit_limit"
            "withdrawalTresholdSimpleLimit" -> "withdraw_limit"
            "weeklyMaxBetSportSimpleLimit" -> "wagering_limit"
            "weeklyMaxDeposit" -> "max_weekly_deposit"
            "withdrawalTreshold" -> "automatic_withdrawal"
            "weeklyMaxBetSport" -> "max_weekly_bet_sport"
            "weeklyMaxBetTurf" -> "max_weekly_bet_turf"
            "weeklyMaxBetPoker" -> "max_weekly_bet_poker"
            "monthlyMaxLoss" -> "max_monthly_overall_loss"
            "weeklyMaxPokerTime" -> "max_weekly_time_poker"
            "dailyMaxBetSport" -> "max_daily_bet_sport"
            "monthlyMaxBetSport" -> "max_monthly_bet_sport"
            "dailyMaxTime" -> "max_daily_time_sport"
            "monthlyMaxTime" -> "max_monthly_time_sport"

            else -> "unknown"
        }
    }

    /**
     * A null level, or any level other than these three, is reported as "custom".
     */
    private fun toProfileType(limitsProfile: GamingLimitLevel?): String =
        when (limitsProfile) {
            GamingLimitLevel.BEGINNER -> "beginner"
            GamingLimitLevel.AMATEUR -> "amateur"
            GamingLimitLevel.EXPERT -> "expert"
            else -> "custom"
        }

    /**
     * Copies only the limits present with non-null values, renaming each key and passing the value
     * through unchanged. For example, params {"weeklyMaxDeposit": 50} yield only
     * max_weekly_deposit=50.
     */
    fun manageMyBudgetEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "manage_my_budget",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let { p ->
                    p["weeklyMaxDeposit"]?.let { value -> put("max_weekly_deposit", value) }
                    p["withdrawalTreshold"]?.let { value -> put("automatic_withdrawal", value) }
                    p["weeklyMaxBetSport"]?.let { value -> put("max_weekly_bet_sport", value) }
                    p["weeklyMaxBetTurf"]?.let { value -> put("max_weekly_bet_turf", value) }
                    p["weeklyMaxBetPoker"]?.let { value -> put("max_weekly_bet_poker", value) }
                    p["monthlyMaxLoss"]?.let { value -> put("max_monthly_overall_loss", value) }
                    p["weeklyMaxPokerTime"]?.let { value -> put("max_weekly_time_poker", value) }
                    p["dailyMaxBetSport"]?.let { value -> put("max_daily_bet_sport", value) }
                    p["monthlyMaxBetSport"]?.let { value -> put("max_monthly_bet_sport", value) }
                    p["dailyMaxTime"]?.let { value -> put("max_daily_time_sport", value) }
                    p["monthlyMaxTime"]?.let { value -> put("max_monthly_time_sport", value) }
                }
            }
        )
    }

    /**
     * Unlike manageMyBudgetEvent, it always writes all four keys, storing null for any limit
     * missing from params.
     */
    fun setFrLimitsEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "set_limits",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let { p ->
                    val profileName = p["limitsProfile"]
                    // Matches the enum constant name exactly and case-sensitively: "EXPERT" gives
                    // "expert", while "expert" finds nothing and so gives "custom".
                    val limitsProfile =
                        GamingLimitLevel.values().find { it.name == profileName }
                    put(
                        "profil_type",
                        toProfileType(limitsProfile)
                    )
                    put(
                        "deposit_limit",
                        p["weeklyMaxDeposit"]
                    )
                    put(
                        "withdraw_limit",
                        p["withdrawalTreshold"]
                    )
                    put(
                        "wagering_limit",
                        p["weeklyMaxBetSport"]
                    )
                }
            }
        )
    }

    /**
     * Builds the same payload as budgetTooltipEvent under a different event name.
     */
    fun limitTooltipEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "limit_tooltip",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let { p ->
                    put("type", mapLimitsType(p))
                }
            }
        )
    }

    /**
     * Emits the same event name and output keys as setFrLimitsEvent but reads them from other
     * params: deposit_limit from dailyMaxBetSport, wagering_limit from monthlyMaxBetSport and
     * withdraw_limit from dailyMaxTime.
     */
    fun setPlLimitsEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "set_limits",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let { p ->

                    val profileName = p["limitsProfile"]
                    val limitsProfile =
                        GamingLimitLevel.values().find { it.name == profileName }
                    put("profil_type", toProfileType(limitsProfile))
                    put("deposit_limit", p["dailyMaxBetSport"])
                    put("wagering_limit", p["monthlyMaxBetSport"])
                    put("withdraw_limit", p["dailyMaxTime"])
                }
            }
        )
    }
}
