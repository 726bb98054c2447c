/*
 * A (BalanceType, Offset) -> Unit callback that discards both arguments and does nothing.
 */
package com.jaldavex.toolbar

import androidx.compose.ui.geometry.Offset

private object BalanceOffsetIgnoringListener : (BalanceType, Offset) -> Unit {

    override fun invoke(balanceType: BalanceType, offset: Offset) = Unit
}
