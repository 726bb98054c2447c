/*
 * Holds one event's scoreboard data at four levels of detail as a sealed hierarchy, and lets each
 * variant be passed through an Android Parcel. Every variant implements the shared abstract
 * properties and adds its own extras, such as ids, image flags, a status and logo URLs. Each pairs
 * a hand-written writeToParcel with a CREATOR whose createFromParcel reads the same values back in
 * the same order, so the two sides must always change together. Nullable strings rely on Parcel's
 * own null handling. Nullable enums, Long ids and the nested Score are each preceded by an int
 * presence flag, while enums travel by constant name and booleans as 1 or 0.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import app.parse.LegType
import app.parse.MatchStatus
import app.parse.SportType
import java.util.Date

/**
 * Being sealed, the hierarchy is closed to Light, LightAlt, Compact and Full, so a Kotlin when
 * over EventScoreboard can be exhaustive. No variant's writeToParcel writes a marker of which
 * subclass it is, so a reader must pick the CREATOR of the same subclass that wrote the parcel.
 */
sealed class EventScoreboard : Parcelable {

    /**
     * Light, LightAlt and Compact write this as the very first parcel value, but Full writes it
     * after the matchType flag, so its position in a parcel depends on the variant.
     */
    abstract val eventId: Long
    /**
     * Every CREATOR reads this with !!, so a parcel holding null here makes createFromParcel throw
     * NullPointerException.
     */
    abstract val eventName: String
    abstract val competitionName: String
    /**
     * Like the other nullable strings, this goes straight through writeString and readString,
     * which carry null themselves, so it needs no presence flag.
     */
    abstract val roundName: String?
    abstract val sportEnum: SportType
    /**
     * Parcelled right after sportEnum's name and, unlike the other nullable names, read back with
     * !!, so it must never be null in a parcel.
     */
    abstract val sportName: String
    /**
     * Parcelled as the int 1 or 0; each reader treats any non-zero int as true.
     */
    abstract val liveTV: Boolean
    /**
     * Along with opponent2 and both short names, this is written and read in a fixed block of four
     * strings; swapping two of them on only one side would silently exchange the values rather
     * than fail.
     */
    abstract val opponent1: String?
    abstract val opponent2: String?
    abstract val opponent1ShortName: String?
    abstract val opponent2ShortName: String?
    abstract val date: Date?
    abstract val marketCount: Int
    /**
     * In Light, LightAlt and Compact, date is written before marketCount and both come just before
     * this field; Full writes marketCount first and then date.
     */
    abstract val countryCode: String?
    abstract val matchType: LegType?
    abstract val firstLegScore: Score?

