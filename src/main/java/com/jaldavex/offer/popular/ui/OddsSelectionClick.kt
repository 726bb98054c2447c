/*
 * Turns an odds tap into a ClickOnOddsSelection, passing the tapped id as the selection id and the
 * coin's offset converted with toPair.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair

internal class OddsSelectionClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function2<Long, androidx.compose.ui.unit.IntOffset, Unit> {
  override operator fun invoke(
    smartBoostId: Long,
    coinLocation: androidx.compose.ui.unit.IntOffset,
  ) = onAction(
    ClickOnOddsSelection(
      selectionId = smartBoostId,
      coinLocation = coinLocation.toPair(),
    ),
  )
}
