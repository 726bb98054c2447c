/*
 * Turns a clicked event id into ClickOnEmptyMarket and sends it to the callback.
 */
package com.jaldavex.offer.popular.ui

internal class EmptyMarketClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function1<Long, Unit> {
  override operator fun invoke(eventId: Long) = onAction(ClickOnEmptyMarket(eventId))
}
