/*
 * Holds one scored goal for a scoreboard and lets it cross Android Parcel boundaries.
 * writeToParcel writes the four fields in declaration order, and the creator reads them back in
 * that same order by position, so both sides must change together.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import app.match.GoalType
import match.PeriodType

data class ScoreboardScorerGoal(
    val scoreTrait: GoalType,
    val elapsedSeconds: Int,
    val periodType: PeriodType,
    val periodFullTimeInMinute: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scoreTrait.name)
        out.writeInt(elapsedSeconds)
        out.writeString(periodType.name)
        out.writeInt(periodFullTimeInMinute)
    }

    class ScoreboardScorerGoalCreator : Parcelable.Creator<ScoreboardScorerGoal> {
        /**
         * Enum values travel as their names, so valueOf throws if a stored name no longer matches
         * a GoalType or PeriodType constant, and the !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = ScoreboardScorerGoal(
            GoalType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            PeriodType.valueOf(parcel.readString()!!),
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<ScoreboardScorerGoal>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardScorerGoal> = ScoreboardScorerGoalCreator()
    }
}
