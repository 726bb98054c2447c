package com.jaldavex.tactics.buttons

/**
 * What an icon button draws: the icon, its colour type and its size. Type and size default to the
 * first entries, as IconButtonView's attributes do.
 */
data class ButtonConfig(
    val icon: Int,
    val type: IconButtonType = IconButtonType.PRIMARY,
    val size: ButtonSize2 = ButtonSize2.XSMALL,
)
