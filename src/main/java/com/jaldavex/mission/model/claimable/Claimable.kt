/*
 * Defines the closed set of reward kinds a mission can pay out, each carrying an amount and made
 * Parcelable by hand so it can cross Android Parcel boundaries such as intents or saved state.
 * Every variant writes its fields to a Parcel in a fixed order, and its private creator object
 * reads them back in that same order. The two methods must change together, or values land in the
 * wrong fields. Each variant exposes its creator through a @JvmField CREATOR in its companion,
 * where the Android Parcelable machinery looks it up. None carries only an amount, which defaults
 * to 0.0.
 */
package com.jaldavex.mission.model.claimable

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.ChallengeImageUrls

/**
 * Sealed, so a when expression over Claimable with no else branch must list every variant. Each
 * new variant also needs its own writeToParcel and CREATOR.
 */
sealed interface Claimable : Parcelable {
    /**
     * Shared by every variant; for Gift, Game and None it defaults to 0.0 when not given.
     */
    val amount: Double

    data class Freebet(override val amount: Double) : Claimable {
        /**
         * No file descriptors are written, so the content mask is 0; every variant below returns
         * the same.
         */
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The amount is the only field, so the parcel holds a single double.
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Freebet> = FreebetCreator
        }

        private object FreebetCreator : Parcelable.Creator<Freebet> {
            override fun createFromParcel(parcel: Parcel): Freebet {
                // Reads back the one double written by writeToParcel.
                return Freebet(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Freebet?> {
                // Used when a Parcel reads an array of Freebet; slots start null and are filled by
                // the caller.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-double layout as Freebet, but a separate type so callers can tell the two reward
     * kinds apart.
     */
    data class FreebetSport(override val amount: Double) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FreebetSport> = FreebetSportCreator
        }

        private object FreebetSportCreator : Parcelable.Creator<FreebetSport> {
            override fun createFromParcel(parcel: Parcel): FreebetSport = FreebetSport(parcel.readDouble())

            override fun newArray(size: Int): Array<FreebetSport?> = arrayOfNulls(size)
        }
    }

    /**
     * Same single-double layout as Freebet.
     */
    data class BonusMoney(override val amount: Double) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BonusMoney> = BonusMoneyCreator
        }

        private object BonusMoneyCreator : Parcelable.Creator<BonusMoney> {
            override fun createFromParcel(parcel: Parcel): BonusMoney = BonusMoney(parcel.readDouble())

            override fun newArray(size: Int): Array<BonusMoney?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries an image set and a text in addition to the amount, which defaults to 0.0.
     */
    data class Gift(
        override val amount: Double = 0.0,
        val imageUrls: ChallengeImageUrls,
        val description: String,
    ) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The layout is the amount, then the nested Parcelable image URLs, then the
            // description string. GiftCreator reads them in exactly this order.
            parcel.writeDouble(amount)
            parcel.writeParcelable(imageUrls, flags)
            parcel.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gift> = GiftCreator
        }

        private object GiftCreator : Parcelable.Creator<Gift> {
            override fun createFromParcel(parcel: Parcel): Gift {
                // The image URLs are unparceled with Gift's class loader so the nested
                // ChallengeImageUrls class can be found. The !! on both reads turns a null in the
                // parcel into a NullPointerException rather than a Gift with missing fields.
                return Gift(
                    parcel.readDouble(),
                    parcel.readParcelable(Gift::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Gift?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a range in minimumAmount and maximumAmount alongside amount, which defaults to 0.0.
     */
    data class Game(
        override val amount: Double = 0.0,
        val minimumAmount: Double,
        val maximumAmount: Double,
    ) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
            parcel.writeDouble(minimumAmount)
            parcel.writeDouble(maximumAmount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Game> = GameCreator
        }

        private object GameCreator : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                // The three doubles come back by position as amount, minimumAmount and
                // maximumAmount. For example, Game(0.0, 5.0, 50.0) reads back unchanged only
                // because this order matches writeToParcel.
                return Game(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * rewardId may be null.
     */
    data class Freespin(override val amount: Double, val rewardId: String?) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
            // writeString accepts null, and readString in the creator returns it as null, so a
            // missing rewardId survives the round trip.
            parcel.writeString(rewardId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Freespin> = FreespinCreator
        }

        private object FreespinCreator : Parcelable.Creator<Freespin> {
            override fun createFromParcel(parcel: Parcel): Freespin {
                return Freespin(
                    parcel.readDouble(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Freespin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-double layout as Freebet.
     */
    data class VirtualMoneyCasino(override val amount: Double) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VirtualMoneyCasino> = VirtualMoneyCasinoCreator
        }

        private object VirtualMoneyCasinoCreator : Parcelable.Creator<VirtualMoneyCasino> {
            override fun createFromParcel(parcel: Parcel): VirtualMoneyCasino = VirtualMoneyCasino(parcel.readDouble())

            override fun newArray(size: Int): Array<VirtualMoneyCasino?> = arrayOfNulls(size)
        }
    }

    /**
     * Same single-double layout as Freebet.
     */
    data class RealMoney(override val amount: Double) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RealMoney> = RealMoneyCreator
        }

        private object RealMoneyCreator : Parcelable.Creator<RealMoney> {
            override fun createFromParcel(parcel: Parcel): RealMoney = RealMoney(parcel.readDouble())

            override fun newArray(size: Int): Array<RealMoney?> = arrayOfNulls(size)
        }
    }

    /**
     * None still parcels its amount, so a None built with a non-zero amount keeps it.
     */
    data class None(override val amount: Double = 0.0) : Claimable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<None> = NoneCreator
        }

        private object NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None = None(parcel.readDouble())

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }
}
