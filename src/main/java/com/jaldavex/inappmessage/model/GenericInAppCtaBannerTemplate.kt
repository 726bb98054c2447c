/*
 * Holds a generic in-app banner that also has a call-to-action text and link, and makes it
 * Parcelable. Six strings are written in declaration order, and the creator reads them back
 * positionally. Only concreteMissionId may be null.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericInAppCtaBannerTemplate(
    override val name: String,
    private val concreteMissionId: String?,
    val action: String,
    val reward: String,
    val actionCta: String,
    val actionCtaLink: String,
) : BannerTemplate, Parcelable {

    class GenericInAppCtaBannerTemplateCreator : Parcelable.Creator<GenericInAppCtaBannerTemplate> {
        /**
         * The order matches writeToParcel: name, mission id, action, reward, CTA text and CTA
         * link. Every read except the second throws a NullPointerException if it meets a null.
         */
        override fun createFromParcel(parcel: Parcel) = GenericInAppCtaBannerTemplate(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<GenericInAppCtaBannerTemplate?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GenericInAppCtaBannerTemplate> = GenericInAppCtaBannerTemplateCreator()
    }

    override fun describeContents() = 0

    /**
     * concreteMissionId is private but still written, so a round trip through a Parcel yields an
     * instance equal to the original.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(concreteMissionId)
        out.writeString(action)
        out.writeString(reward)
        out.writeString(actionCta)
        out.writeString(actionCtaLink)
    }
}
