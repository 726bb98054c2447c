/*
 * Carries an activation banner with an optional start date, a delay and a list of verification
 * documents, and parcels it. Its field order differs from the fullscreen V2 template because the
 * count-prefixed document list comes last, so each writer must stay paired with its own reader. It
 * shares documents and the link through AccountActivationV2Template.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable
import app.inappmessage.VerificationType
import java.util.Date

data class AccountActivationV2BannerTemplate(
    override val name: String,
    val actionText: String,
    val startDate: Date?,
    val delayMs: Long,
    val actionCta: String,
    override val actionCtaLink: String,
    override val documents: List<VerificationType>,
) : BannerTemplate, AccountActivationV2Template {
    companion object CREATOR : Parcelable.Creator<AccountActivationV2BannerTemplate> {
        override fun createFromParcel(parcel: Parcel): AccountActivationV2BannerTemplate {
            return AccountActivationV2BannerTemplate(
                name = parcel.readString()!!,
                actionText = parcel.readString()!!,
                startDate = parcel.readSerializable() as Date?,
                delayMs = parcel.readLong(),
                actionCta = parcel.readString()!!,
                actionCtaLink = parcel.readString()!!,
                documents = parcel.readInt().let { listSize ->
                    ArrayList<VerificationType>(listSize).apply {
                        // Reads exactly as many names as the count says, so a count of 3 reads
                        // three names. An unknown name makes valueOf throw.
                        for (i in 0 until listSize) {
                            add(VerificationType.valueOf(parcel.readString()!!))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<AccountActivationV2BannerTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(actionText)
        // writeSerializable accepts the null date, and readSerializable returns it as null.
        parcel.writeSerializable(startDate)
        parcel.writeLong(delayMs)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
        parcel.writeInt(documents.size)
        documents.forEach { parcel.writeString(it.name) }
    }
}
