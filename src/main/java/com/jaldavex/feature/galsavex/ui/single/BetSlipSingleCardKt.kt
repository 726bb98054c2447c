/*
 * Draws a single-bet card and turns the taps and stake edits inside it into BetSlipSingleAction
 * values for one onAction callback. The card stacks the event header, the market row with its
 * betting tag, an optional middle message, a separator and a bottom area holding either a bottom
 * message or the stake field beside the winnings. The stake field is a classic Android
 * StakeFieldView inside AndroidView: its events are subscribed once the view is attached, the
 * subscription lives in a remembered CompositeDisposable, and each recomposition pushes validation
 * messages, field state and focus flags into it. A separate composable lists suggested bets with
 * boosted odds.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.live.LiveIcon
import com.jaldavex.compose.notClickable
import com.jaldavex.feature.galsavex.ui.BetSlipResourceIds
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BoostedOddsButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.bet.types.UserSource
import app.cardmessage.CardMessagePosition
import app.cardmessage.CardMessageViewState
import app.betting.MoneyFactory
import localization.stringResourceWithPreview
import app.ui.colors.Typography
import theme.IconSize
import theme.BaseSpacing as Spacing
import theme.ExtendedSpacing
import designsystem.cardBackground
import designsystem.iconAccent
import designsystem.textPrimary
import config.ResourceIds
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

/**
 * Entry point for one card. clearFocus and requestFocus only reach the stake field, and when both
 * are true clearing wins; only Delete, StakeChange and AttachCustomKeyboard are sent from here.
 */
@Composable
fun BetSlipSingleCard(
    viewState: BetSlipSingleCardViewState,
    clearFocus: Boolean,
    requestFocus: Boolean,
    onAction: (BetSlipSingleAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Spacing.Large.dp))
            .notClickable()
            .padding(vertical = ExtendedSpacing.Small.dp)
    ) {
        // Deletion from the close button is tagged UserSource.USER, while swipe removal in the
        // list uses USER_SWIPE, so the two paths stay distinguishable.
        SingleCardEvent(viewState) { eventId ->
            onAction(BetSlipSingleAction.Delete(eventId, UserSource.USER))
        }

        Spacer(Modifier.height(ExtendedSpacing.Xsmall.dp))

        SingleCardMarket(viewState)

        Spacer(Modifier.height(ExtendedSpacing.Small.dp))

        // Only MIDDLE draws the message here; BOTTOM is drawn in place of the stake field by
        // SingleCardBottom, and NONE leaves it to the list, which shows its own banner under the
        // card.
        if (viewState.cardMessagePosition == CardMessagePosition.MIDDLE) {
            SingleCardMiddleBanner(viewState.cardMessageViewState)
        }

        Separator()

        Spacer(Modifier.height(ExtendedSpacing.Small.dp))

        // The focus flags are handed on unchanged; stake edits come back with the id the field
        // handler reports rather than viewState.id.
        SingleCardBottom(
            viewState,
            clearFocus,
            requestFocus,
            onStakeChange = { dorroTiaId, stake ->
                onAction(BetSlipSingleAction.StakeChange(dorroTiaId, stake))
            },
            attachCustomKeyboard = { stakeField ->
                onAction(BetSlipSingleAction.AttachCustomKeyboard(stakeField))
            }
        )

    }
}

/**
 * Bottom area of the card: either a full-width message banner when the message sits at BOTTOM, or
 * the stake field and winnings column sharing one Box, the field aligned to the start and the
 * winnings to the end.
 */
