/*
 * Draws the stream-and-bet slip as a Compose UI. StreamAndBetBetSlipComponent reads the view
 * model's state and hands it to StreamAndBetBetSlip, along with bound references to the view
 * model's handlers. StreamAndBetBetSlip shows either the re-offer dialog or the slip. The slip has
 * the selection header, the stake counter or a selection error, the suggested stakes, optional
 * banners, the possible winnings, the freebet switch and the place-bet button. User input is not
 * handled here: it goes out through the callbacks. The next state that comes back is what changes
 * the screen, except in FreebetSwitch, which also keeps its own checked flag.
 */
package com.jaldavex.offer.match.ui.streaming

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.stakes.StakeButton
import app.stakes.StreamAndBetBetSlipViewState
import app.stakes.SuggestedStakeButton
import app.stakes.SuggestedStakesViewState
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import app.ui.colors.iconPrimary
import app.ui.colors.textPrimary
import app.compose.text.stringResourceWithPreview
import app.resources.R
import app.resources.ids.StringIds
import com.jaldavex.galsavex.feature.reoffer.ReOfferDialogComponent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.consumeDrags
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.counter.Counter
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState

/**
 * Links the view model to the stateless slip, so StreamAndBetBetSlip itself depends only on a
 * state value and lambdas.
 */
@Composable
internal fun StreamAndBetBetSlipComponent(
    viewModel: StreamingJalveDorViewModel,
) {
    // Read by delegation, so each new state from the view model recomposes this function and
    // passes the new value down.
    val state by viewModel.viewStatesAsState()

    // Each callback is a bound method reference on the same view model, so every click in the slip
    // ends in one of its handlers.
    StreamAndBetBetSlip(
        state = state,
        onFreebetChecked = viewModel::onFreebetModeChanged,
        onPlaceBetClicked = viewModel::onPlaceBetClick,
        onCounterClicked = viewModel::onStakeButtonClick,
        onSuggestedStakeClicked = viewModel::onSuggestedStakeClick,
        onReOfferPositiveClicked = viewModel::onReOfferValidate,
        onReOfferNegativeClicked = viewModel::onReOfferDismiss,
    )
}

/**
 * Renders one state snapshot and holds no state of its own, apart from the overlay's interaction
 * source. Every user action is reported through a callback. The on-screen values change only when
 * a new state arrives.
 */
