/*
 * Turns a Winnings domain object into the full winnings screen state. The title is derived once
 * and reused. Pages are one Boom sticker followed by one Bet page per bet, and each page gets a
 * share image. The crack screen picks its animations and icons by tap count from two fixed
 * companion lists.
 */
package com.jaldavex.feature.winnings.ui

import app.bet.report.BetItem
import image.PlaceholderBitmapHolder
import com.jaldavex.feature.winnings.ui.boom.BoomMode
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackLottie
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreenViewState
import com.jaldavex.feature.winnings.ui.share.WinningsShareImageViewState
import io.UserItemUiState
import winnings.domain.Winnings
import app.evtavio.viewstate.MyBetsBetConverter
import state.StringResource

class WinningsStateMapper(
    private val betConverter: MyBetsBetConverter,
    private val bitmapCreator: PlaceholderBitmapHolder,
) {
    /**
     * When isTapToCrackAutomatic is true, only one tap is required and the tap tooltip and
     * additional information are hidden.
     */
    fun createScreenState(
        winnings: Winnings,
        isTapToCrackAutomatic: Boolean,
    ): WinningsViewState {
        val title = winnings.getStickerTitle()
        // The same title feeds the sticker page and the capturable Boom item, so both always show
        // the same title.
        val pages = winnings.createPages(title)
        // The page count and share images both follow pages.size. For example, three bets give
        // four pages and share images 0 to 3.
        return WinningsViewState(
            crackScreenViewState = winnings.createCrackScreenViewState(isTapToCrackAutomatic),
            pageViewStates = pages,
            pageCount = pages.size,
            capturablePageViewState =
                WinningsCapturablePage(
                    winnings.createRecordingBoomItem(title),
                    pages.size,
                    0,
                ),
            shareImageViewStates =
                pages.mapIndexed { index, _ ->
                    createShareImageViewState(index)
                },
        )
    }

    /**
     * The sticker page always comes first, so a Winnings with no bets still yields one page.
     */
    private fun Winnings.createPages(title: StringResource): List<WinningsItem> {
        val stickerItem = createBoomItem(title)

        val betItems =
            bets.map {
                WinningsItem.Bet(
                    identifier = it.getKey(),
                    viewState = betConverter.toViewState(it, UserItemUiState(it.hasFewSelections), true),
                )
            }
        return listOf(stickerItem) + betItems
    }

    // True for multiple and system bets with at most four selections.
    private val BetItem.hasFewSelections: Boolean
        get() =
            (this is BetItem.MultipleBet && selections.size <= 4) ||
                (this is BetItem.SystemBet && selections.size <= 4)

    /**
     * Missing apparition or loop URLs become empty strings, so the list always has two entries,
     * apparition first.
     */
    private fun Winnings.createBoomItem(title: StringResource): WinningsItem.Boom =
        WinningsItem.Boom(
            identifier = "boom_screen",
            animationType = BoomMode.NONE,
            boomTextLottie = WinningsDefaults.winningsBoomLottieTextStickerRes,
            stickerLottieUrls =
                listOf(
                    apparitionUrl ?: "",
                    loopUrl ?: "",
                ),
            title = title,
            totalWinnings = totalWinnings,
            totalWinningsAnimationDurationMillis = getTotalWinningsAnimationDuration(totalWinnings),
            isBottomInformationVisible = false,
        )

    /**
     * This capturable variant uses the static image URL instead of Lottie URLs, has no count-up
     * duration and keeps the bottom information visible.
     */
    private fun Winnings.createRecordingBoomItem(title: StringResource): WinningsItem.Boom =
        WinningsItem.Boom(
            identifier = "boom_screen",
            animationType = BoomMode.NONE,
            boomTextLottie = WinningsDefaults.winningsBoomLottieTextRes,
            stickerLottieUrls = emptyList(),
            stickerImageUrl = imageUrl,
            title = title,
            totalWinnings = totalWinnings,
            totalWinningsAnimationDurationMillis = 0,
            isBottomInformationVisible = true,
        )

    /**
     * Ranges include their lower bound: 75.0 gives 2000 and 1000.0 gives 3000. Negative totals hit
     * the first branch, and NaN fails every comparison, so it reaches the else branch.
     */
    private fun getTotalWinningsAnimationDuration(totalWinnings: Double): Int =
        when {
            totalWinnings < 10.0 -> 1000
            totalWinnings >= 10.0 && totalWinnings < 50.0 -> 1500
            totalWinnings >= 50.0 && totalWinnings < 100.0 -> 2000
            totalWinnings >= 100.0 && totalWinnings < 200.0 -> 2300
            totalWinnings >= 200.0 && totalWinnings < 1000.0 -> 2600
            else -> 3000
        }

    /**
     * Every share image starts loading with the holder's bitmap and is keyed by page position,
     * e.g. share_screen_image_0 for the sticker.
     */
    private fun createShareImageViewState(position: Int): WinningsShareImageViewState =
        WinningsShareImageViewState(
            identifier = "share_screen_image_$position",
            isLoading = true,
            bitmap = bitmapCreator.bitmap,
        )

    /**
     * Non-null confetti text is used as raw text; otherwise the default sticker title resource is
     * used.
     */
    private fun Winnings.getStickerTitle(): StringResource =
        confettiText?.toRawStringResource() ?: StringResource.Singular(StickerResources.defaultTitle)

    private fun Winnings.createCrackScreenViewState(
        isTapToCrackAutomatic: Boolean,
    ): WinningsCrackScreenViewState {
        val totalTapCount =
            if (isTapToCrackAutomatic) {
                1
            } else {
                // The count is clamped to the number of crack animations: 7 becomes 4, and both 0
                // and null become 1.
                tapNumber?.coerceIn(1, CRACK_ITEMS.size) ?: 1
            }
        // Excluded animations are removed before taking the first totalTapCount. With 2 taps, the
        // three-tap entry is dropped, leaving the one-tap and two-tap animations.
        val crackLottieResIds =
            CRACK_ITEMS
                .filterNot { it.excludedTapCounts.contains(totalTapCount) }
                .map { it.resIdentifier }
        // Icons come from the list's end, so 2 taps gives the three-tap and four-tap icons.
        val tooltipDrawableResIds = ICON_IDS.takeLast(totalTapCount)
        return WinningsCrackScreenViewState(
            requiredTapCount = totalTapCount,
            crackLottieResIds = crackLottieResIds.take(totalTapCount),
            tapTooltipResIds = tooltipDrawableResIds,
            isTapToCrackAutomatic = isTapToCrackAutomatic,
            isTapTooltipVisible = isTapToCrackAutomatic.not(),
            isAdditionalInformationVisible = isTapToCrackAutomatic.not(),
        )
    }

    private fun String.toRawStringResource(): StringResource = StringResource.Raw(this)

    private companion object {
        // Order matters because the first entries are taken after filtering, and the list size
        // caps the tap count.
        private val CRACK_ITEMS =
            listOf(
                WinningsCrackLottie(WinningsDefaults.winningsBlueLotteOneClickRes),
                WinningsCrackLottie(
                    WinningsDefaults.winningsBlueLotteTwoTapLotRes,
                ),
                WinningsCrackLottie(
                    WinningsDefaults.winningsBlueLotteThreeTapsLotRes,
                    excludedTapCounts = listOf(2),
                ),
                WinningsCrackLottie(WinningsDefaults.winningsBlueLotteFourTapLotRes),
            )
        // There is one icon per possible tap count, so takeLast never runs short after clamping.
        private val ICON_IDS =
            listOf(
                StickerResources.oneTapIcon,
                StickerResources.twoTapIcon,
                StickerResources.threeTapIcon,
                StickerResources.fourTapIcon,
            )
    }
}
