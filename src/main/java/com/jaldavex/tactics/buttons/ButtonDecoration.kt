package com.jaldavex.tactics.buttons

import androidx.annotation.DrawableRes

/**
 * What a button shows beside its text: nothing, or an icon. Icon is drawn by the Compose button,
 * Icon2 by the view-based ButtonView.
 */
sealed class ButtonDecoration {
    object None : ButtonDecoration()

    data class Icon(@DrawableRes val iconRes: Int) : ButtonDecoration()

    data class Icon2(@DrawableRes val icon: Int) : ButtonDecoration()
}
