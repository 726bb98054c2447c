package com.jaldavex.inappmessage.ui.image

import visibility.Visibility

/**
 * Only imageUrl is required. The CTA starts hidden and the error modal off.
 */
internal data class ImageFullscreenViewState(
    val imageUrl: String,
    val ctaViewState: Visibility = Visibility.Gone,
    val isErrorModalVisible: Boolean = false,
)
