/*
 * Builds a ClickOnOddsEvent from a tapped selection id and the coin's screen offset, taking the
 * event id from the bound item.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair
import offer.banner.ui.OfferBannerState

internal class OddsEventClick(
  private val onAction: (PopularBetsAction) -> Unit,
  private val item: OfferBannerState,
) : Function2<Long, androidx.compose.ui.unit.IntOffset, Unit> {
  /**
   * The bound item must be an EventState, because the cast runs on every click; the event id is
   * read from its view state then, not at construction.
   */
  override operator fun invoke(
    smartBoostId: Long,
    coinLocation: androidx.compose.ui.unit.IntOffset,
  ) = onAction(
    ClickOnOddsEvent(
      eventId = (item as OfferBannerState.EventState).viewState.eventId,
      selectionId = smartBoostId,
      coinLocation = coinLocation.toPair(),
    ),
  )
}
