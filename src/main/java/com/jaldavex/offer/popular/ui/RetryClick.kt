/*
 * A no-argument click that passes RetryAction to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class RetryClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(RetryAction)
}
