/*
 * Immutable orientation state whose defaults are portrait and not fullscreen.
 */
package com.jaldavex.streaming.orientation

public data class OrientationViewState(
    public val orientationMode: ScreenOrientation = ScreenOrientation.PORTRAIT,
    public val isFullscreen: Boolean = false
)
