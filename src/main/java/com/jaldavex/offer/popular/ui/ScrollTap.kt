/*
 * Wraps the callback so that each invocation sends ScrollAction to it.
 */
package com.jaldavex.offer.popular.ui

internal class ScrollTap(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(ScrollAction)
}
