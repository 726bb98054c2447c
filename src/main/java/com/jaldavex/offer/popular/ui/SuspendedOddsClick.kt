/*
 * A no-argument click that sends ClickOnSuspendedOdds to the callback.
 */
package com.jaldavex.offer.popular.ui

internal class SuspendedOddsClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override fun invoke() = onAction(PopularBetsAction.ClickOnSuspendedOdds)
}
