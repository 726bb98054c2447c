/*
 * Turns a clicked event id into a ClickOnCard action for the callback.
 */
package com.jaldavex.offer.popular.ui

internal class CardClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function1<Long, Unit> {
  override operator fun invoke(eventId: Long) = onAction(PopularBetsAction.ClickOnCard(eventId))
}