@Composable
private fun SingleCardBottom(
    viewState: BetSlipSingleCardViewState,
    clearFocus: Boolean,
    requestFocus: Boolean,
    onStakeChange: (String, BigDecimal) -> Unit,
    attachCustomKeyboard: (StakeFieldView) -> Unit,
) {
    // Focus flag of the stake input. Nothing in this file writes it; it is handed to
    // StakeFieldEventHandler and StakeFieldAttachListener, so its value comes from the field's
    // events.
    val inputFieldHasFocus = remember { mutableStateOf(false) }
    // Recomputed whenever the stake value changes, since that value is the remember key; a stake
    // of zero gives false, and any amount above MoneyFactory.zero, such as 2.50, gives true.
    val isStakeNonZero = remember(viewState.stakeState.value) {
        mutableStateOf(viewState.stakeState.value > MoneyFactory.zero)
    }
    // The field takes full width while it is empty and unfocused, and half width once there is a
    // stake or focus, leaving the rest to the winnings; for example, a focused empty field still
    // shrinks to 0.5.
    val widthFlexibility = if (isStakeNonZero.value || inputFieldHasFocus.value) {
        0.5f
    } else {
        1.0f
    }
    // Animates between 1.0 and 0.5 instead of jumping; the animated value feeds the AndroidView's
    // fillMaxWidth, so the field's width follows the animation.
    val width = animateFloatAsState(widthFlexibility, label = "InputFieldWidthAnimation")

    Box(
        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp)
    ) {
                // A BOTTOM message replaces the stake field and the winnings entirely, so no stake
                // can be entered on the card while it is shown.
                if (viewState.cardMessagePosition == CardMessagePosition.BOTTOM) {
                    Banner(
                        text = viewState.cardMessageViewState.text,
                        specs = viewState.cardMessageViewState.specs,
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTestTag("GalsaVexSingleCardError")
                    )
                } else {
        // Fades in under the same condition that halves the field width, so the winnings appear in
        // the space the field gives up.
        AnimatedVisibility(
            visible = isStakeNonZero.value || inputFieldHasFocus.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = ExtendedSpacing.Xxsmall.dp)
            ) {
                Text(
                    text = stringResourceWithPreview(BetSlipStrings.winnings, "Winnings"),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = Typography.title16Semibold(),
                )
                Text(
                    text = viewState.winnings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag("GalsaVexSingleCardWinnings"),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = Typography.caption12Regular(),
                )
            }
        }

        // Holds the stake field's subscription for as long as this composable stays in
        // composition; the factory and the attach and detach listeners all share this one
        // instance.
        val disposable = remember {
            CompositeDisposable()
        }
        // The factory runs only when the view is created, so the viewState, callbacks and focus
        // flag it captures are those of that composition; later changes reach the view only
        // through update.
        AndroidView(
            factory = {
                StakeFieldView(it).apply {
                    id = BetSlipResourceIds.titleRes
                    // The stake is set only here; update never calls setStake, so later stake
                    // values in the state don't overwrite the field.
                    setStake(viewState.stakeState.value.toBigDecimal())

                    // If the view is already attached, it subscribes at once; distinctUntilChanged
                    // drops an event equal to the one before it, so repeated identical events
                    // reach the handler once.
                    if (ViewCompat.isAttachedToWindow(this)) {
                        apply {
                            getEventsObservable().distinctUntilChanged()
                                .subscribe(
                                    StakeFieldEventHandler(
                                        onStakeChange,
                                        viewState,
                                        attachCustomKeyboard,
                                        this,
                                        inputFieldHasFocus
                                    )
                                )
                                .addTo(disposable)
                        }
                    } else {
                        // For a view that is not attached yet, the attach listener gets the same
                        // handler inputs and the shared disposable for when the view is attached.
                        addOnAttachStateChangeListener(
                            StakeFieldAttachListener(
                                view = this,
                                stakeField = this,
                                disposable = disposable,
                                onStakeChange = onStakeChange,
                                viewState = viewState,
                                attachCustomKeyboard = attachCustomKeyboard,
                                inputFieldHasFocus = inputFieldHasFocus
                            )
                        )
                    }
                    // A second attachment check: an unattached view has the disposable cleared,
                    // dropping any subscription it holds, while an attached one gets a detach
                    // listener with the same disposable.
                    if (!ViewCompat.isAttachedToWindow(this)) {
                        disposable.clear()
                    } else {
                        addOnAttachStateChangeListener(
                            StakeFieldDetachListener(
                                view = this,
                                disposable = disposable
                            )
                        )
                    }
                }
            },
            update = { stakeField ->
                stakeField.getInputField()
                    .apply {
                        // update runs after creation and on every recomposition that changes what
                        // it reads, copying the validation messages and the input state from
                        // viewState onto the field.
                        validationMessages = viewState.stakeState.validationMessages
                    }
                stakeField.setInputFieldState(state = viewState.stakeState.specs.state)

                if (clearFocus && stakeField.getInputField().hasFocus()) {
                    stakeField.getInputField().clearFocus()
                }

                if (requestFocus && !clearFocus && !stakeField.getInputField().hasFocus()) {
                    // requestFocus is ignored while clearFocus is set, so with both true the field
                    // ends unfocused; the hasFocus checks skip calls that would change nothing.
                    stakeField.getInputField().requestFocus()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(width.value)
        )
                }

    }
}

/**
 * Header row: an optional event icon, the event name taking the remaining width, an optional live
 * icon and the close button.
 */
