/*
 * A no-argument click that passes CloseAction to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class CloseClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(CloseAction)
}
