/*
 * Carries betting analytics fields through Android Parcels. writeToParcel writes the fields in
 * declaration order and the creator reads them back by position in that same order, so adding,
 * removing or reordering a field means changing both methods together. Booleans travel as ints,
 * and the nullable index travels behind a presence flag.
 */
package com.jaldavex.galsavex.domain.models.analytics

import android.os.Parcel
import android.os.Parcelable
import app.bet.model.HotBetLevel

data class BettingAnalytics(
    val isVelvaRo: Boolean = false,
    val hotBet: HotBetLevel = HotBetLevel.NONE,
    val marketTypeCode: String? = null,
    val subCategoryIndex: Int? = null,
    val categoryId: String? = null,
    val subCategoryId: String? = null,
    val copyBetId: String? = null,
    val brisaVanToken: String? = null,
    val isSuggestedBet: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (isVelvaRo) 1 else 0)
            // The enum is written by name; createFromParcel restores it with valueOf, which throws
            // if the name is not a HotBetLevel constant.
            writeString(hotBet.name)
            writeString(marketTypeCode)
            // A 0 or 1 flag comes before the index so null stays distinct from every int; for
            // example, index 0 writes 1 then 0.
            if (subCategoryIndex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subCategoryIndex)
            }
            writeString(categoryId)
            writeString(subCategoryId)
            writeString(copyBetId)
            writeString(brisaVanToken)
            writeInt(if (isSuggestedBet) 1 else 0)

        }
    }

    class BettingAnalyticsCreator : Parcelable.Creator<BettingAnalytics> {

        override fun createFromParcel(parcel: Parcel): BettingAnalytics {
            return BettingAnalytics(
                parcel.readInt() != 0,
                HotBetLevel.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BettingAnalytics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BettingAnalytics> = BettingAnalyticsCreator()
    }
}