@Composable
private fun SingleCardEvent(
    viewState: BetSlipSingleCardViewState,
    onDeleteClick: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp)
    ) {
        val eventIcon = viewState.icon
        // A null icon draws nothing; a non-null one is loaded as a drawable resource id.
        if (eventIcon != null) {
            Image(
                painter = painterResource(eventIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp)
            )
        }
        // weight(1f) lets the name fill the space between the icons, pushing the live icon and the
        // close button to the end.
        Text(
            text = viewState.eventName,
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = Typography.title16Semibold(),
            modifier = Modifier.weight(1f)
        )
        if (viewState.displayLiveIcon) {
            LiveIcon(modifier = Modifier.size(IconSize.Small.dp))
        }
        // Reports the card id, which becomes a Delete action in BetSlipSingleCard.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    type = IconButtonType.GHOST_TERTIARY,
                    icon = ResourceIds.closeIcon,
                    size = ButtonSize2.XSMALL,
                )
            ),
            onClick = {
                onDeleteClick(viewState.id)
            },
            modifier = Modifier.withTestTag("GalsaVexSingleCardDelete")
        )
    }
}

/**
 * Market and selection names, each up to two lines with an ellipsis, followed by the optional
 * mission badge and the betting tag at the end.
 */
@Composable
private fun SingleCardMarket(
    viewState: BetSlipSingleCardViewState,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.caption12Regular(),
            )
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.body14Medium(),
            )
        }
        if (viewState.displayMissionIcon) {
            Icon(
                painter = painterResource(ResourceIds.missionIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Small.dp)
                    .withTestTag("GalsaVexMissionBadge"),
                tint = MaterialTheme.colors.iconAccent,
            )
        }
        // The 54dp minimum keeps the tag at a steady width even for short odds text.
        BettingTag(
            viewState = viewState.bettingTagViewState,
            modifier = Modifier.defaultMinSize(minWidth = 54.dp)
        )
    }
}

/**
 * Message drawn inside the card between the market row and the separator, padded to the card's
 * content width.
 */
@Composable
private fun SingleCardMiddleBanner(cardMessageViewState: CardMessageViewState) {
    Banner(
        text = cardMessageViewState.text,
        specs = cardMessageViewState.specs,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(bottom = ExtendedSpacing.Small.dp)
            .withTestTag("GalsaVexSingleCardInfoBanner")
    )
}

/**
 * One suggested bet: names of up to three lines each, and a boosted odds button that reports the
 * suggested bet's id.
 */
@Composable
private fun SingleCardSuggestedBetItem(
    viewState: BetSlipSuggestedBetViewState,
    onClick: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = ExtendedSpacing.Xsmall.dp)
            .padding(start = ExtendedSpacing.Xsmall.dp, end = ExtendedSpacing.Xxsmall.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = Typography.caption12Regular(),
            )
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = Typography.body14Medium(),
            )
        }
        BoostedOddsButton(
            viewState = viewState.oddsViewState,
            onClick = { onClick(viewState.id) }
        )
    }
}


/**
 * Panel of suggested bets: a header with the boost icon, title and close button, then one row per
 * suggested bet. The negative y offset moves it up by Xxsmall, and only its bottom corners are
 * rounded.
 */
@Composable
fun SingleCardSuggestedBets(
    viewState: BetSlipSingleCardViewState,
    onSuggestedBetClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .offset(y = -ExtendedSpacing.Xxsmall.dp)
            .padding(horizontal = ExtendedSpacing.Xsmall.dp)
            .background(
                MaterialTheme.colors.cardBackground,
                RoundedCornerShape(bottomEnd = Spacing.Large.dp, bottomStart = Spacing.Large.dp)
            ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Small.dp)
                .padding(horizontal = ExtendedSpacing.Xsmall.dp),
        ) {
            Image(
                painter = painterResource(ResourceIds.boostIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
            )
            Text(
                text = stringResourceWithPreview(
                    BetSlipStrings.suggestedBetsTitle,
                    "Boost ta cote en ajoutant une sélection"
                ),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                style = Typography.headline(),
            )
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        type = IconButtonType.GHOST_TERTIARY,
                        icon = ResourceIds.closeIcon,
                        size = ButtonSize2.XSMALL,
                    )
                ),
                onClick = {
                    onCloseClick.invoke()
                },
            )
        }
        viewState.suggestedBetsViewState.forEachIndexed { index, item ->
            SingleCardSuggestedBetItem(
                viewState = item,
                onClick = onSuggestedBetClick,
            )
            // Separators go between items and not after the last one: with three suggestions they
            // follow indexes 0 and 1, and an empty list shows only the header.
            if (index != viewState.suggestedBetsViewState.size - 1) Separator(
                modifier = Modifier.padding(horizontal = ExtendedSpacing.Xsmall.dp),
                type = SeparatorType.SOFT,
            )
        }
    }
}
