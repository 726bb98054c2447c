package com.jaldavex.feature.winnings.ui

/**
 * Texts of the winnings sticker screen: the share chooser title, the toast shown when
 * the screen is dismissed, the title used when the winnings carry none, and one tap tooltip per tap count (the crack
 * screen shows them as text: takeLast(n) of the four, so one tap shows only the last).
 */
object StickerResources {
    val shareChooserTitle: Int = R.string.winnings_share_chooser_title
    val toastMessage: Int = R.string.winnings_dismiss_toast
    val defaultTitle: Int = R.string.winnings_default_title
    val oneTapIcon: Int = R.string.winnings_tap_tooltip_one
    val twoTapIcon: Int = R.string.winnings_tap_tooltip_two
    val threeTapIcon: Int = R.string.winnings_tap_tooltip_three
    val fourTapIcon: Int = R.string.winnings_tap_tooltip_four
}
