/*
 * Wraps an event id and a SurfaceView into a FocusOnStream action and sends it to the callback.
 */
package com.jaldavex.offer.popular.ui

import android.view.SurfaceView

internal class StreamFocus(
  private val onAction: (PopularBetsAction) -> Unit,
) : Function2<Long, SurfaceView, Unit> {
  override fun invoke(eventId: Long, surfaceView: SurfaceView) = onAction(
    PopularBetsAction.FocusOnStream(
      eventId = eventId,
      surfaceView = surfaceView,
    ),
  )
}
