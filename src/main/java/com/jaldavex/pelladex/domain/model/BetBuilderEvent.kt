/*
 * Describes one match for the bet-builder screen: id, live flag, contestants, markets, date,
 * competition, an optional combined odd, market categories, filters and scoreboard. It is
 * parcelled by hand: writeToParcel writes the fields in a fixed order, each list as its size
 * followed by every element through writeParcelable, and EventCreator reads them back in exactly
 * that order. A field added on one side must be added at the same position on the other, or every
 * later read is shifted.
 */
package com.jaldavex.pelladex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.betting.domain.MarketFilter
import com.jaldavex.betting.domain.MarketTypeCategory
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.scoreboard.domain.Scoreboard
import java.util.Date

data class BetBuilderEvent(
    val id: Long = -1,
    val isLive: Boolean = false,
    val name: String = "",
    val contestants: List<Contestant> = listOf(),
    val markets: List<BetBuilderMarket> = listOf(),
    val date: Date = Date(),
    val competition: BetBuilderCompetition = BetBuilderCompetition(),
    val computedOdd: Double? = null,
    val marketTypeCategories: List<MarketTypeCategory> = listOf(),
    val marketFilters: List<MarketFilter> = listOf(),
    val scoreboard: Scoreboard = Scoreboard()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetBuilderEvent> = EventCreator()
    }

    class EventCreator : Parcelable.Creator<BetBuilderEvent> {
        /**
         * Each list element is read as a plain Parcelable with this class's class loader and cast
         * afterwards. A null element therefore throws on !!, and a wrong type throws
         * ClassCastException when the list is mapped.
         */
        override fun createFromParcel(parcel: Parcel): BetBuilderEvent {
            val id = parcel.readLong()
            // Booleans travel as an int; any non-zero value reads as true.
            val isLive = parcel.readInt() != 0
            val name = parcel.readString()!!
            val contestantsNb = parcel.readInt()
            val contestants = arrayListOf<Parcelable>().apply {
                repeat(contestantsNb) {
                    add(parcel.readParcelable<Parcelable>(BetBuilderEvent::class.java.classLoader)!!)
                }
            }
            val marketsNb = parcel.readInt()
            val markets = arrayListOf<Parcelable>().apply {
                repeat(marketsNb) {
                    add(parcel.readParcelable<Parcelable>(BetBuilderEvent::class.java.classLoader)!!)
                }
            }
            // The date goes through Java serialization, matching writeSerializable on the write
            // side.
            val date = parcel.readSerializable() as Date
            // The competition has no header in the parcel, so its creator is called directly on
            // the same stream.
            val competition = BetBuilderCompetition.CREATOR.createFromParcel(parcel)
            // Presence flag first: a null odd is written as 0 alone, while 1.85 is written as 1
            // followed by 1.85.
            val computedOdd = if (parcel.readInt() == 0) null else parcel.readDouble()
            val marketTypeCategoriesNb = parcel.readInt()
            val marketTypeCategories = arrayListOf<Parcelable>().apply {
                repeat(marketTypeCategoriesNb) {
                    add(parcel.readParcelable<Parcelable>(BetBuilderEvent::class.java.classLoader)!!)
                }
            }
            val marketFiltersNb = parcel.readInt()
            val marketFilters = arrayListOf<Parcelable>().apply {
                repeat(marketFiltersNb) {
                    add(parcel.readParcelable<Parcelable>(BetBuilderEvent::class.java.classLoader)!!)
                }
            }

            // The scoreboard is the last field, and it is read with readParcelable because it was
            // written with writeParcelable.
            val scoreboard =
                parcel.readParcelable<Scoreboard>(BetBuilderEvent::class.java.classLoader)!!
            return BetBuilderEvent(
                id,
                isLive,
                name,
                contestants.map { it as Contestant },
                markets.map { it as BetBuilderMarket },
                date,
                competition,
                computedOdd,
                marketTypeCategories.map { it as MarketTypeCategory },
                marketFilters.map { it as MarketFilter },
                scoreboard
            )
        }

        override fun newArray(size: Int): Array<BetBuilderEvent?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(name)

        // Each size is written before its elements so the reader knows how many to read; a size of
        // 0 reads back as an empty list.
        parcel.writeInt(contestants.size)
        contestants.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(markets.size)
        markets.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeSerializable(date)

        competition.writeToParcel(parcel, flags)

        if (computedOdd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(computedOdd)
        }

        parcel.writeInt(marketTypeCategories.size)
        marketTypeCategories.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(marketFilters.size)
        marketFilters.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeParcelable(scoreboard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
