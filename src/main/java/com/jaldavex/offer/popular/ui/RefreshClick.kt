/*
 * A no-argument click that sends PopularBetsAction.Refresh to the callback.
 */
package com.jaldavex.offer.popular.ui

internal class RefreshClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(PopularBetsAction.Refresh)
}
