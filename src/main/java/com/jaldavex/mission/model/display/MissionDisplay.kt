/*
 * Models the display data of a mission as a sealed set of variants, one per bonus kind, each
 * either fixing its BonusType or carrying one, and each writing its own Android Parcel form by
 * hand. Every variant writes its fields in a fixed order, and its companion CREATOR reads them
 * back in that same order through constructor arguments, which Kotlin evaluates left to right. A
 * nullable nested object is framed by an int flag, 0 for null and 1 for present, followed by the
 * object's own writeToParcel output. No variant writes a tag naming itself, so whoever reads a
 * parcel must already pick the matching CREATOR.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable
import bonus.BonusType
import com.jaldavex.mission.model.MissionBannerDeposit
import com.jaldavex.mission.model.MissionBannerTopBets
import com.jaldavex.mission.model.MissionConditions
import com.jaldavex.mission.model.MissionEditorialConditions
import com.jaldavex.mission.model.MissionImages
import com.jaldavex.mission.model.PokerBonus
import com.jaldavex.mission.model.zenvaza.FinalScore
import com.jaldavex.mission.model.zenvaza.ZenvazaBackground
import com.jaldavex.mission.model.zenvaza.ZenvazaPrizePool
import app.dorvelix.Sport as Sport2
import kotlinx.parcelize.parcelableCreator

/**
 * Shared view over the fields the variants expose. Subclasses pass values up through this
 * constructor. Where a subclass overrides one of these properties, callers see the override's
 * getter and not the value handed to the base. The base holds no parcel logic, so each subclass
 * supplies describeContents and writeToParcel itself.
 */