    data class Light(
        override val eventId: Long = 0,
        override val eventName: String = "",
        override val competitionName: String = "",
        override val roundName: String? = null,
        override val sportEnum: SportType = SportType.UNKNOWN,
        override val sportName: String = "",
        override val liveTV: Boolean = false,
        override val opponent1: String? = null,
        override val opponent2: String? = null,
        override val opponent1ShortName: String? = null,
        override val opponent2ShortName: String? = null,
        override val date: Date? = null,
        override val marketCount: Int = 0,
        override val countryCode: String? = null,
        override val matchType: LegType? = null,
        override val firstLegScore: Score? = null
    ) : EventScoreboard() {
        // Android looks up a Parcelable's creator through a static CREATOR field; @JvmField makes
        // the companion property a plain static field rather than a getter.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Light> =
                object : Parcelable.Creator<Light> {

                    // Reads the values in exactly the order writeToParcel writes them; a change in
                    // order on one side shifts every later read. SportType.valueOf throws
                    // IllegalArgumentException if the stored name is not a current constant, so
                    // renaming an enum constant breaks parcels written before the rename.
                    override fun createFromParcel(source: Parcel): Light {
                        // For matchType the flag is read first and the name is read only when the
                        // flag is non-zero. For example, a flag of 0 yields null and consumes no
                        // string, so the next readInt lands on firstLegScore's flag. The nested
                        // Score is then built by Score.CREATOR from the same parcel position.
                        return Light(
                            eventId = source.readLong(),
                            eventName = source.readString()!!,
                            competitionName = source.readString()!!,
                            roundName = source.readString(),
                            sportEnum = SportType.valueOf(source.readString()!!),
                            sportName = source.readString()!!,
                            liveTV = source.readInt() != 0,
                            opponent1 = source.readString(),
                            opponent2 = source.readString(),
                            opponent1ShortName = source.readString(),
                            opponent2ShortName = source.readString(),
                            date = source.readSerializable() as Date?,
                            marketCount = source.readInt(),
                            countryCode = source.readString(),
                            matchType = if (source.readInt() == 0) null else LegType.valueOf(source.readString()!!),
                            firstLegScore = if (source.readInt() != 0) Score.CREATOR.createFromParcel(source) else null
                        )
                    }

                    // Required by Parcelable.Creator; returns an array of the given size filled
                    // with nulls.
                    override fun newArray(size: Int): Array<Light?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        // Returns 0 because no variant writes file descriptors into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // Writes the 16 shared values in declaration order; LightAlt and Compact start with this
        // same prefix and then add their own tail.
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Inside apply, this is the Parcel, so the nested writeToParcel call below writes into
            // the same parcel.
            out.apply {
                writeLong(eventId)
                writeString(eventName)
                writeString(competitionName)
                writeString(roundName)
                // The enum is stored by its constant name, not its ordinal, so adding constants
                // does not shift stored values, but renaming one does.
                writeString(sportEnum.name)
                writeString(sportName)
                writeInt(if (liveTV) 1 else 0)
                writeString(opponent1)
                writeString(opponent2)
                writeString(opponent1ShortName)
                writeString(opponent2ShortName)
                // writeSerializable accepts null, and the reader casts the result to Date?, so a
                // missing date round-trips as null.
                writeSerializable(date)
                writeInt(marketCount)
                writeString(countryCode)
                // Nullable values are preceded by a presence flag
                if (null == matchType) {
                    // A flag of 0 with no following value; the reader must then skip the
                    // readString for the name.
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Only the flag 1 is followed by the name, so a present matchType takes one
                    // int plus one string.
                    writeString(matchType.name)
                }
                // The Score block has the same shape: flag 0 alone for null, or flag 1 followed by
                // whatever Score itself writes.
                if (null == firstLegScore) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The same flags are passed on, and Score.CREATOR must consume exactly the
                    // values Score writes here, or every later field is misread.
                    firstLegScore.writeToParcel(this, flags)
                }
            }
        }

