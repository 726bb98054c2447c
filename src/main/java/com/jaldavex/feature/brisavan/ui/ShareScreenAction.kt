package com.jaldavex.feature.brisavan.ui

import android.graphics.Bitmap

/**
 * What the share screen sends to ShareViewModel.onViewAction.
 */
sealed class ShareScreenAction {
    /** The continue button: closes the screen. */
    object ContinueClicked : ShareScreenAction()

    /** The share button. */
    object Content : ShareScreenAction()

    /** The multiple bet's expand toggle. */
    object ContinueAction : ShareScreenAction()

    /** The screen captured while header and footer are hidden. */
    data class ShareImage(val bitmap: Bitmap) : ShareScreenAction()
}
