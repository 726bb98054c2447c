/*
 * Pairs a percent with a BigDecimal odds value and makes it Parcelable by writing the double, then
 * the serialized BigDecimal.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class BoostedOdds(val percent: Double, val odds: BigDecimal) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(percent)
        parcel.writeSerializable(odds)
    }
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android requires to find the Parcelable
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BoostedOdds> = BoostedOddsCreator()
    }
    class BoostedOddsCreator : Parcelable.Creator<BoostedOdds> {
        /**
         * Reads fields in the order writeToParcel wrote them, so reordering either side would
         * misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): BoostedOdds =
            BoostedOdds(
                parcel.readDouble(),
                parcel.readSerializable() as BigDecimal,
            )

        override fun newArray(size: Int): Array<BoostedOdds?> = arrayOfNulls(size)
    }
}
