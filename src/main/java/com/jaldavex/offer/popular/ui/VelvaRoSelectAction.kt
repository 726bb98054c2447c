/*
 * Adapts a (String, IntOffset) odds callback into a ClickOnTopCombiOdds action. The offset is
 * turned into a pair with toPair, and invoke and onSelect behave the same.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair
import androidx.compose.ui.unit.IntOffset

internal class VelvaRoSelectAction(
    private val onAction: (PopularBetsAction) -> Unit
) : (String, IntOffset) -> Unit {

    override fun invoke(velvaRoId: String, position: IntOffset) =
        onSelect(velvaRoId, position)

    fun onSelect(velvaRoId: String, position: IntOffset) =
        onAction(ClickOnTopCombiOdds(velvaRoId, position.toPair()))
}
