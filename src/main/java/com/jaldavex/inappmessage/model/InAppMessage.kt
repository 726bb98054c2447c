/*
 * Describes one in-app message: its identifier, optional mission ids, a Template, target screens,
 * display limit, priority, expiry and a CTA acknowledgement flag. It is parcelled field by field,
 * and createFromParcel must read in exactly the writeToParcel order, because a Parcel stores no
 * field names.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class InAppMessage(
    val identifier: String,
    val userMissionId: String?,
    val concreteMissionId: String?,
    val template: Template,
    val screens: List<String>,
    val maxDisplayCount: Int,
    val priority: Int,
    val expirationLocalTimestampMs: Long,
    val ctaDefinitiveAck: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(userMissionId)
        parcel.writeString(concreteMissionId)
        // writeParcelable also records the template's concrete class, so the read side can find
        // that class's CREATOR through the supplied class loader.
        parcel.writeParcelable(template, flags)
        parcel.writeStringList(screens)
        parcel.writeInt(maxDisplayCount)
        parcel.writeInt(priority)
        parcel.writeLong(expirationLocalTimestampMs)
        // The flag is written as an Int, 1 for true and 0 for false, and the read treats any
        // non-zero value as true.
        parcel.writeInt(if (ctaDefinitiveAck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel) = InAppMessage(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<Template>(InAppMessage::class.java.classLoader)!!,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<InAppMessage?> = arrayOfNulls(size)
    }
}