        // Lists every property in constructor order as name=value pairs, with nulls printed as
        // null; firstLegScore appears through its own toString.
        override fun toString(): String {
            return "Light(" +
                    "eventId=$eventId, " +
                    "eventName=$eventName, " +
                    "competitionName=$competitionName, " +
                    "roundName=$roundName, " +
                    "sportEnum=$sportEnum, " +
                    "sportName=$sportName, " +
                    "liveTV=$liveTV, " +
                    "opponent1=$opponent1, " +
                    "opponent2=$opponent2, " +
                    "opponent1ShortName=$opponent1ShortName, " +
                    "opponent2ShortName=$opponent2ShortName, " +
                    "date=$date, " +
                    "marketCount=$marketCount, " +
                    "countryCode=$countryCode, " +
                    "matchType=$matchType, " +
                    "firstLegScore=$firstLegScore)"
        }
    }

    /**
     * Adds opponent ids, per-opponent image flags, a MatchStatus and two logo URLs to Light's
     * fields. These extras have no defaults, so every caller must pass them, while the shared
     * fields still default like Light's.
     */
    data class LightAlt(
        override val eventId: Long = 0,
        override val eventName: String = "",
        override val competitionName: String = "",
        override val roundName: String? = null,
        override val sportEnum: SportType = SportType.UNKNOWN,
        override val sportName: String = "",
        override val liveTV: Boolean = false,
        override val opponent1: String? = null,
        override val opponent2: String? = null,
        override val opponent1ShortName: String? = null,
        override val opponent2ShortName: String? = null,
        override val date: Date? = null,
        override val marketCount: Int = 0,
        override val countryCode: String? = null,
        override val matchType: LegType? = null,
        override val firstLegScore: Score? = null,
        val opponent1Id: Long?,
        val opponent2Id: Long?,
        val opponent1DisplayImage: Boolean,
        val opponent2DisplayImage: Boolean,
        val matchStatus: MatchStatus,
        val homeLogoUrl: String,
        val awayLogoUrl: String
    ) : EventScoreboard() {
        /**
         * Same static CREATOR lookup as Light's; the variants' creators are not interchangeable
         * because their layouts differ after the shared prefix.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LightAlt> =
                object : Parcelable.Creator<LightAlt> {

                    // The first 16 reads match Light's layout exactly, and the extras follow in
                    // the order writeToParcel appends them. MatchStatus.valueOf fails on an
                    // unknown name just as SportType.valueOf does.
                    override fun createFromParcel(source: Parcel): LightAlt {
                        return LightAlt(
                            eventId = source.readLong(),
                            eventName = source.readString()!!,
                            competitionName = source.readString()!!,
                            roundName = source.readString(),
                            sportEnum = SportType.valueOf(source.readString()!!),
                            sportName = source.readString()!!,
                            liveTV = source.readInt() != 0,
                            opponent1 = source.readString(),
                            opponent2 = source.readString(),
                            opponent1ShortName = source.readString(),
                            opponent2ShortName = source.readString(),
                            date = source.readSerializable() as Date?,
                            marketCount = source.readInt(),
                            countryCode = source.readString(),
                            matchType = if (source.readInt() == 0) null else LegType.valueOf(source.readString()!!),
                            firstLegScore = if (source.readInt() == 0) null else Score.CREATOR.createFromParcel(source),
                            opponent1Id = if (source.readInt() == 0) null else source.readLong(),
                            opponent2Id = if (source.readInt() == 0) null else source.readLong(),
                            opponent1DisplayImage = source.readInt() != 0,
                            opponent2DisplayImage = source.readInt() != 0,
                            matchStatus = MatchStatus.valueOf(source.readString()!!),
                            homeLogoUrl = source.readString()!!,
                            awayLogoUrl = source.readString()!!
                        )
                    }

                    // Required by Parcelable.Creator; returns a null-filled array of the given
                    // size.
                    override fun newArray(size: Int): Array<LightAlt?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returns 0 since nothing written here is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes Light's 16-value layout unchanged and then appends the LightAlt extras.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(eventId)
                writeString(eventName)
                writeString(competitionName)
                writeString(roundName)
                writeString(sportEnum.name)
                writeString(sportName)
                writeInt(if (liveTV) 1 else 0)
                writeString(opponent1)
                writeString(opponent2)
                writeString(opponent1ShortName)
                writeString(opponent2ShortName)
                writeSerializable(date)
                writeInt(marketCount)
                writeString(countryCode)
                // Nullable values are preceded by a presence flag
                if (null == matchType) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(matchType.name)
                }
                if (null == firstLegScore) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    firstLegScore.writeToParcel(this, flags)
                }
                // A Long id travels as a flag and a value. For example, opponent1Id = 42 writes
                // int 1 then long 42, while null writes only int 0, and the reader's readLong runs
                // only after a non-zero flag.
                if (null == opponent1Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent1Id)
                }
                // Same flag-then-long pattern as opponent1Id, and written immediately after it, so
                // the reader consumes both id blocks before the image flags.
                if (null == opponent2Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent2Id)
                }
                // Both image flags are plain ints of 1 or 0 and carry no presence flag, because
                // the properties are non-null Booleans.
                writeInt(if (opponent1DisplayImage) 1 else 0)
                writeInt(if (opponent2DisplayImage) 1 else 0)
                // Stored by name, so the reader's MatchStatus.valueOf must find a constant with
                // exactly this name.
                writeString(matchStatus.name)
                // Both logo URLs are non-null here and read back with !!, so the pair always ends
                // the parcel as two non-null strings.
                writeString(homeLogoUrl)
                writeString(awayLogoUrl)
            }
        }

        /**
         * Prints the shared fields first and then the LightAlt extras, in constructor order.
         */
        override fun toString(): String {
            return "LightAlt(" +
                    "eventId=$eventId, " +
                    "eventName=$eventName, " +
                    "competitionName=$competitionName, " +
                    "roundName=$roundName, " +
                    "sportEnum=$sportEnum, " +
                    "sportName=$sportName, " +
                    "liveTV=$liveTV, " +
                    "opponent1=$opponent1, " +
                    "opponent2=$opponent2, " +
                    "opponent1ShortName=$opponent1ShortName, " +
                    "opponent2ShortName=$opponent2ShortName, " +
                    "date=$date, " +
                    "marketCount=$marketCount, " +
                    "countryCode=$countryCode, " +
                    "matchType=$matchType, " +
                    "firstLegScore=$firstLegScore, " +
                    "opponent1Id=$opponent1Id, " +
                    "opponent2Id=$opponent2Id, " +
                    "opponent1DisplayImage=$opponent1DisplayImage, " +
                    "opponent2DisplayImage=$opponent2DisplayImage, " +
                    "matchStatus=$matchStatus, " +
                    "homeLogoUrl=$homeLogoUrl, " +
                    "awayLogoUrl=$awayLogoUrl)"
        }
    }

    /**
     * Same as LightAlt minus the image flags and MatchStatus. Its parcel layout is LightAlt's with
     * those three values removed, so the two creators cannot read each other's parcels.
     */
    data class Compact(
        override val eventId: Long = 0,
        override val eventName: String = "",
        override val competitionName: String = "",
        override val roundName: String? = null,
        override val sportEnum: SportType = SportType.UNKNOWN,
        override val sportName: String = "",
        override val liveTV: Boolean = false,
        override val opponent1: String? = null,
        override val opponent2: String? = null,
        override val opponent1ShortName: String? = null,
        override val opponent2ShortName: String? = null,
        override val date: Date? = null,
        override val marketCount: Int = 0,
        override val countryCode: String? = null,
        override val matchType: LegType? = null,
        override val firstLegScore: Score? = null,
        val opponent1Id: Long?,
        val opponent2Id: Long?,
        val homeLogoUrl: String,
        val awayLogoUrl: String
    ) : EventScoreboard() {

        /**
         * Static CREATOR lookup as in the other variants.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Compact> =
                object : Parcelable.Creator<Compact> {

                    // After the shared 16-value prefix it reads the two flagged ids and then the
                    // two logo URLs, mirroring writeToParcel.
                    override fun createFromParcel(source: Parcel): Compact {
                        return Compact(
                            eventId = source.readLong(),
                            eventName = source.readString()!!,
                            competitionName = source.readString()!!,
                            roundName = source.readString(),
                            sportEnum = SportType.valueOf(source.readString()!!),
                            sportName = source.readString()!!,
                            liveTV = source.readInt() != 0,
                            opponent1 = source.readString(),
                            opponent2 = source.readString(),
                            opponent1ShortName = source.readString(),
                            opponent2ShortName = source.readString(),
                            date = source.readSerializable() as Date?,
                            marketCount = source.readInt(),
                            countryCode = source.readString(),
                            matchType = if (source.readInt() == 0) null else LegType.valueOf(source.readString()!!),
                            firstLegScore = if (source.readInt() == 0) null else Score.CREATOR.createFromParcel(source),
                            opponent1Id = if (source.readInt() == 0) null else source.readLong(),
                            opponent2Id = if (source.readInt() == 0) null else source.readLong(),
                            homeLogoUrl = source.readString()!!,
                            awayLogoUrl = source.readString()!!
                        )
                    }

                    // Required by Parcelable.Creator; returns a null-filled array.
                    override fun newArray(size: Int): Array<Compact?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returns 0; no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Light's prefix, then the two flagged ids, then the two logo URLs.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(eventId)
                writeString(eventName)
                writeString(competitionName)
                writeString(roundName)
                writeString(sportEnum.name)
                writeString(sportName)
                writeInt(if (liveTV) 1 else 0)
                writeString(opponent1)
                writeString(opponent2)
                writeString(opponent1ShortName)
                writeString(opponent2ShortName)
                writeSerializable(date)
                writeInt(marketCount)
                writeString(countryCode)
                // Nullable values are preceded by a presence flag
                if (null == matchType) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(matchType.name)
                }
                if (null == firstLegScore) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    firstLegScore.writeToParcel(this, flags)
                }
                // Flag 1 and the long when an id is present, only flag 0 when null; the reader
                // checks the flag before calling readLong.
                if (null == opponent1Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent1Id)
                }
                if (null == opponent2Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent2Id)
                }
                // Both URLs are written last and read with !!, so they must be non-null.
                writeString(homeLogoUrl)
                writeString(awayLogoUrl)
            }
        }

        /**
         * Prints the shared fields, then the ids and logo URLs, in constructor order.
         */
        override fun toString(): String {
            return "Compact(" +
                    "eventId=$eventId, " +
                    "eventName=$eventName, " +
                    "competitionName=$competitionName, " +
                    "roundName=$roundName, " +
                    "sportEnum=$sportEnum, " +
                    "sportName=$sportName, " +
                    "liveTV=$liveTV, " +
                    "opponent1=$opponent1, " +
                    "opponent2=$opponent2, " +
                    "opponent1ShortName=$opponent1ShortName, " +
                    "opponent2ShortName=$opponent2ShortName, " +
                    "date=$date, " +
                    "marketCount=$marketCount, " +
                    "countryCode=$countryCode, " +
                    "matchType=$matchType, " +
                    "firstLegScore=$firstLegScore, " +
                    "opponent1Id=$opponent1Id, " +
                    "opponent2Id=$opponent2Id, " +
                    "homeLogoUrl=$homeLogoUrl, " +
                    "awayLogoUrl=$awayLogoUrl)"
        }
    }

    /**
     * The richest variant. It adds competition id, logo flag, logo ratio, opponent ids with image
     * flags, and three logo URLs. Unlike the others, most shared fields have no default, and its
     * constructor order differs from the base class.
     */
    data class Full(
        override val eventName: String,
        override val competitionName: String,
        override val roundName: String? = null,
        override val sportEnum: SportType,
        override val sportName: String = "",
        override val liveTV: Boolean,
        override val opponent1: String?,
        override val opponent2: String?,
        override val opponent1ShortName: String? = null,
        override val opponent2ShortName: String? = null,
        override val marketCount: Int = 0,
        override val date: Date?,
        override val countryCode: String? = null,
        override val matchType: LegType? = null,
        override val eventId: Long,
        override val firstLegScore: Score? = null,
        val competitionId: Long,
        val displayCompetitionLogo: Boolean,
        val logoRatio: Double,
        val opponent1Id: Long?,
        val opponent1DisplayImage: Boolean,
        val opponent2Id: Long?,
        val opponent2DisplayImage: Boolean,
        val homeLogoUrl: String,
        val awayLogoUrl: String,
        val competitionLogoUrl: String
    ) : EventScoreboard() {

        /**
         * Static CREATOR lookup as in the other variants; Full's layout shares no fixed prefix
         * with them.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Full> =
                object : Parcelable.Creator<Full> {

                    // Mirrors Full's writeToParcel and not the shared layout. It starts with
                    // eventName, reads marketCount before date, reads eventId only after the
                    // matchType block, and interleaves each opponent id with its image flag.
                    override fun createFromParcel(source: Parcel): Full {
                        return Full(
                            eventName = source.readString()!!,
                            competitionName = source.readString()!!,
                            roundName = source.readString(),
                            sportEnum = SportType.valueOf(source.readString()!!),
                            sportName = source.readString()!!,
                            liveTV = source.readInt() != 0,
                            opponent1 = source.readString(),
                            opponent2 = source.readString(),
                            opponent1ShortName = source.readString(),
                            opponent2ShortName = source.readString(),
                            marketCount = source.readInt(),
                            date = source.readSerializable() as Date?,
                            countryCode = source.readString(),
                            matchType = if (source.readInt() == 0) null else LegType.valueOf(source.readString()!!),
                            eventId = source.readLong(),
                            firstLegScore = if (source.readInt() == 0) null else Score.CREATOR.createFromParcel(source),
                            competitionId = source.readLong(),
                            displayCompetitionLogo = source.readInt() != 0,
                            logoRatio = source.readDouble(),
                            opponent1Id = if (source.readInt() == 0) null else source.readLong(),
                            opponent1DisplayImage = source.readInt() != 0,
                            opponent2Id = if (source.readInt() == 0) null else source.readLong(),
                            opponent2DisplayImage = source.readInt() != 0,
                            homeLogoUrl = source.readString()!!,
                            awayLogoUrl = source.readString()!!,
                            competitionLogoUrl = source.readString()!!
                        )
                    }

                    // Required by Parcelable.Creator; returns a null-filled array.
                    override fun newArray(size: Int): Array<Full?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returns 0; no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is specific to Full, and createFromParcel depends on it value by
         * value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                // Full starts with eventName rather than eventId, unlike the other three variants.
                writeString(eventName)
                writeString(competitionName)
                writeString(roundName)
                writeString(sportEnum.name)
                writeString(sportName)
                writeInt(if (liveTV) 1 else 0)
                writeString(opponent1)
                writeString(opponent2)
                writeString(opponent1ShortName)
                writeString(opponent2ShortName)
                // marketCount comes before date here, the reverse of the other variants.
                writeInt(marketCount)
                writeSerializable(date)
                writeString(countryCode)
                // Nullable values are preceded by a presence flag
                if (null == matchType) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(matchType.name)
                }
                // eventId is written after the matchType flag block, so it is read only once that
                // block has been consumed.
                writeLong(eventId)
                if (null == firstLegScore) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    firstLegScore.writeToParcel(this, flags)
                }
                // competitionId is a non-null Long with no flag, unlike the opponent ids.
                writeLong(competitionId)
                writeInt(if (displayCompetitionLogo) 1 else 0)
                // The ratio is written as a raw double with no check, so whatever value it holds,
                // including NaN, round-trips unchanged.
                writeDouble(logoRatio)
                // Each opponent's id block is followed at once by that opponent's image flag, so
                // the layout runs id1, image1, id2, image2, and the reader keeps that
                // interleaving.
                if (null == opponent1Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent1Id)
                }
                writeInt(if (opponent1DisplayImage) 1 else 0)
                if (null == opponent2Id) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(opponent2Id)
                }
                writeInt(if (opponent2DisplayImage) 1 else 0)
                writeString(homeLogoUrl)
                writeString(awayLogoUrl)
                // The competition logo URL closes the parcel and is read with !!, so it must be
                // non-null like the two team logo URLs.
                writeString(competitionLogoUrl)
            }
        }

        /**
         * Prints fields in Full's own constructor order, which is not the order of the base
         * class's properties.
         */
        override fun toString(): String {
            return "Full(" +
                    "eventName=$eventName, " +
                    "competitionName=$competitionName, " +
                    "roundName=$roundName, " +
                    "sportEnum=$sportEnum, " +
                    "sportName=$sportName, " +
                    "liveTV=$liveTV, " +
                    "opponent1=$opponent1, " +
                    "opponent2=$opponent2, " +
                    "opponent1ShortName=$opponent1ShortName, " +
                    "opponent2ShortName=$opponent2ShortName, " +
                    "marketCount=$marketCount, " +
                    "date=$date, " +
                    "countryCode=$countryCode, " +
                    "matchType=$matchType, " +
                    "eventId=$eventId, " +
                    "firstLegScore=$firstLegScore, " +
                    "competitionId=$competitionId, " +
                    "displayCompetitionLogo=$displayCompetitionLogo, " +
                    "logoRatio=$logoRatio, " +
                    "opponent1Id=$opponent1Id, " +
                    "opponent1DisplayImage=$opponent1DisplayImage, " +
                    "opponent2Id=$opponent2Id, " +
                    "opponent2DisplayImage=$opponent2DisplayImage, " +
                    "homeLogoUrl=$homeLogoUrl, " +
                    "awayLogoUrl=$awayLogoUrl, " +
                    "competitionLogoUrl=$competitionLogoUrl)"
        }
    }
}
