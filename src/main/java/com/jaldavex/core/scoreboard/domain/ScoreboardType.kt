/*
 * Models the scoreboard variants a match can show as a sealed hierarchy, and moves each of them
 * through an Android Parcel by hand. Each subclass overrides only the base properties it carries,
 * so the others read as null through the base defaults. Every subclass pairs a writeToParcel with
 * a CREATOR whose createFromParcel reads the same values in the same order. The stream holds no
 * tags or field names, so any change to one side must be mirrored on the other, or later reads
 * pull the wrong bytes. Nullable values are preceded by an int flag, lists by their size, and
 * enums travel as their constant names.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import app.match.Contestant2
import app.match.ScoreOutcome

/**
 * The base declares no CREATOR of its own; each concrete subclass supplies one. A parcel written
 * with writeParcelable records the subclass name, which picks that CREATOR. Callers can read the
 * five shared properties on any variant without a type check.
 */
sealed class ScoreboardType : Parcelable {

    /**
     * Null unless a subclass overrides it; every subclass except NoScore carries a score.
     */
    open val currentScore: Score? = null

    /**
     * Overridden by SetsScore, LegsScore and AmericanScore; GlobalScore, Other and NoScore leave
     * it null.
     */
    open val currentPeriod: Period? = null

    /**
     * Only GlobalScore overrides this, so every other variant reports null.
     */
    open val action: ScoreboardAction? = null

    /**
     * Null means no list was given, which the parcel format keeps apart from an empty list.
     */
    open val endedPeriod: List<Period>? = null

    /**
     * Overridden only by SetsScore. It has three states: null means the value is unknown rather
     * than false.
     */
    open val isRestricted: Boolean? = null

    /**
     * A singleton variant with no data; every read returns the same instance.
     */
    data object NoScore : ScoreboardType() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoScore> = object : Parcelable.Creator<NoScore> {

            override fun createFromParcel(parcel: Parcel): NoScore {
                // Consumes the single marker int that writeToParcel writes, so the parcel position
                // stays aligned for whatever follows; the value itself is ignored.
                parcel.readInt()
                return NoScore
            }

            override fun newArray(size: Int): Array<NoScore?> {
                // Required by the Creator contract for typed arrays; every slot starts as null.
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero, since no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder so the variant occupies one int in the stream; without it,
            // createFromParcel would consume the next value in the parcel.
            out.writeInt(1)
        }
    }

