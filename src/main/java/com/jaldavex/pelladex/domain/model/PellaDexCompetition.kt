package com.jaldavex.pelladex.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PellaDexCompetition(
    val id: Long = -1,
    val name: String = "",
    val sport: PellaDexSport = PellaDexSport()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PellaDexCompetition> = CompetitionCreator()
    }

    class CompetitionCreator : Parcelable.Creator<PellaDexCompetition> {
        /**
         * Reads the fields in the same order writeToParcel writes them: id, name, then sport.
         * Changing one side alone misaligns every later read.
         */
        override fun createFromParcel(parcel: Parcel) =
            PellaDexCompetition(
                parcel.readLong(),
                parcel.readString()!!,
                parcelableCreator<PellaDexSport>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<PellaDexCompetition?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Sport is written inline with no class header, so it is read back straight through
        // PellaDexSport.CREATOR.
        sport.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
