/*
 * Parcelable pair of a tab name and its markets, written by hand: the name, then the market count,
 * then each market in order. createFromParcel reads the same fields in the same order, so a change
 * to either side must be mirrored in the other.
 */
package com.jaldavex.match.ui.market.selector

import android.os.Parcel
import android.os.Parcelable

data class MarketSelectorContainer(
    val name: String,
    val markets: List<MarketSelector>
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MarketSelectorContainer> =
            object : Parcelable.Creator<MarketSelectorContainer> {
                override fun createFromParcel(parcel: Parcel): MarketSelectorContainer {
                    // Throws if the parcel holds a null string here; writeToParcel writes the
                    // non-null name.
                    val title = parcel.readString()!!
                    // The count says how many MarketSelector entries follow; each is read with
                    // MarketSelector's own creator, which must consume exactly what its
                    // writeToParcel wrote.
                    val selectorSize = parcel.readInt()
                    val markets = mutableListOf<MarketSelector>().apply {
                        repeat(times = selectorSize) {
                            add(MarketSelector.CREATOR.createFromParcel(parcel))
                        }
                    }

                    return MarketSelectorContainer(title, markets)
                }

                override fun newArray(size: Int): Array<MarketSelectorContainer?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns zero, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(markets.size)
        markets.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
