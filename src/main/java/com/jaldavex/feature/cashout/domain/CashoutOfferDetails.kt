/*
 * Describes the bet behind a cashout as a single or a multiple, both Parcelable and both exposing
 * the live flag and the stake.
 */
package com.jaldavex.feature.cashout.domain

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class CashoutOfferDetails : Parcelable {

    abstract val isLive : Boolean
    abstract val betStake : BigDecimal

    @Parcelize
    data class Single(
        val sportLabel: String,
        override val isLive: Boolean,
        override val betStake: BigDecimal,
        val betOdds: BigDecimal,
        val selectionsSize: Int = 1
    ) : CashoutOfferDetails(), Parcelable

    /**
     * Unlike Single, the sport label may be null and the selection count has no default.
     */
    @Parcelize
    data class Multiple(
        val sportLabel: String?,
        val selectionsSize: Int,
        override val isLive: Boolean,
        override val betStake: BigDecimal,
        val betOdds: BigDecimal
    ) : CashoutOfferDetails(), Parcelable
}
