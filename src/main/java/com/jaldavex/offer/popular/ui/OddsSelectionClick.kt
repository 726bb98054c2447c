package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair

/**
 * Turns an odds tap into ClickOnOddsSelection, passing coinLocation through toPair first.
 */
internal class OddsSelectionClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function2<Long, i1.n_2, Unit> {
  override operator fun invoke(
    smartBoostId: Long,
    coinLocation: i1.n_2,
  ) = onAction(
    ClickOnOddsSelection(
      selectionId = smartBoostId,
      coinLocation = coinLocation.toPair(),
    ),
  )
}
