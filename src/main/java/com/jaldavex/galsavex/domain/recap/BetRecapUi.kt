/*
 * Carries the bet recap shown in the UI and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order, because a Parcel stores no field names. BigDecimal and Date values go through Java
 * serialization, and booleans are stored as the ints 1 or 0.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class BetRecapUi(
        val betRecapInformation: BetRecapInformationUi,
        val amount: BigDecimal,
        val amountWithoutBonus: BigDecimal,
        val stake: BigDecimal,
        val odds: BigDecimal,
        val isFreebet: Boolean = false,
        val isUpdateBet: Boolean = false,
        val date: Date? = null,
        val hasNoTaxOnStakeBonus: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(betRecapInformation, flags)
        dest.writeSerializable(amount)
        dest.writeSerializable(amountWithoutBonus)
        dest.writeSerializable(stake)
        dest.writeSerializable(odds)
        dest.writeInt(if (isFreebet) 1 else 0)
        dest.writeInt(if (isUpdateBet) 1 else 0)
        // date may be null; writeSerializable records that, and readSerializable then returns
        // null, which matches the Date? cast.
        dest.writeSerializable(date)
        dest.writeInt(if (hasNoTaxOnStakeBonus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetRecapUi> {
        override fun createFromParcel(parcel: Parcel): BetRecapUi {
            // The non-null assertion means a parcel whose recap information reads back as null
            // throws instead of building a recap.
            return BetRecapUi(
                    parcel.readParcelable<BetRecapInformationUi>(BetRecapUi::class.java.classLoader)!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BetRecapUi?> {
            return arrayOfNulls(size)
        }
    }
}
