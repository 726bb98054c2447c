/*
 * A no-argument click that passes ScrollAction to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class ScrollClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(ScrollAction)
}
