/*
 * Holds a scorer's optional name and the list of their goals, and parcels the list as a count
 * followed by each goal inline.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable

public data class ScoreboardGoalScorer(
  val name: String?,
  val goals: List<ScoreboardScorerGoal>,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    // The count prefix tells the creator how many goals to read; an empty list writes 0 and reads
    // back empty.
    parcel.writeInt(goals.size)
    for (goal in goals) {
      goal.writeToParcel(parcel, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ScoreboardGoalScorer> = ScoreboardGoalScorerCreator()
  }

  public class ScoreboardGoalScorerCreator : Parcelable.Creator<ScoreboardGoalScorer> {
    public override fun createFromParcel(parcel: Parcel): ScoreboardGoalScorer = ScoreboardGoalScorer(
        name = parcel.readString(),
        goals = List(size = parcel.readInt()) {
            ScoreboardScorerGoal.CREATOR.createFromParcel(parcel)
        },
    )

    public override fun newArray(size: Int): Array<ScoreboardGoalScorer?> = arrayOfNulls(size)
  }
}
