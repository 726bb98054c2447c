package com.jaldavex.tactics.buttons

import androidx.annotation.DrawableRes

/**
 * What a button shows beside its text: nothing, or an icon (drawn by the Compose button and by
 * the view-based ButtonView).
 */
sealed class ButtonDecoration {
    object None : ButtonDecoration()

    data class Icon(@DrawableRes val iconRes: Int) : ButtonDecoration()
}
