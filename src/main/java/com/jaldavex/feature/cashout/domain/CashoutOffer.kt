/*
 * Models a bet's cashout offer as valid (with an amount and a bonus-cancel flag), suspended or
 * ended, each of them Parcelable.
 */
package com.jaldavex.feature.cashout.domain

import android.os.Parcelable
import com.jaldavex.core.paging.PageKeyProvider
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class CashoutOffer : PageKeyProvider, Parcelable {

    /**
     * The paging key is the bet id, so any two offers for the same bet share one key.
     */
    override fun getKey(): String = betId

    @Parcelize
    data class Valid(
        override val betId: String,
        val amount: BigDecimal,
        val cancelBonus: Boolean
    ) : CashoutOffer()

    @Parcelize
    data class Suspended(override val betId: String) : CashoutOffer()

    @Parcelize
    data class Ended(override val betId: String) : CashoutOffer()

    abstract val betId: String
}
