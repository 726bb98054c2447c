/*
 * Draws one leaderboard row in Jetpack Compose: an 80 dp rounded box tinted with the view state's
 * type colours. While the state is loading the box shows only a loader. Otherwise it shows a
 * horizontal row with the rank position, the player name over the points, and an information slot
 * chosen by the state's information variant. The position column stacks an optional up arrow,
 * either a looping Lottie cup or a text rank, and an optional down arrow. Both arrows go through
 * one shared helper, and gift clicks from the rewards slot are passed straight up through
 * onGiftClick, whose default ignores them.
 */
package com.jaldavex.feature.leaderboard.ui.list

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.core.challenge.ui.loader.ChallengeLoader
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewards
import com.jaldavex.feature.leaderboard.ui.R
import com.jaldavex.sdk.extension.ensureNotNull
import theme.IconSize
import designsystem.Radius
import theme.Spacing
import app.ui.colors.Typography
import resources.stringResourceStateWithPreview

@Composable
fun LeaderboardRankComponent(
    viewState: LeaderboardRankViewState,
    modifier: Modifier = Modifier,
    onGiftClick: (rewardUid: String, granularityTypeCode: String) -> Unit = { _, _ -> },
) {
    // The caller's modifier comes first, then the fixed size. The clip comes before the background
    // so the tint follows the rounded corners; swapping the two would paint square corners outside
    // the clip.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(80.dp)
                .clip(RoundedCornerShape(Radius.Large.dp))
                .background(viewState.specs.type.backgroundColor),
    ) {
        // The loader replaces the whole row, so no text, position or information state is read
        // while loading.
        if (viewState.isLoading) {
            ChallengeLoader(modifier = Modifier.fillMaxSize())
        } else {
            Row(
                modifier = Modifier.fillMaxSize()
                    .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Xxsmall.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
            ) {
                // The position column has a fixed width and no weight. The Row measures it first,
                // and the weighted children share whatever width is left.
                LeaderboardRankPosition(
                    viewState = viewState,
                )

                // Weights split only the width left after the unweighted children. With a Label,
                // this column gets 0.3 / (0.3 + 0.7) = 30% and the label gets 70%. With Rewards or
                // InformationNone it is the only weighted child, so it takes all of the remaining
                // width.
                Column(modifier = Modifier.weight(0.3f)) {
                    Text(
                        text = viewState.playerName,
                        style = Typography.title16Semibold(),
                        color = viewState.specs.type.foregroundColorPrimary,
                        modifier = Modifier.withTestTag(TAG_USERNAME),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Text(
                        text = stringResourceStateWithPreview(viewState.points, "123 points"),
                        color = viewState.specs.type.foregroundColorSecondary,
                        style = Typography.body14Medium(),
                        modifier = Modifier.withTestTag(TAG_POINTS)
                    )
                }

                when (val informationViewState = viewState.informationViewState) {
                    is LeaderboardInformationViewState.InformationNone -> {
                        ensureNotNull()
                    }

                    is LeaderboardInformationViewState.Label -> {
                        // The text is centred and ellipsized after three lines so that long
                        // messages keep the row at its fixed 80 dp height.
                        Text(
                            text = stringResourceStateWithPreview(informationViewState.text, "Still 12 places to go to get a reward !"),
                            color = viewState.specs.type.foregroundColorPrimary,
                            style = Typography.body14Medium(),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(0.7f).withTestTag(TAG_INFORMATION)
                        )
                    }

                    is LeaderboardInformationViewState.Rewards -> {
                        // The rewards widget has no weight, so it keeps its own measured width.
                        // onGiftClick is forwarded unchanged and receives the reward uid and the
                        // granularity type code.
                        LeaderboardRewards(
                            viewState = informationViewState.value,
                            textColor = viewState.specs.type.foregroundColorPrimary,
                            onGiftClick = onGiftClick,
                            modifier = Modifier.withTestTag(TAG_REWARD)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LeaderboardRankPosition(
    viewState: LeaderboardRankViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(32.dp)
            .fillMaxHeight()
            .withTestTag(TAG_POSITION),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both arrows share this size, so a hidden arrow's spacer takes the same space as a
        // visible one and the rank does not shift vertically.
        val iconModifier = Modifier.size(IconSize.Medium.dp)
        val positionViewState = viewState.positionViewState

        LeaderboardRankPositionIconUp(isVisible = positionViewState.isUpArrowVisible, modifier = iconModifier)

        when(positionViewState) {
            is LeaderboardPositionViewState.Cup -> {
                // The composition is loaded from the cup's raw resource. It is null until loading
                // finishes, and during that time LottieAnimation draws nothing.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(positionViewState.cupResId)
                )

                // The cup loops forever, and restartOnPlay makes it start again from the beginning
                // whenever playing resumes.
                val iconProgression by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever,
                )

                // The 32 dp size matches the column width. Crop fills that square and trims any
                // overflow of the animation.
                LottieAnimation(
                    composition = composition,
                    progress = { iconProgression },
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop
                )
            }
            is LeaderboardPositionViewState.Label -> {
                // The rank text is kept to one line. Caption's font size is passed as the lower
                // bound for how small the heading style may be set.
                AutoResizeText(
                    text = AnnotatedString(positionViewState.text),
                    maxLines = 1,
                    color = viewState.specs.type.foregroundColorPrimary,
                    style = Typography.heading(),
                    minFontSize = Typography.caption().fontSize,
                )
            }
        }

        LeaderboardRankPositionIconDown(isVisible = positionViewState.isDownArrowVisible, modifier = iconModifier)
    }
}

/**
 * Plays a looping Lottie animation from a raw resource when visible, and otherwise takes up the
 * same slot with an empty spacer.
 */
@Composable
private fun LeaderboardRankPositionIcon(
    isVisible: Boolean,
    @RawRes animationRes: Int,
    modifier: Modifier = Modifier
) {
    // The Lottie calls sit inside this branch, so a hidden arrow neither loads nor animates its
    // composition.
    if (isVisible) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(animationRes)
        )

        // Unlike the cup, no restartOnPlay argument is given here, so the library default applies.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    } else {
        // The spacer reuses the caller's modifier, which keeps the icon's size while drawing
        // nothing.
        Spacer(modifier = modifier)
    }
}

/**
 * Fixes the down-arrow animation resource and leaves visibility and size to the caller.
 */
@Composable
fun LeaderboardRankPositionIconDown(isVisible: Boolean, modifier: Modifier = Modifier) {
    LeaderboardRankPositionIcon(
        isVisible = isVisible,
        animationRes = R.raw.ic_leaderboard_rank_position_down,
        modifier = modifier
    )
}

/**
 * Fixes the up-arrow animation resource and leaves visibility and size to the caller.
 */
@Composable
fun LeaderboardRankPositionIconUp(isVisible: Boolean, modifier: Modifier = Modifier) {
    LeaderboardRankPositionIcon(
        isVisible = isVisible,
        animationRes = R.raw.ic_leaderboard_rank_position_up,
        modifier = modifier
    )
}

/**
 * These tags are attached through withTestTag to the position column, name, points, label and
 * rewards so that each one can be found on its own.
 */
private const val TAG_POSITION = "LeaderboardRankingComponentPosition"
private const val TAG_USERNAME = "LeaderboardRankingComponentUsername"
private const val TAG_POINTS = "LeaderboardRankingComponentPoints"
private const val TAG_INFORMATION = "LeaderboardRankingComponentInformation"
private const val TAG_REWARD = "LeaderboardRankingComponentReward"
