/*
 * Carries a fullscreen reminder with verification documents, an optional start date and a delay,
 * and round-trips it through a Parcel. The writer and the reader share one fixed order: three
 * strings, a count-prefixed list of document names, the serialized date, the delay, then two
 * strings. AccountActivationV2Template exposes its documents and link.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable
import app.inappmessage.VerificationType
import java.util.Date

data class AccountActivationReminderV2FullscreenTemplate(
    override val name: String,
    val highlightText: String,
    val actionText: String,
    override val documents: List<VerificationType>,
    val startDate: Date?,
    val delayMs: Long,
    val actionCta: String,
    override val actionCtaLink: String,
) : FullscreenTemplate, AccountActivationV2Template {
    companion object CREATOR : Parcelable.Creator<AccountActivationReminderV2FullscreenTemplate> {
        override fun createFromParcel(parcel: Parcel): AccountActivationReminderV2FullscreenTemplate {
            return AccountActivationReminderV2FullscreenTemplate(
                name = parcel.readString()!!,
                highlightText = parcel.readString()!!,
                actionText = parcel.readString()!!,
                documents = parcel.readInt().let { listSize ->
                    ArrayList<VerificationType>(listSize).apply {
                        // The count read just before bounds the loop. For two documents the parcel
                        // holds 2 followed by two names, and a count of 0 yields an empty list.
                        for (i in 0 until listSize) {
                            // A name with no matching VerificationType constant makes valueOf
                            // throw IllegalArgumentException.
                            add(VerificationType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                startDate = parcel.readSerializable() as Date?,
                delayMs = parcel.readLong(),
                actionCta = parcel.readString()!!,
                actionCtaLink = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AccountActivationReminderV2FullscreenTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(highlightText)
        parcel.writeString(actionText)
        parcel.writeInt(documents.size)
        documents.forEach { parcel.writeString(it.name) }
        // A null startDate is written as a null marker, and readSerializable returns it as null.
        parcel.writeSerializable(startDate)
        parcel.writeLong(delayMs)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
    }
}