@Composable
internal fun StreamAndBetBetSlip(
    state: StreamAndBetBetSlipViewState,
    onFreebetChecked: (Boolean) -> Unit,
    onPlaceBetClicked: () -> Unit,
    onCounterClicked: (StakeButton, Int) -> Unit,
    onSuggestedStakeClicked: (SuggestedStakeButton) -> Unit,
    onReOfferPositiveClicked: () -> Unit,
    onReOfferNegativeClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Swallows back presses while the UI is locked
    BackHandler(enabled = state.lockUI) {}

    // The Box lets the lock overlay below stack on top of the slip column, because it is drawn
    // after the column.
    Box {
        // A non-null re-offer state replaces the whole slip with the dialog. The lock overlay is
        // in the else branch, so it is never drawn over the dialog. The back handler above still
        // applies.
        if (state.reOfferViewState != null) {
            ReOfferDialogComponent(
                state = state.reOfferViewState,
                onPositiveButtonClick = onReOfferPositiveClicked,
                onNegativeButtonClick = onReOfferNegativeClicked,
            )
        } else {
            // The caller's modifier is applied only to this column, not to the Box or to the
            // dialog.
            Column(
                modifier = modifier
                    .padding(vertical = ExtendedSpacing.Small.dp)
                    .withTestTag("StreamAndBetGalsaVex"),
            ) {
                // Header row: names on the left, then the optional mission icon, then the betting
                // tag.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight gives the name column all the width the icon and tag leave free,
                    // so long names stay inside the row instead of pushing the tag out.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = state.selectionViewState.selectionName,
                            style = Typography.body16Medium(),
                            color = MaterialTheme.colors.textPrimary,
                        )
                        Text(
                            text = state.selectionViewState.marketName,
                            style = Typography.body14Regular(),
                            color = MaterialTheme.colors.textPrimary,
                        )
                    }
                    // The icon is added only for mission-eligible selections. It has no content
                    // description, so accessibility services skip it.
                    if (state.selectionViewState.isEligibleForMission) {
                        Icon(
                            painter = painterResource(id = R.drawable.informations),
                            contentDescription = null,
                            tint = MaterialTheme.colors.iconPrimary,
                        )
                    }
                    // Keeps the tag at least 54 dp wide even when its content is narrower.
                    BettingTag(
                        viewState = state.selectionViewState.bettingTagViewState,
                        modifier = Modifier.defaultMinSize(minWidth = 54.dp),
                    )
                }
                // A selection error takes the place of both the counter and the suggested stakes,
                // so while it is shown the stake cannot be changed from this screen.
                if (state.selectionViewState.error.visible) {
                    Banner(
                        text = state.selectionViewState.error.text.toString(),
                        specs = BannerSpecs(
                            style = BannerPlacement.FLOATING,
                            type = BannerType.NEGATIVE,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = ExtendedSpacing.Small.dp),
                    )
                } else {
                    // Both counter buttons report to onCounterClicked, which tells them apart by
                    // StakeButton. The start button sends MINUS and the end button sends PLUS,
                    // each with the Int the Counter passes to its callback.
                    Counter(
                        specs = state.counterViewState.specs,
                        value = state.counterViewState.value,
                        onStartButtonClick = { onCounterClicked(StakeButton.MINUS, it) },
                        onEndButtonClick = { onCounterClicked(StakeButton.PLUS, it) },
                        modifier = Modifier.padding(vertical = ExtendedSpacing.Small.dp),
                    )
                    // Shown only when there is no selection error.
                    SuggestedStakes(state.suggestedStakesViewState, onSuggestedStakeClicked)
                }
                // Takes whatever height the column has left, if any, pushing the banners and the
                // winnings row down. Together with the spacer after a banner, it splits that
                // height so the banner sits midway.
                Spacer(modifier = Modifier.weight(1f))
                // Only the first visible branch is drawn. If both messages are visible, the error
                // banner shows and the tax banner is dropped. If neither is visible, only the
                // spacer above stays.
                when {
                    state.errorMessage.visible -> {
                        Banner(
                            text = state.errorMessage.text.toString(),
                            specs = BannerSpecs(
                                style = BannerPlacement.FLOATING,
                                type = BannerType.NEGATIVE,
                            ),
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // A null banner text is shown as an empty string instead of failing.
                    state.taxBannerTextViewState.visible -> {
                        Banner(
                            text = state.taxBannerTextViewState.text?.toString().orEmpty(),
                            specs = BannerSpecs(
                                style = BannerPlacement.FLOATING,
                                type = BannerType.INFORMATIVE,
                            ),
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    else -> Unit
                }
                // Winnings row: a fixed label on the left, and the amount on the right.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = R.string.possible_winnings,
                            preview = "Gains possibles",
                        ),
                        style = Typography.body14Medium(),
                        color = MaterialTheme.colors.textPrimary,
                    )
                    // The weight and end alignment push the winnings text to the row's right edge,
                    // whatever the label's width.
                    Text(
                        text = state.winnings,
                        modifier = Modifier
                            .weight(1f)
                            .withTestTag("StreamAndBetWinnings"),
                        style = Typography.body16Regular(),
                        color = MaterialTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                    )
                }
                // The tax-on-stake line sits just under the winnings. A null text is shown as
                // empty.
                if (state.taxOnStakeTextViewState.visible) {
                    Text(
                        text = state.taxOnStakeTextViewState.text?.toString().orEmpty(),
                        style = Typography.label10Regular(),
                        color = MaterialTheme.colors.textPrimary,
                    )
                }
                // The top padding is dropped when the tax line is shown, so that line sits against
                // the button row. Otherwise the row gets the Small spacing.
                Row(
                    modifier = Modifier.padding(top = if (state.taxOnStakeTextViewState.visible) 0.dp else ExtendedSpacing.Small.dp),
                    horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Medium.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The switch is added only when the user has a freebet. enableFreebetSwitch
                    // then decides whether it can be toggled.
                    if (state.hasFreebet) {
                        FreebetSwitch(
                            enabled = state.enableFreebetSwitch,
                            isFreebetChecked = state.isFreebetChecked,
                            onCheckedChange = onFreebetChecked,
                        )
                    }
                    // The weight lets the place-bet button take the row's remaining width, which
                    // is the full width when the freebet switch is absent.
                    Button(
                        onClick = onPlaceBetClicked,
                        modifier = Modifier
                            .weight(1f)
                            .withTestTag("StreamAndBetBetButton"),
                        viewState = state.buttonViewState,
                    )
                }
            }
            // Drawn only while lockUI is set. As the Box's last child, it covers the slip column
            // that was drawn before it.
            if (state.lockUI) {
                // Transparent overlay that swallows clicks and drags while the UI is locked
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        )
                        .consumeDrags(),
                )
            }
        }
    }
}

