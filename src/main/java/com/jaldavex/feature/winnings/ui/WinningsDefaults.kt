package com.jaldavex.feature.winnings.ui

/**
 * Lottie (raw) resources of the winnings screens: the boom text, the four crack steps of the
 * tap-to-crack screen and the winnings banner.
 */
object WinningsDefaults {
    val winningsBoomLottieTextRes: Int = R.raw.winnings_boom_text
    val winningsBoomLottieTextStickerRes: Int = R.raw.winnings_boom_text_sticker
    val winningsBlueLotteOneClickRes: Int = R.raw.winnings_crack_one_tap
    val winningsBlueLotteTwoTapLotRes: Int = R.raw.winnings_crack_two_taps
    val winningsBlueLotteThreeTapsLotRes: Int = R.raw.winnings_crack_three_taps
    val winningsBlueLotteFourTapLotRes: Int = R.raw.winnings_crack_four_taps
    val bannerAnimationRes: Int = R.raw.winnings_banner_animation
}