    /**
     * Variant that carries only a score, which may be absent.
     */
    data class Other(
        override val currentScore: Score? = null
    ) : ScoreboardType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {

                override fun createFromParcel(parcel: Parcel): Other {
                    return with(parcel) {
                        // Any nonzero flag counts as present, matching the 1 written below; 0
                        // means null and no Score bytes follow.
                        val score = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }

                        Other(score)
                    }
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Layout is either flag 0 alone for a null score, or flag 1 followed by the Score's own
         * bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                if (currentScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentScore.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Set-based variant that also records which contestant is serving and whether the board is
     * restricted.
     */
    data class SetsScore(
        override val currentScore: Score?,
        override val currentPeriod: Period?,
        override val endedPeriod: List<Period>?,
        val server: Contestant2,
        override val isRestricted: Boolean?,
    ) : ScoreboardType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SetsScore> = object : Parcelable.Creator<SetsScore> {

                // Reads fields in exactly the order writeToParcel writes them: score, current
                // period, ended periods, server, restricted.
                override fun createFromParcel(parcel: Parcel): SetsScore {
                    return with(parcel) {
                        val score = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val period = if (readInt() != 0) {
                            Period.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        // Ended periods use a flag and then a count. For two periods the stream
                        // holds 1, 2 and then the two Periods; for an empty list it holds 1, 0,
                        // which reads back as an empty list rather than null.
                        val endedPeriods = if (readInt() != 0) {
                            val size = readInt()
                            val endedPeriodsTmp = ArrayList<Period>(size)
                            repeat(size) {
                                endedPeriodsTmp.add(Period.CREATOR.createFromParcel(this))
                            }
                            endedPeriodsTmp
                        } else {
                            null
                        }
                        // The server travels as its enum constant name. A null string fails at the
                        // !!, and a name that matches no Contestant2 constant makes valueOf throw,
                        // so both sides need the same constants.
                        val server = Contestant2.valueOf(readString()!!)
                        // Two ints encode the tri-state flag: 0 alone gives null, 1 then 0 gives
                        // false, and 1 then 1 gives true.
                        val restricted = if (readInt() != 0) {
                            readInt() != 0
                        } else {
                            null
                        }
                        SetsScore(
                            currentScore = score,
                            currentPeriod = period,
                            endedPeriod = endedPeriods,
                            server = server,
                            isRestricted = restricted,
                        )
                    }
                }

                override fun newArray(size: Int): Array<SetsScore?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Each nullable field is written as a 0 flag alone, or as a 1 flag followed by its data;
         * the server name sits between the period list and the restricted flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                if (currentScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentScore.writeToParcel(this, flags)
                }
                if (currentPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentPeriod.writeToParcel(this, flags)
                }
                if (endedPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(endedPeriod.size)
                    // Each Period writes its own bytes back to back; the count written just before
                    // tells the reader how many to take.
                    endedPeriod.forEach { it.writeToParcel(this, flags) }
                }
                writeString(server.name)
                if (isRestricted == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Reached only when isRestricted is non-null, so the Boolean smart-casts here,
                    // with true mapped to 1 and false to 0.
                    writeInt(if (isRestricted) 1 else 0)
                }
            }
        }
    }

    /**
     * Holds the same three fields as AmericanScore in the same layout, but keeps its own type and
     * CREATOR.
     */
    data class LegsScore(
        override val currentScore: Score?,
        override val currentPeriod: Period?,
        override val endedPeriod: List<Period>?,
    ) : ScoreboardType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LegsScore> = object : Parcelable.Creator<LegsScore> {

                // Mirrors writeToParcel: score with its flag, period with its flag, then ended
                // periods as flag, count and elements.
                override fun createFromParcel(parcel: Parcel): LegsScore {
                    return with(parcel) {
                        val score = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val period = if (readInt() != 0) {
                            Period.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val endedPeriods = if (readInt() != 0) {
                            val size = readInt()
                            val endedPeriodsTmp = ArrayList<Period>(size)
                            repeat(size) {
                                endedPeriodsTmp.add(Period.CREATOR.createFromParcel(this))
                            }
                            endedPeriodsTmp
                        } else {
                            null
                        }
                        LegsScore(
                            currentScore = score,
                            currentPeriod = period,
                            endedPeriod = endedPeriods,
                        )
                    }
                }

                override fun newArray(size: Int): Array<LegsScore?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the same three sections that createFromParcel above reads, in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                if (currentScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentScore.writeToParcel(this, flags)
                }
                if (currentPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentPeriod.writeToParcel(this, flags)
                }
                if (endedPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(endedPeriod.size)
                    endedPeriod.forEach { it.writeToParcel(this, flags) }
                }
            }
        }
    }

