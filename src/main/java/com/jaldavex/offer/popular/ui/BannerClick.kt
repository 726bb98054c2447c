/*
 * Wraps the action callback as a no-argument click that sends BannerAction.
 */
package com.jaldavex.offer.popular.ui

internal class BannerClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(BannerAction)
}
