/*
 * Derives fixed limit settings from the single TelroTra passed in: two category numbers, a limit
 * type id, a list of LimitType entries and a support flag. Each getter re-evaluates its when on
 * every read, and the class keeps no other state.
 */
package app.limits

import app.limits.ids.LimitTypeIds
import app.limits2.LimitType
import regulation6.TelroTra

/**
 * Every property is a when with no else, so adding an TelroTra requires a branch in each.
 */
class RegulationLimits(
    private val telroTra: TelroTra
) {
    /**
     * FR gives 2 and PL gives 6; PT, COM and CI all give 0.
     */
    val sessionCategory: Int
        get() = when (telroTra) {
            TelroTra.PT -> 0
            TelroTra.COM -> 0
            TelroTra.CI -> 0
            TelroTra.FR -> 2
            TelroTra.PL -> 6
        }

    /**
     * PT, COM and CI get an empty list, FR gets seven entries and PL gets four.
     */
    val limitTypes: List<LimitType>
        get() = when (telroTra) {
            TelroTra.PT -> listOf()
            TelroTra.COM -> listOf()
            TelroTra.CI -> listOf()
            TelroTra.FR -> listOf(
                LimitType.WEEKLY_DEPOSIT,
                LimitType.AUTOMATIC_WITHDRAWAL,
                LimitType.WEEKLY_BET_SPORT,
                LimitType.WEEKLY_BET_TURF,
                LimitType.WEEKLY_BET_POKER,
                LimitType.MONTHLY_BET_LOSS,
                LimitType.WEEKLY_POKER_TIME
            )
            TelroTra.PL -> listOf(
                LimitType.DAILY_BET_SPORT,
                LimitType.MONTHLY_BET_SPORT,
                LimitType.DAILY_TIME,
                LimitType.MONTHLY_TIME
            )
        }

    /**
     * Matches sessionCategory except for PL, which gives 3 here instead of 6.
     */
    val limitCategory: Int
        get() = when (telroTra) {
            TelroTra.PT -> 0
            TelroTra.COM -> 0
            TelroTra.CI -> 0
            TelroTra.FR -> 2
            TelroTra.PL -> 3
        }

    /**
     * PL is the only value that selects SECOND.
     */
    val limitType: Int
        get() = when (telroTra) {
            TelroTra.PT -> LimitTypeIds.FIRST
            TelroTra.COM -> LimitTypeIds.FIRST
            TelroTra.CI -> LimitTypeIds.FIRST
            TelroTra.FR -> LimitTypeIds.FIRST
            TelroTra.PL -> LimitTypeIds.SECOND
        }

    /**
     * Only PL yields false.
     */
    val isLimitSupported: Boolean
        get() = when (telroTra) {
            TelroTra.PT -> true
            TelroTra.COM -> true
            TelroTra.CI -> true
            TelroTra.FR -> true
            TelroTra.PL -> false
        }
}
