package com.jaldavex.galsavex.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SelectionMarket(val marketId: Long, val selectionId: Long) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionMarket> = SelectionMarketCreator()
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return an integer value describing the contents.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel to write to
     * @param flags Additional flags about how to write the object. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(marketId)
            writeLong(selectionId)
        }
    }

    class SelectionMarketCreator: Parcelable.Creator<SelectionMarket> {

        override fun createFromParcel(source: Parcel): SelectionMarket {
            // Reads must follow the write order in writeToParcel: marketId first, then
            // selectionId.
            return SelectionMarket (
                marketId = source.readLong(),
                selectionId = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<SelectionMarket?> {
            return arrayOfNulls(size)
        }
    }
}
