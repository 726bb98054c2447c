/*
 * Holds a competition's id, name and sport, and is parcelled by hand. writeToParcel writes id,
 * then name, then the sport's own fields inline with no header, and CompetitionCreator reads them
 * back in that same order, so both sides must change together.
 */
package com.jaldavex.pelladex.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BetBuilderCompetition(
    val id: Long = -1,
    val name: String = "",
    val sport: BetBuilderSport = BetBuilderSport()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetBuilderCompetition> = CompetitionCreator()
    }

    class CompetitionCreator : Parcelable.Creator<BetBuilderCompetition> {
        /**
         * name is read with !!, which holds because it is non-null when written; the sport is read
         * inline through its generated creator.
         */
        override fun createFromParcel(parcel: Parcel) =
            BetBuilderCompetition(
                parcel.readLong(),
                parcel.readString()!!,
                parcelableCreator<BetBuilderSport>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<BetBuilderCompetition?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        sport.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
