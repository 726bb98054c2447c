/*
 * Sends a MessageAckAction carrying the acknowledged message identifier to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class MessageAckClick(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function1<String, Unit> {
  override operator fun invoke(messageIdentifier: String) = onAction(
    MessageAckAction(messageIdentifier),
  )
}
