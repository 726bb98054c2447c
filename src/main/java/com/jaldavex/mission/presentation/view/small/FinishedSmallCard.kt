/*
 * Draws a clickable card that stacks a cropped background image, a centered column of reward,
 * title and optional description, and a looping Lottie icon in the top-end corner. The Lottie
 * composition is loaded from a raw resource named by the view state. Its animated progress is held
 * as state and read by the animation each frame. The reward slot switches on the reward state's
 * subtype. Mission rewards are handed to the private helper below, which picks a freebet amount, a
 * fixed image or nothing.
 */
package com.jaldavex.mission.presentation.view.small

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.core.challenge.ui.amount.ChallengeAmountSize
import com.jaldavex.core.challenge.ui.amount.FreebetChallengeAmount
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewards
import com.jaldavex.mission.ui.FinishedSmallCardViewState
import com.jaldavex.mission.ui.reward.RewardViewState
import config.ResourceIds
import talsaria.RewardsState.LeaderboardRewardsState
import talsaria.RewardsState.MissionRewardsState
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import theme.cardBackground
import theme.cardContent

/**
 * A click reports the view state's concrete mission identifier, with a null identifier passed as
 * an empty string through orEmpty.
 */
@Composable
fun FinishedSmallCard(
    viewState: FinishedSmallCardViewState,
    modifier: Modifier = Modifier,
    onCardClicked: (concreteMissionId: String) -> Unit = {},
) {
    // The composition is loaded asynchronously from the raw resource and remembered per spec, so a
    // different resource identifier triggers a new load.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(viewState.iconAnimationResourceIdentifier),
    )
    // The animation loops forever, and restartOnPlay makes it start again from the beginning
    // whenever playback resumes.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
    )
    // Children draw in order, so the Lottie icon sits above the column, which sits above the
    // image. Height is width divided by 2.3716216, so a 351dp-wide card is about 148dp tall. Clip
    // comes before clickable and background so the ripple and fill both follow the rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.3716216f)
            .clip(RoundedCornerShape(Spacing.Large.size))
            .clickable { onCardClicked(viewState.concreteMissionIdentifier.orEmpty()) }
            .withTestTag("FinishedSmallCard")
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // Crop fills the whole card while keeping the image's aspect ratio and cuts off what
        // overflows; the null description marks it as decorative.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Content is pinned to the top with Medium top padding and Large side padding, and there
        // is no bottom padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = ExtendedSpacing.Medium.size)
                .padding(horizontal = ExtendedSpacing.Large.size),
        ) {
            // Leaderboard rewards use the shared leaderboard widget at MEDIUM freebet size, while
            // mission rewards go to FinishedSmallCardMissionReward.
            when (val reward = viewState.reward) {
                is LeaderboardRewardsState -> LeaderboardRewards(
                    viewState = reward.leaderboardRewards,
                    textColor = MaterialTheme.colors.cardContent(),
                    modifier = Modifier.withTestTag("FinishedSmallCardLeaderboardReward"),
                    freebetType = ChallengeAmountSize.MEDIUM,
                )

                is MissionRewardsState -> FinishedSmallCardMissionReward(reward)
            }
            // The title is limited to one line and ends in an ellipsis when too long.
            RichText(
                text = viewState.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.size)
                    .withTestTag("FinishedSmallCardTitle"),
                color = MaterialTheme.colors.cardContent(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.headline28Semibold(),
            )
            // The description is composed only when its visible flag is set, and then takes at
            // most two lines.
            if (viewState.description.visible) {
                RichText(
                    text = viewState.description.data,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxsmall.size)
                        .withTestTag("FinishedSmallCardDescription"),
                    color = MaterialTheme.colors.cardContent(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.body16Regular(),
                )
            }
        }

        // Progress is passed as a lambda, so the frame value is read when the animation draws
        // rather than when the card recomposes. The 52dp icon is inset by Medium from the top and
        // end edges.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = ExtendedSpacing.Medium.size,
                    end = ExtendedSpacing.Medium.size,
                )
                .size(52.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shows a freebet amount for Freebet rewards and a fixed 28dp gift-card image for Game rewards.
 * None emits nothing. The caller's modifier goes to whichever element is shown.
 */
@Composable
private fun FinishedSmallCardMissionReward(
    viewState: MissionRewardsState,
    modifier: Modifier = Modifier,
) = when (val reward = viewState.reward) {
    is RewardViewState.Freebet -> FreebetChallengeAmount(
        amount = reward.amount,
        type = ChallengeAmountSize.MEDIUM,
        modifier = modifier,
        color = MaterialTheme.colors.cardContent(),
    )

    is RewardViewState.Game -> {
        Image(
            painter = painterResource(id = ResourceIds.D_GIFTCARD_2_ILLU),
            contentDescription = null,
            modifier = modifier.size(28.dp),
        )
    }

    is RewardViewState.None -> Unit
}
