/*
 * Parcelable value pairing a token string with a Status that tells where to redirect. Both fields
 * are written as strings and read back in the same order, and a null string on read throws.
 */
package com.jaldavex.user.regulation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegulationToken(val token: String, val status: Status) : Parcelable {
    @Suppress("UndocumentedPublicEnum")
    enum class Status constructor(private val value: String) {
        REDIRECT_TO_REGULATION_PAGE("RedirectToRegulationPage"),
        REDIRECT_TO_DOCUMENT_POPUP("RedirectToDocumentPopup");
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        // Stores the enum constant name, not its value string, because createFromParcel rebuilds
        // it with Status.valueOf; renaming a constant stops parcels holding the old name from
        // restoring.
        out.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<RegulationToken> {

        override fun createFromParcel(parcel: Parcel): RegulationToken {
            return RegulationToken(parcel.readString()!!, Status.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RegulationToken?> {
            return arrayOfNulls(size)
        }
    }
}
