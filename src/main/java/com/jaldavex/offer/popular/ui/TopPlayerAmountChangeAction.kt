/*
 * Adapts a (Long, IntOffset) callback into a ClickOnOddsSelectionLocation action. The offset is
 * turned into a pair with toPair, and invoke and amountChanged behave the same.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair
import androidx.compose.ui.unit.IntOffset

internal class TopPlayerAmountChangeAction(
    private val onAction: (PopularBetsAction) -> Unit
) : (Long, IntOffset) -> Unit {

    override fun invoke(id: Long, position: IntOffset) =
        amountChanged(id, position)

    fun amountChanged(id: Long, position: IntOffset) =
        onAction(ClickOnOddsSelectionLocation(id, position.toPair()))
}