    /**
     * Variant with per-side cards, goal scorers and penalty kicks, plus an action. It has no
     * current period, so currentPeriod stays null from the base.
     */
    data class GlobalScore(
        override val currentScore: Score?,
        override val endedPeriod: List<Period>?,
        val opponent1Cards: ScoreboardTeamCard?,
        val opponent2Cards: ScoreboardTeamCard?,
        val opponent1GoalScorer: List<ScoreboardGoalScorer>,
        val opponent2GoalScorer: List<ScoreboardGoalScorer>,
        val penaltyScore: Score?,
        val opponent1PenaltyKicks: List<ScoreOutcome>,
        val opponent2PenaltyKicks: List<ScoreOutcome>,
        override val action: ScoreboardAction?,
    ) : ScoreboardType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GlobalScore> = object : Parcelable.Creator<GlobalScore> {
                // The read order must match writeToParcel field for field: score, ended periods,
                // both card sets, both scorer lists, penalty score, both kick lists, then the
                // action.
                override fun createFromParcel(parcel: Parcel): GlobalScore {
                    return with(parcel) {
                        val score = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val endedPeriods = if (readInt() != 0) {
                            val size = readInt()
                            val endedPeriodsTmp = ArrayList<Period>(size)
                            repeat(size) {
                                endedPeriodsTmp.add(Period.CREATOR.createFromParcel(this))
                            }
                            endedPeriodsTmp
                        } else {
                            null
                        }
                        val opponent1Cards = if (readInt() != 0) {
                            ScoreboardTeamCard.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val opponent2Cards = if (readInt() != 0) {
                            ScoreboardTeamCard.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        // The scorer lists are non-null, so they carry a count but no presence
                        // flag; a count of 0 yields an empty list.
                        val opponent1GoalScorer = mutableListOf<ScoreboardGoalScorer>().apply {
                            repeat(readInt()) {
                                // Inside apply, this refers to the list being filled, so the label
                                // points back to the Parcel from with.
                                add(ScoreboardGoalScorer.CREATOR.createFromParcel(this@with))
                            }
                        }
                        val opponent2GoalScorer = mutableListOf<ScoreboardGoalScorer>().apply {
                            repeat(readInt()) {
                                add(ScoreboardGoalScorer.CREATOR.createFromParcel(this@with))
                            }
                        }
                        val penaltyScore = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val opponent1PenaltyKicks = mutableListOf<ScoreOutcome>().apply {
                            repeat(readInt()) {
                                // Kick outcomes are stored one name string per kick, in list
                                // order; a missing or unknown name throws here.
                                add(ScoreOutcome.valueOf(readString()!!))
                            }
                        }
                        val opponent2PenaltyKicks = mutableListOf<ScoreOutcome>().apply {
                            repeat(readInt()) {
                                add(ScoreOutcome.valueOf(readString()!!))
                            }
                        }
                        // writeParcelable below records the concrete class name first, and
                        // GlobalScore's class loader is used to resolve it; a null action written
                        // there comes back as null.
                        val action = readParcelable<ScoreboardAction>(GlobalScore::class.java.classLoader)
                        GlobalScore(
                            currentScore = score,
                            endedPeriod = endedPeriods,
                            opponent1Cards = opponent1Cards,
                            opponent2Cards = opponent2Cards,
                            opponent1GoalScorer = opponent1GoalScorer,
                            opponent2GoalScorer = opponent2GoalScorer,
                            penaltyScore = penaltyScore,
                            opponent1PenaltyKicks = opponent1PenaltyKicks,
                            opponent2PenaltyKicks = opponent2PenaltyKicks,
                            action = action,
                        )
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<GlobalScore>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                if (currentScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentScore.writeToParcel(this, flags)
                }
                if (endedPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(endedPeriod.size)
                    endedPeriod.forEach { it.writeToParcel(this, flags) }
                }
                // Card sets are nullable and use the usual presence flag, unlike the scorer and
                // kick lists that follow.
                if (opponent1Cards == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    opponent1Cards.writeToParcel(this, flags)
                }
                if (opponent2Cards == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    opponent2Cards.writeToParcel(this, flags)
                }
                // These lists are non-null, so only the size precedes the elements. For example,
                // two scorers give 2 followed by two ScoreboardGoalScorer records.
                writeInt(opponent1GoalScorer.size)
                opponent1GoalScorer.forEach { it.writeToParcel(this, flags) }
                writeInt(opponent2GoalScorer.size)
                opponent2GoalScorer.forEach { it.writeToParcel(this, flags) }
                if (penaltyScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    penaltyScore.writeToParcel(this, flags)
                }
                writeInt(opponent1PenaltyKicks.size)
                // Writes each outcome's constant name; the reader rebuilds each one with
                // ScoreOutcome.valueOf.
                opponent1PenaltyKicks.forEach { writeString(it.name) }
                writeInt(opponent2PenaltyKicks.size)
                opponent2PenaltyKicks.forEach { writeString(it.name) }

                // Last in the stream. Unlike the other fields, it carries its own class name, so
                // the reader needs no separate flag.
                writeParcelable(action, flags)
            }
        }
    }

    /**
     * Holds score, current period and ended periods; its parcel layout is identical to
     * LegsScore's.
     */
    data class AmericanScore(
        override val currentScore: Score?,
        override val currentPeriod: Period?,
        override val endedPeriod: List<Period>?,
    ) : ScoreboardType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AmericanScore> = object : Parcelable.Creator<AmericanScore> {

                override fun createFromParcel(parcel: Parcel): AmericanScore {
                    return with(parcel) {
                        val score = if (readInt() != 0) {
                            Score.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val period = if (readInt() != 0) {
                            Period.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                        val endedPeriods = if (readInt() != 0) {
                            val size = readInt()
                            val endedPeriodsTmp = ArrayList<Period>(size)
                            repeat(size) {
                                endedPeriodsTmp.add(Period.CREATOR.createFromParcel(this))
                            }
                            endedPeriodsTmp
                        } else {
                            null
                        }
                        AmericanScore(
                            currentScore = score,
                            currentPeriod = period,
                            endedPeriod = endedPeriods,
                        )
                    }
                }

                override fun newArray(size: Int): Array<AmericanScore?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes three sections in order: score with its flag, period with its flag, then ended
         * periods as flag, count and elements.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                if (currentScore == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentScore.writeToParcel(this, flags)
                }
                if (currentPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentPeriod.writeToParcel(this, flags)
                }
                if (endedPeriod == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(endedPeriod.size)
                    endedPeriod.forEach { it.writeToParcel(this, flags) }
                }
            }
        }
    }
}
