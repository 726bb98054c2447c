/*
 * Wraps one validity flag and makes it Parcelable. writeToParcel stores the flag as a single int,
 * and the nested creator reads that int back, so both sides must keep the same field order.
 * equals, hashCode and toString depend only on the flag.
 */
package com.jaldavex.feature.referral.domain.model

import android.os.Parcel
import android.os.Parcelable

class ReferralValidation(
    val isValid: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isValid) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralValidation) return false

        val that = other
        return this.isValid == that.isValid
    }

    override fun hashCode(): Int {
        return isValid.hashCode()
    }

    override fun toString(): String {
        return "ReferralValidation(isValid=" + isValid + ")"
    }

    class ReferralValidationCreator : Parcelable.Creator<ReferralValidation> {
        override fun createFromParcel(parcel: Parcel): ReferralValidation {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            return ReferralValidation(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReferralValidation?> {
            return arrayOfNulls<ReferralValidation>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralValidation> = ReferralValidationCreator()
    }
}
