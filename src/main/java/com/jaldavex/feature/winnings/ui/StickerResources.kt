package com.jaldavex.feature.winnings.ui

/**
 * Texts and icons of the winnings sticker screen: the share chooser title, the toast shown when
 * the screen is dismissed, the title used when the winnings carry none, and one icon per tap count.
 */
object StickerResources {
    val shareChooserTitle: Int = R.string.winnings_share_chooser_title
    val toastMessage: Int = R.string.winnings_dismiss_toast
    val defaultTitle: Int = R.string.winnings_default_title
    val oneTapIcon: Int = R.drawable.winnings_one_tap
    val twoTapIcon: Int = R.drawable.winnings_two_taps
    val threeTapIcon: Int = R.drawable.winnings_three_taps
    val fourTapIcon: Int = R.drawable.winnings_four_taps
}
