/*
 * A no-argument click that passes ClickOnTlsBanner to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class TlsBannerClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onAction(ClickOnTlsBanner)
}
