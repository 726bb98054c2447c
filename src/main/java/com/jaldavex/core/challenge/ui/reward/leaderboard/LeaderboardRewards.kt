/*
 * Draws leaderboard rewards as one horizontal row, centred vertically, with a separator text
 * between neighbouring items. Freebet items render as formatted amounts in the given colour and
 * size. Gift items render as 32dp cropped remote images with a placeholder. Tapping a gift passes
 * its explanation image URL and description to onGiftClick, which by default does nothing.
 */
package com.jaldavex.core.challenge.ui.reward.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.debug.debugImagePlaceholder
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.challenge.ui.amount.ChallengeAmountSize
import com.jaldavex.core.challenge.ui.amount.FreebetChallengeAmount
import config.ResourceIds
import strings.StringIds

@Composable
fun LeaderboardRewards(
    viewState: LeaderboardRewardType,
    textColor: Color,
    modifier: Modifier = Modifier,
    onGiftClick: (String, String) -> Unit = DefaultGiftClickHandler::ignoreGiftClick,
    freebetType: ChallengeAmountSize = ChallengeAmountSize.MEDIUM
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A separator goes before every item except the first, so n items get n minus one
        // separators, and an empty list draws an empty row.
        viewState.items.forEachIndexed { index, reward ->
            if (index > 0) {
                Text(modifier = Modifier.padding(horizontal = ExtendedSpacing.Xxsmall.dp), text = stringResourceWithPreview(StringIds.rewardSeparator, "+"), color = textColor, style = Typography.title22Regular())
            }
            when (reward) {
                is RewardItem.Freebet -> {
                    // freebetType sets the amount size, and the test tag identifies each freebet
                    // amount in UI tests.
                    FreebetChallengeAmount(amount = reward.amount, modifier = Modifier.withTestTag("LeaderboardRewardsFreebetChallengeAmount"), color = textColor, type = freebetType)
                }

                is RewardItem.Gift -> {
                    val placeholderPainter = debugImagePlaceholder(ResourceIds.giftPlaceholder)
                    // remember keeps one interaction source for each gift in the row across
                    // recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Watch the argument order: the explanation image URL fills the first
                    // parameter and the description the second, not the displayed imageUrl.
                    val clickAction: () -> Unit = { onGiftClick(reward.explanationImageUrl, reward.description) }
                    AsyncImage(
                        modifier = Modifier
                            .size(32.dp)
                            .clickableWithoutIndication(interactionSource, clickAction)
                            .withTestTag("LeaderboardRewardsGift"),
                        model = reward.imageUrl,
                        placeholder = placeholderPainter,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
