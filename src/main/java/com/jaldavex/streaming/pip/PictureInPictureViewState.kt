/*
 * Screen state for picture-in-picture, with loading shown until cleared.
 */
package com.jaldavex.streaming.pip

data class PictureInPictureViewState(
    val loadingVisible: Boolean = true
)
