/*
 * Immutable flags for which streaming controls and views are shown, with close and volume shown by
 * default and a default mute icon.
 */
package com.jaldavex.streaming.ui

import config.ResourceIds

data class StreamingViewState(
  val showRefreshCta: Boolean = false,
  val showProgress: Boolean = false,
  val surfaceViewVisible: Boolean = false,
  val webViewVisible: Boolean = false,
  val showFullscreenCta: Boolean = false,
  val showPipCta: Boolean = false,
  val showCloseCta: Boolean = true,
  val showVolume: Boolean = true,
  val muteDrawableRes: Int = ResourceIds.muteDrawable
)