sealed class MissionDisplay(
    open val type: BonusType?,
    open val icons: MissionImages?,
    open val images: MissionImages?,
    open val conditions: MissionConditions?,
    open val editorialConditions: MissionEditorialConditions?,
    open val card: MissionDisplayCard?,
    open val bannerDeposit: MissionBannerDeposit?,
    open val fullscreen: FullscreenDisplay?,
) : Parcelable {
    /**
     * Variant fixed to CASINO_BONUS. It carries two MissionBannerDeposit values, banner and
     * bannerDeposit, but only bannerDeposit is passed up to the base, so banner is reachable only
     * through this type. Each of the two gets its own framed slot in the parcel, with banner
     * written first.
     */
    data class CasinoBonusMissionDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        val banner: MissionBannerDeposit?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
    ) : MissionDisplay(
        BonusType.CASINO_BONUS,
        icons,
        images,
        conditions,
        editorialConditions,
        card,
        bannerDeposit,
        fullscreen
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CasinoBonusMissionDisplay> {
                // Each argument consumes one presence int and, when that int is nonzero, the
                // nested object's bytes, so the argument order must match writeToParcel field for
                // field. banner and bannerDeposit share a type, so swapping their slots would
                // still read without error but would put each value in the other's place.
                override fun createFromParcel(parcel: Parcel) = CasinoBonusMissionDisplay(
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel)
                )

                // Returns an array of nulls of the requested size, as the Creator contract
                // expects; size 0 gives an empty array.
                override fun newArray(size: Int) = arrayOfNulls<CasinoBonusMissionDisplay>(size)
            }
        }

        /**
         * Zero declares no special contents, such as file descriptors, in the parcel; every
         * variant returns the same.
         */
        override fun describeContents() = 0

        /**
         * Writes eight framed slots. For example, with only card and fullscreen set, the output is
         * ints 0,0,0,0, then 1 and card's bytes, then 0,0, then 1 and fullscreen's bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel, flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            // banner goes before bannerDeposit here, matching the sixth and seventh reads in
            // createFromParcel.
            if (banner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                banner.writeToParcel(parcel, flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Fallback variant whose BonusType comes from the caller. The type is non-null here, which
     * narrows the base's nullable type. It is the only variant that writes its type into the
     * parcel.
     */
    data class DefaultDisplay(
        override val type: BonusType,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
    ) : MissionDisplay(type, icons, images, conditions, editorialConditions, card, bannerDeposit, fullscreen) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultDisplay> = object : Parcelable.Creator<DefaultDisplay> {
                // The type name is read first. A null string makes !! throw NullPointerException,
                // and a name with no matching BonusType constant makes valueOf throw
                // IllegalArgumentException, so the parcel must come from code with the same enum
                // names.
                override fun createFromParcel(parcel: Parcel) = DefaultDisplay(
                    BonusType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<DefaultDisplay>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stores the enum by name rather than by ordinal. Reordering BonusType constants
            // therefore leaves written parcels readable, but renaming a constant does not.
            parcel.writeString(type.name)
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel, flags)
            }

            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }

            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }

            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }

            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }

            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }

            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Variant fixed to LEADERBOARD_CASINO with no icons parameter. The base receives null for
     * icons, so icons always reads as null here. It also passes null for bannerDeposit and
     * fullscreen, but this class overrides those properties, so their getters return the
     * constructor values, and those are the values the parcel stores.
     */
    data class LeaderboardCasinoMissionDisplay(
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
    ) : MissionDisplay(
        BonusType.LEADERBOARD_CASINO,
        null,
        images,
        conditions,
        editorialConditions,
        card,
        null,
        null
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LeaderboardCasinoMissionDisplay> {
                // Six slots with no icons slot. The reads come in the order images, conditions,
                // editorialConditions, card, bannerDeposit, fullscreen, mirroring writeToParcel
                // below.
                override fun createFromParcel(parcel: Parcel) = LeaderboardCasinoMissionDisplay(
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<LeaderboardCasinoMissionDisplay>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * This layout has no leading type string and no icons slot. A parcel from here therefore
         * cannot be read with DefaultDisplay's CREATOR, even when the type would be
         * LEADERBOARD_CASINO.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Variant fixed to POKER_BONUS that adds a PokerBonus context, kept only on this subtype. The
     * base fields are forwarded unchanged.
     */
    data class PokerBonusMissionDisplay(
        val context: PokerBonus?,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
    ) : MissionDisplay(
        BonusType.POKER_BONUS,
        icons,
        images,
        conditions,
        editorialConditions,
        card,
        bannerDeposit,
        fullscreen
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PokerBonusMissionDisplay> {
                // The context slot is read first, before icons, matching the position of context
                // in the constructor and in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = PokerBonusMissionDisplay(
                    if (parcel.readInt() == 0) null else PokerBonus.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<PokerBonusMissionDisplay>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // context is framed like the other optional fields: a single 0 when it is absent,
            // otherwise 1 followed by PokerBonus's own bytes.
            if (context == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                context.writeToParcel(parcel, flags)
            }

            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel, flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Same fields and parcel layout as PokerBonusMissionDisplay, but fixed to POKER_WELCOME_OFFER.
     * As separate data classes, two instances with equal fields are still unequal across the two
     * types. A parcel from one would also decode through the other's CREATOR, because nothing in
     * the bytes tells them apart.
     */
    data class PokerWelcomeOfferDisplay(
        val context: PokerBonus?,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
    ) : MissionDisplay(
        BonusType.POKER_WELCOME_OFFER,
        icons,
        images,
        conditions,
        editorialConditions,
        card,
        bannerDeposit,
        fullscreen
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PokerWelcomeOfferDisplay> {
                // Reads context first, then the seven base-field slots in constructor order.
                override fun createFromParcel(parcel: Parcel) = PokerWelcomeOfferDisplay(
                    if (parcel.readInt() == 0) null else PokerBonus.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<PokerWelcomeOfferDisplay>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes context, icons, images, conditions, editorialConditions, card, bannerDeposit and
         * fullscreen, each as a presence int optionally followed by the value's bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (context == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                context.writeToParcel(parcel, flags)
            }

            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel, flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Variant fixed to ZENVAZA that passes null for every base field and carries its own match
     * data instead. The base getters, such as icons, images, conditions and card, all return null
     * for it. Data-class equality and copy cover only these ten constructor properties.
     */
    data class ZenvazaDisplay(
        val sport: Sport2,
        val logo: MissionImages,
        val iconsHome: MissionImages,
        val iconsAway: MissionImages,
        val competitionName: String?,
        val prizePool: ZenvazaPrizePool?,
        val hasAnyEligibleBet: Boolean,
        val matchIsLiveOrOver: Boolean?,
        val finalScore: FinalScore?,
        val background: ZenvazaBackground?
    ) : MissionDisplay(
        BonusType.ZENVAZA,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ZenvazaDisplay> {
                // sport, logo, iconsHome and iconsAway are non-null, so they are read without a
                // presence int. competitionName uses readString, which gives back null when
                // writeString wrote null. matchIsLiveOrOver takes up to two ints: the flag, then
                // the value when the flag is nonzero.
                override fun createFromParcel(parcel: Parcel) = ZenvazaDisplay(
                    Sport2.valueOf(parcel.readString()!!),
                    parcelableCreator<MissionImages>().createFromParcel(parcel),
                    parcelableCreator<MissionImages>().createFromParcel(parcel),
                    parcelableCreator<MissionImages>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ZenvazaPrizePool.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else FinalScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ZenvazaBackground.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ZenvazaDisplay>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Sport2 is stored by enum name and read back with valueOf, which throws for an
            // unknown or null name.
            parcel.writeString(sport.name)
            // These three values are written bare, with no presence int, to match the reader's
            // unconditional createFromParcel calls; they must stay non-null for that layout to
            // hold.
            logo.writeToParcel(parcel, flags)
            iconsHome.writeToParcel(parcel, flags)
            iconsAway.writeToParcel(parcel, flags)
            // writeString takes null directly, so this field needs no separate flag.
            parcel.writeString(competitionName)
            if (prizePool == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                prizePool.writeToParcel(parcel, flags)
            }
            // A non-null Boolean becomes a single int, 1 for true and 0 for false; the reader
            // treats any nonzero value as true.
            parcel.writeInt(if (hasAnyEligibleBet) 1 else 0)
            // A nullable Boolean needs two ints to keep three states apart. Null writes 0, true
            // writes 1 then 1, and false writes 1 then 0. Reading [1, 0] yields false, while [0]
            // yields null and consumes only one int.
            if (matchIsLiveOrOver == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (matchIsLiveOrOver) 1 else 0)
            }
            if (finalScore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                finalScore.writeToParcel(parcel, flags)
            }
            if (background == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                background.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Variant fixed to WELCOME_OFFER. Its extra fields, a MissionBannerTopBets banner and a
     * hasBetPlaceGoal flag, come after the base fields in both the constructor and the parcel.
     * This banner has a different type from CasinoBonusMissionDisplay's banner despite the shared
     * name.
     */
    data class WelcomeOfferMissionDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
        val banner: MissionBannerTopBets?,
        val hasBetPlaceGoal: Boolean
    ) : MissionDisplay(
        BonusType.WELCOME_OFFER,
        icons,
        images,
        conditions,
        editorialConditions,
        card,
        bannerDeposit,
        fullscreen
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WelcomeOfferMissionDisplay> {
                // The last argument reads a bare int with no presence flag, so it must stay the
                // final value written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) = WelcomeOfferMissionDisplay(
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionEditorialConditions>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionDisplayCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FullscreenDisplay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerTopBets.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<WelcomeOfferMissionDisplay>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes seven framed base slots, then the framed banner, then one unframed int, nine
         * slots in all.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel, flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel, flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel, flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel, flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel, flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel, flags)
            }
            // banner is written after fullscreen here, whereas CasinoBonusMissionDisplay writes
            // its banner before bannerDeposit; each CREATOR follows its own class's order.
            if (banner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                banner.writeToParcel(parcel, flags)
            }
            // Closing int for hasBetPlaceGoal, 1 or 0; any nonzero value reads back as true.
            parcel.writeInt(if (hasBetPlaceGoal) 1 else 0)
        }
    }
}
