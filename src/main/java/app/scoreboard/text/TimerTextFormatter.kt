/*
 * Builds the timer text for a scoreboard: a clock or minute count, a period name, or both joined
 * by a bullet. format is the entry point and picks one of two paths. The live path moves elapsed
 * time forward from a snapshot using the injected clock. The static path is driven by period type.
 * Both fall back to formatTimerByType, which prefers names carried in the timer data and otherwise
 * resolves a string resource through onGetString. Both when blocks over PeriodType are exhaustive,
 * so a new constant must be handled in each of them.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.Period
import com.jaldavex.core.scoreboard.domain.TimerData
import com.jaldavex.sdk.extension.formatHours
import com.jaldavex.sdk.extension.formatMinutes
import com.jaldavex.sdk.extension.remainingMinutes
import com.jaldavex.sdk.extension.getMinutes
import app.match.DurationType
import match.PeriodType
import match.PeriodType.*
import period.type.PeriodTypeRes
import period.type.TextResourceIds

/**
 * useLiveTimer fixes which path format takes for the life of the instance. onGetString may return
 * null, and that null passes through as a missing label. onGetCurrentTimeInMillis is read only by
 * the live path and by formatPeriod.
 */
open class TimerTextFormatter(
    private val useLiveTimer: Boolean,
    private val onGetString: (Int) -> String?,
    private val onGetCurrentTimeInMillis: () -> Long
) {
    /**
     * Returns null when there is no elapsed time, so callers can fall back to a period name.
     * Otherwise it joins the formatHours and formatMinutes results for the same seconds value with
     * a colon.
     */
    private fun formatClock(elapsedTimeSec: Long?): String? {
        return elapsedTimeSec?.let { "${it.formatHours()}:${it.formatMinutes()}" }
    }

    private fun formatMinutesWithAddedTime(
        periodFullTime: Int?,
        elapsedTimeSec: Long?
    ): String? {
        return elapsedTimeSec?.let {
            val addedTimeBuilder = StringBuilder()
            // periodFullTime is in minutes, so it is multiplied by 60 to compare with seconds. For
            // a 45-minute period with 2900 s elapsed, 2900 > 2700, so the text keeps 45 and
            // appends the overflow from remainingMinutes. Within time, or when the full time is
            // unknown, only getMinutes followed by an apostrophe is shown.
            if (periodFullTime != null && it > periodFullTime * 60) {
                addedTimeBuilder.append("$periodFullTime +${remainingMinutes(it, periodFullTime)}'")
            } else {
                addedTimeBuilder.append(getMinutes(it).toString() + "'")
            }
            addedTimeBuilder.toString()
        }
    }

    private fun formatWithMinutePrefix(
        elapsedTimeSec: Long?,
        timerType: DurationType,
        data: TimerData
    ): String {
        // The bullet separator is added only when both parts exist. A missing elapsed time yields
        // just the name, and a missing name yields just the minutes. With neither, the result is
        // an empty string, not null.
        val periodLabel = formatTimerByType(timerType, data)
        return StringBuilder().apply {
            elapsedTimeSec?.let {
                append(formatMinutesWithAddedTime(data.periodFullTimeMin, it))
                if (periodLabel != null) append(" • ")
            }
            periodLabel?.let { append(it) }
        }.toString()
    }

    private fun formatByPeriod(data: TimerData, timerType: DurationType): String? {
        val elapsedTimeSec = data.elapsedTimeSec
        // Each PeriodType constant must sit in exactly one of the four groups below. A null period
        // type is handled like None and shows the clock.
        return when (data.periodType) {
            // Elapsed time shown as a clock
            PeriodType.None,
            ftb_first_half_extra_time,
            ftb_halftime_extra_time,
            ftb_second_half_extra_time,
            ihk_overtime,
            ftb_penalties,
            null -> formatClock(elapsedTimeSec)

            // Default to period name, no timer for these
            EndOfRegularTime,
            EndOfExtraTime1,
            EndOfExtraTime2,
            EndOfExtraTime,
            PenaltyShootout,
            HalfTime,
            EndOfFirstQuarter,
            EndOfSecondQuarter,
            EndOfThirdQuarter,
            EndOfFourthQuarter,
            EndOfFirstPeriodHockey,
            EndOfSecondPeriodHockey,
            ExtraTimeHalfTime,
            FirstSet,
            SecondSet,
            ThirdSet,
            FourthSet,
            FifthSet -> formatTimerByType(timerType, data)

            // Use minutes if known, otherwise the period name instead
            FirstHalf,
            SecondHalf,
            ExtraTime,
            ExtraTimeFirstHalf,
            ExtraTimeSecondHalf,
            ExtraTime1,
            ExtraTime2,
            ExtraTime3,
            ExtraTime4,
            ExtraTime5,
            ExtraTimeHockey ->
                formatMinutesWithAddedTime(data.periodFullTimeMin, elapsedTimeSec)
                    ?: formatTimerByType(timerType, data)

            // Minutes prefix followed by the period name
            FirstQuarter,
            SecondQuarter,
            ThirdQuarter,
            FourthQuarter,
            FirstPeriodHockey,
            SecondPeriodHockey,
            ThirdPeriodHockey ->
                formatWithMinutePrefix(elapsedTimeSec, timerType, data)
        }
    }

    private fun periodLabelResources(periodType: PeriodType?): PeriodTypeRes {
        // Gives the long and short string resource ids for a period type. The clock-only types and
        // null get PeriodTypeRes with its default values. formatTimerByType reads the ids through
        // null-safe calls.
        return when (periodType) {
            PeriodType.None,
            ftb_first_half_extra_time,
            ftb_halftime_extra_time,
            ftb_second_half_extra_time,
            ihk_overtime,
            ftb_penalties,
            null -> PeriodTypeRes()

            EndOfRegularTime ->
                PeriodTypeRes(TextResourceIds.endOfRegularTime, TextResourceIds.endOfRegularTimeShort)

            EndOfExtraTime1 ->
                PeriodTypeRes(TextResourceIds.endOfExtraTime1, TextResourceIds.endOfExtraTime1Short)

            EndOfExtraTime2 ->
                PeriodTypeRes(TextResourceIds.endOfExtraTime2, TextResourceIds.endOfExtraTime2Short)

            EndOfExtraTime ->
                PeriodTypeRes(TextResourceIds.endOfExtraTime, TextResourceIds.endOfExtraTimeShort)

            EndOfFirstPeriodHockey ->
                PeriodTypeRes(TextResourceIds.endOfFirstPeriodHockey, TextResourceIds.endOfFirstPeriodHockeyShort)

            EndOfSecondPeriodHockey ->
                PeriodTypeRes(TextResourceIds.endOfSecondPeriodHockey, TextResourceIds.endOfSecondPeriodHockeyShort)

            EndOfFirstQuarter ->
                PeriodTypeRes(TextResourceIds.endOfFirstQuarter, TextResourceIds.endOfFirstQuarterShort)

            EndOfSecondQuarter ->
                PeriodTypeRes(TextResourceIds.endOfSecondQuarter, TextResourceIds.endOfSecondQuarterShort)

            EndOfThirdQuarter ->
                PeriodTypeRes(TextResourceIds.endOfThirdQuarter, TextResourceIds.endOfThirdQuarterShort)

            EndOfFourthQuarter ->
                PeriodTypeRes(TextResourceIds.endOfFourthQuarter, TextResourceIds.endOfFourthQuarterShort)

            PenaltyShootout ->
                PeriodTypeRes(TextResourceIds.penaltyShootout, TextResourceIds.penaltyShootoutShort)

            ExtraTimeHalfTime ->
                PeriodTypeRes(TextResourceIds.extraTimeHalfTime, TextResourceIds.extraTimeHalfTimeShort)

            FirstSet ->
                PeriodTypeRes(TextResourceIds.firstSet, TextResourceIds.firstSetShort)

            SecondSet ->
                PeriodTypeRes(TextResourceIds.secondSet, TextResourceIds.secondSetShort)

            ThirdSet ->
                PeriodTypeRes(TextResourceIds.thirdSet, TextResourceIds.thirdSetShort)

            FourthSet ->
                PeriodTypeRes(TextResourceIds.fourthSet, TextResourceIds.fourthSetShort)

            FifthSet ->
                PeriodTypeRes(TextResourceIds.fifthSet, TextResourceIds.fifthSetShort)

            ExtraTime ->
                PeriodTypeRes(TextResourceIds.extraTime, TextResourceIds.extraTimeShort)

            ExtraTimeFirstHalf ->
                PeriodTypeRes(TextResourceIds.extraTimeFirstHalf, TextResourceIds.extraTimeFirstHalfShort)

            ExtraTimeSecondHalf ->
                PeriodTypeRes(TextResourceIds.extraTimeSecondHalf, TextResourceIds.extraTimeSecondHalfShort)

            ExtraTime1 ->
                PeriodTypeRes(TextResourceIds.extraTime1, TextResourceIds.extraTime1Short)

            ExtraTime2 ->
                PeriodTypeRes(TextResourceIds.extraTime2, TextResourceIds.extraTime2Short)

            ExtraTime3 ->
                PeriodTypeRes(TextResourceIds.extraTime3, TextResourceIds.extraTime3Short)

            ExtraTime4 ->
                PeriodTypeRes(TextResourceIds.extraTime4, TextResourceIds.extraTime4Short)

            ExtraTime5 ->
                PeriodTypeRes(TextResourceIds.extraTime5, TextResourceIds.extraTime5Short)

            ExtraTimeHockey ->
                PeriodTypeRes(TextResourceIds.extraTimeHockey, TextResourceIds.extraTimeHockeyShort)

            FirstQuarter ->
                PeriodTypeRes(TextResourceIds.firstQuarter, TextResourceIds.firstQuarterShort)

            SecondQuarter ->
                PeriodTypeRes(TextResourceIds.secondQuarter, TextResourceIds.secondQuarterShort)

            ThirdQuarter ->
                PeriodTypeRes(TextResourceIds.thirdQuarter, TextResourceIds.thirdQuarterShort)

            FourthQuarter ->
                PeriodTypeRes(TextResourceIds.fourthQuarter, TextResourceIds.fourthQuarterShort)

            HalfTime ->
                PeriodTypeRes(TextResourceIds.halfTime, TextResourceIds.halfTimeShort)

            FirstPeriodHockey ->
                PeriodTypeRes(TextResourceIds.firstPeriodHockey, TextResourceIds.firstPeriodHockeyShort)

            SecondPeriodHockey ->
                PeriodTypeRes(TextResourceIds.secondPeriodHockey, TextResourceIds.secondPeriodHockeyShort)

            ThirdPeriodHockey ->
                PeriodTypeRes(TextResourceIds.thirdPeriodHockey, TextResourceIds.thirdPeriodHockeyShort)

            FirstHalf ->
                PeriodTypeRes(TextResourceIds.firstHalf, TextResourceIds.firstHalfShort)

            SecondHalf ->
                PeriodTypeRes(TextResourceIds.secondHalf, TextResourceIds.secondHalfShort)
        }
    }

    private fun formatLiveTimer(timerData: TimerData, timerType: DurationType): String? {
        // While paused, the snapshot's elapsed seconds are shown as they are, including null.
        val elapsedSec = if (timerData.isPaused) {
            timerData.elapsedTimeSec
        } else {
            val snapshotElapsedTime = timerData.elapsedTimeSec
            // A running timer with no snapshot value returns the period name at once, before the
            // hidden check is reached.
            if (snapshotElapsedTime == null)
                return formatTimerByType(timerType, timerData)
            // The time since snasphotTime is added to the snapshot. For example, 600 s captured
            // and now 90500 ms later gives 600 + 90 = 690 s, because integer division drops the
            // leftover milliseconds.
            val calculatedElapsed =
                ((onGetCurrentTimeInMillis.invoke() - timerData.snasphotTime) / 1000)

            snapshotElapsedTime + calculatedElapsed
        }

        // When either name is present, the else branch combines the minutes prefix with the name.
        // formatTimerByType picks the name for the requested length and falls back to a resource
        // if only the other length is set.
        return when {
            // A hidden timer shows only the period name, even when elapsed time is known.
            timerData.isHidden ->
                formatTimerByType(timerType, timerData)

            // No period names available: show the elapsed time only
            timerData.periodShortName.isNullOrEmpty() &&
                    timerData.periodName.isNullOrEmpty() -> {
                // withHours selects the colon clock. Otherwise minutes are shown, with any added
                // time beyond periodFullTimeMin.
                if (timerData.withHours) {
                    formatClock(elapsedSec)
                } else {
                    formatMinutesWithAddedTime(timerData.periodFullTimeMin, elapsedSec)
                }
            }

            else ->
                formatWithMinutePrefix(elapsedSec, timerType, timerData)
        }
    }

    /**
     * Formats the period name based on the length required (short vs long).
     * The name from the timer data is used if present, otherwise the string resource of the period type.
     */
    fun formatTimerByType(timerType: DurationType, timerData: TimerData): String? {
        // A name in timerData wins even when it is an empty string, because only null triggers the
        // resource lookup. A null resource id, or a null from onGetString, makes the result null.
        return when (timerType) {
            DurationType.Short ->
                timerData.periodShortName ?: periodLabelResources(timerData.periodType).shortName?.let {
                    onGetString.invoke(it)
                }

            DurationType.Long ->
                timerData.periodName ?: periodLabelResources(timerData.periodType).longName?.let {
                    onGetString.invoke(it)
                }
        }
    }

    fun formatPeriod(period: Period?): String? {
        // A None period type shows periodIndex instead of a name. A null period also takes the
        // first branch, because null differs from None. It then builds a TimerData from the
        // current time and a null type, and the label is resolved from that TimerData.
        return if (period?.periodType != PeriodType.None) {
            formatTimerByType(DurationType.Short, TimerData(onGetCurrentTimeInMillis(), period?.periodType))
        } else {
            period?.periodIndex?.toString()
        }
    }

    fun format(timerData: TimerData, timerType: DurationType): String? {
        // The live path advances elapsed time from the snapshot and honours isPaused and isHidden.
        // The static path lays text out by period type only.
        return if (useLiveTimer) {
            formatLiveTimer(timerData, timerType)
        } else {
            formatByPeriod(timerData, timerType)
        }
    }
}
