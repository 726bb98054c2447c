/*
 * Models the winnings screen's pages as two kinds, each keyed by an identifier: a Boom page for
 * the total-winnings animation and a Bet page wrapping one bet's view state.
 */
package com.jaldavex.feature.winnings.ui

import com.jaldavex.feature.winnings.ui.boom.BoomMode
import io.MyBetsItemViewState
import state.StringResource

sealed class WinningsItem(
    private val id: String,
) {
    abstract val identifier: String

    /**
     * Every field has a default, so callers set only the values that differ.
     */
    data class Boom(
        override val identifier: String = "",
        val animationType: BoomMode = BoomMode.NONE,
        val boomTextLottie: Int = WinningsDefaults.winningsBoomLottieTextRes,
        val stickerLottieUrls: List<String> = emptyList(),
        val stickerImageUrl: String? = null,
        val title: StringResource = StringResource.Raw(),
        val totalWinnings: Double = 0.0,
        val totalWinningsAnimationDurationMillis: Int = 1000,
        val isBottomInformationVisible: Boolean = true,
    ) : WinningsItem(identifier)

    data class Bet(
        override val identifier: String,
        val viewState: MyBetsItemViewState,
    ) : WinningsItem(identifier)
}
