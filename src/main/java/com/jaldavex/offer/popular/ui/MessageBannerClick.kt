/*
 * Forwards a message banner click as one ClickOnMessageBanner action, passing both the message
 * identifier and the deeplink string to the callback.
 */
package com.jaldavex.offer.popular.ui

internal class MessageBannerClick(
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
