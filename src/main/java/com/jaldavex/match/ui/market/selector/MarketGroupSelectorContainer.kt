package com.jaldavex.match.ui.market.selector

import android.os.Parcel
import android.os.Parcelable

/**
 * A market group as the selector sheet shows it: one tab per container. Passed to the sheet in
 * its arguments, so it is Parcelable.
 */
data class MarketGroupSelectorContainer(
    val marketGroupId: Long,
    val marketsContainer: List<MarketSelectorContainer>
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MarketGroupSelectorContainer> =
            object : Parcelable.Creator<MarketGroupSelectorContainer> {
                // Read in the order writeToParcel writes: id, count, then each container.
                override fun createFromParcel(parcel: Parcel): MarketGroupSelectorContainer {
                    val marketGroupId = parcel.readLong()
                    val size = parcel.readInt()
                    val containers = List(size) { MarketSelectorContainer.CREATOR.createFromParcel(parcel) }
                    return MarketGroupSelectorContainer(marketGroupId, containers)
                }

                override fun newArray(size: Int): Array<MarketGroupSelectorContainer?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(marketGroupId)
        dest.writeInt(marketsContainer.size)
        marketsContainer.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
