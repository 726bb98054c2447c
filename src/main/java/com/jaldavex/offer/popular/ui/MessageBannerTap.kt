/*
 * Packs the message identifier and deeplink of a tapped message banner into a ClickOnMessageBanner
 * and sends it to the callback.
 */
package com.jaldavex.offer.popular.ui

internal class MessageBannerTap(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function2<String, String, Unit> {
  override operator fun invoke(
    messageIdentifier: String,
    deeplink: String,
  ) = onAction(
    ClickOnMessageBanner(
      messageIdentifier = messageIdentifier,
      deeplink = deeplink,
    ),
  )
}
