package com.jaldavex.tactics.buttons

/**
 * The icon button sizes, ButtonSize2, under the name some screens use.
 */
typealias IconButtonSize = ButtonSize2
