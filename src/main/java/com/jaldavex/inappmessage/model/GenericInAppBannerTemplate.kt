/*
 * Holds a generic in-app banner's name, an optional mission id, an action and a reward, and makes
 * it Parcelable. writeToParcel writes the four values in that order, and the creator reads them
 * back in the same order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericInAppBannerTemplate(
    override val name: String,
    private val concreteMissionId: String?,
    private val action: String,
    private val reward: String
) : BannerTemplate, Parcelable {

    class GenericInAppBannerTemplateCreator : Parcelable.Creator<GenericInAppBannerTemplate> {
        override fun createFromParcel(parcel: Parcel) = GenericInAppBannerTemplate(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GenericInAppBannerTemplate?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GenericInAppBannerTemplate> = GenericInAppBannerTemplateCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(concreteMissionId)
        out.writeString(action)
        out.writeString(reward)
    }
}
