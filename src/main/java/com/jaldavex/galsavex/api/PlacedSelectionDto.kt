/*
 * Lets PlacedSelectionDto travel through Android Parcels by hand. writeToParcel appends the fields
 * in a fixed order, and ParcelCreator reads them back in that same order, so the two must change
 * together. The JSON key iafm names isAvailableForMultiplus.
 */
package com.jaldavex.galsavex.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PlacedSelectionDto(

    @Json(name = "selectionIdentifier")
    val selectionIdentifier: SelectionIdentifierDto,

    @Json(name = "odds")
    val odds: Double,

    @Json(name = "isLive")
    val isLive: Boolean,

    @Json(name = "iafm")
    val isAvailableForMultiplus: Boolean,

    @Json(name = "dorroTiaErrorCode")
    val dorroTiaErrorCode: Int = 0

) : Parcelable {

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The nested identifier writes itself first and is read back through parcelableCreator.
        selectionIdentifier.writeToParcel(dest, flags)

        dest.writeDouble(odds)

        // Booleans are stored as the int 1 or 0, and any nonzero value reads back as true.
        dest.writeInt((if (isLive) 1 else 0))

        dest.writeInt((if (isAvailableForMultiplus) 1 else 0))

        dest.writeInt(dorroTiaErrorCode)

    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<PlacedSelectionDto> = ParcelCreator()

    }

    class ParcelCreator : Parcelable.Creator<PlacedSelectionDto> {

        override fun createFromParcel(source: Parcel) = PlacedSelectionDto(

            selectionIdentifier = parcelableCreator<SelectionIdentifierDto>().createFromParcel(source),

            odds = source.readDouble(),

            isLive = source.readInt() != 0,

            isAvailableForMultiplus = source.readInt() != 0,

            dorroTiaErrorCode = source.readInt()

        )


        override fun newArray(size: Int): Array<PlacedSelectionDto?> {

            return arrayOfNulls(size)

        }

    }

}
