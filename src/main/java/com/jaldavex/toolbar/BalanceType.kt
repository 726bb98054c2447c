/*
 * Enumerates the three balance kinds, made parcelable through the Parcelize plugin.
 */
package com.jaldavex.toolbar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BalanceType : Parcelable {
    MONEY,
    FREEBET,
    VIRTUAL_MONEY_CASINO
}
