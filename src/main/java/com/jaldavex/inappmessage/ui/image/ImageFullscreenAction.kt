package com.jaldavex.inappmessage.ui.image

/**
 * What the user does on the image fullscreen message.
 */
internal sealed interface ImageFullscreenAction {
    object DismissModal : ImageFullscreenAction

    object CloseClick : ImageFullscreenAction

    object CtaClick : ImageFullscreenAction
}
