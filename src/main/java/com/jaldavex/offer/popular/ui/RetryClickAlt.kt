/*
 * Wraps the callback so that each invocation sends RetryAction to it.
 */
package com.jaldavex.offer.popular.ui

internal class RetryClickAlt(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(RetryAction)
}
