/*
 * Wraps the message identifier in a MessageAckAction and hands it to the action callback.
 */
package com.jaldavex.offer.popular.ui

internal class MessageAckTap(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function1<String, Unit> {
  override operator fun invoke(messageIdentifier: String) = onAction(
    MessageAckAction(messageIdentifier),
  )
}