/**
 * Shows the freebet switch with a gift icon and an upper-case label. Each toggle is passed to
 * onCheckedChange.
 */
@Composable
private fun FreebetSwitch(
    enabled: Boolean,
    isFreebetChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Local copy so the switch toggles immediately, seeded once from the initial value
    val checkedState = remember { mutableStateOf(isFreebetChecked) }

    // The switch, icon and label are centred vertically in a single row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Rebuilt on each recomposition from the local checked flag and the current enabled
        // argument.
        val switchViewState = SwitchViewState(
            checked = checkedState.value,
            enabled = enabled,
        )

        // The local flag is set before the callback is called, so the switch shows the new value
        // even before any new state comes back.
        Switch(
            viewState = switchViewState,
            modifier = Modifier
                .height(20.dp)
                .offset(x = (-6).dp),
            onCheckedChange = { checked ->
                checkedState.value = checked
                onCheckedChange(checked)
            },
        )
        // The icon uses the same negative offset as the switch, so the two are shifted left
        // together.
        Image(
            painter = painterResource(id = R.drawable.ico_promo_cadeau),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize.Small.dp)
                .offset(x = (-6).dp),
        )
        // uppercase() in Kotlin uses the root locale, so the label is upper-cased the same way on
        // every device language. maxLines keeps it to a single line.
        Text(
            text = stringResourceWithPreview(
                id = StringIds.Freebets,
                preview = "FREEBETS",
            ).uppercase(),
            style = Typography.labelMedium(),
            color = MaterialTheme.colors.textPrimary,
            maxLines = 1,
        )
    }
}

/**
 * Four equal-width secondary buttons. The first three send FIRST, SECOND and THIRD, and the fourth
 * sends ALL_IN. Each button is enabled from its own entry in the state.
 */
@Composable
private fun SuggestedStakes(
    state: SuggestedStakesViewState,
    onSuggestedStakeClicked: (SuggestedStakeButton) -> Unit,
) {
    // The Xxsmall gap is the only space between the buttons. The weights share out the rest of the
    // width equally.
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
    ) {
        // All four buttons carry the same test tag, so tests can find them only as a group by that
        // tag.
        ButtonWithText(
            onClick = { onSuggestedStakeClicked(SuggestedStakeButton.FIRST) },
            modifier = Modifier
                .weight(1f)
                .withTestTag("StreamAndBetSuggestedStake"),
            text = state.button1.text,
            specs = ButtonSpecs(
                type = ButtonType.SECONDARY,
                size = ButtonSize.MEDIUM,
            ),
            enabled = state.button1.enabled,
        )
        ButtonWithText(
            onClick = { onSuggestedStakeClicked(SuggestedStakeButton.SECOND) },
            modifier = Modifier
                .weight(1f)
                .withTestTag("StreamAndBetSuggestedStake"),
            text = state.button2.text,
            specs = ButtonSpecs(
                type = ButtonType.SECONDARY,
                size = ButtonSize.MEDIUM,
            ),
            enabled = state.button2.enabled,
        )
        ButtonWithText(
            onClick = { onSuggestedStakeClicked(SuggestedStakeButton.THIRD) },
            modifier = Modifier
                .weight(1f)
                .withTestTag("StreamAndBetSuggestedStake"),
            text = state.button3.text,
            specs = ButtonSpecs(
                type = ButtonType.SECONDARY,
                size = ButtonSize.MEDIUM,
            ),
            enabled = state.button3.enabled,
        )
        // Reads button4 but sends ALL_IN rather than a fourth ordinal.
        ButtonWithText(
            onClick = { onSuggestedStakeClicked(SuggestedStakeButton.ALL_IN) },
            modifier = Modifier
                .weight(1f)
                .withTestTag("StreamAndBetSuggestedStake"),
            text = state.button4.text,
            specs = ButtonSpecs(
                type = ButtonType.SECONDARY,
                size = ButtonSize.MEDIUM,
            ),
            enabled = state.button4.enabled,
        )
    }
}
