/*
 * Holds the toolbar's display settings, with a default for every field: the left button and logo
 * are shown, while the right button and balance are hidden. ZenvazaToolbar reads only the icon,
 * visibility, logoUrl and balance fields.
 */
package com.jaldavex.feature.zenvaza.ui.common.toolbar

import config.ResourceIds

data class ZenvazaToolbarViewState(
    val leftButtonIcon: Int = ResourceIds.defaultLeftButtonIcon,
    val isLeftButtonVisible: Boolean = true,
    val rightButtonIcon: Int = ResourceIds.defaultRightButtonIcon,
    val isRightButtonVisible: Boolean = false,
    val logoUrl: String = "",
    val isLogoVisible: Boolean = true,
    val balance: String = "",
    val isBalanceVisible: Boolean = false,
    val title: String = "",
    val titleResId: Int = 0,
    val logoRes: Int = 0,
    val isCollapsed: Boolean = false,
    val shouldShowHeaderTitle: Boolean = false,
)
