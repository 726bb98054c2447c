/*
 * Builds the money summary of a bet card and the actions below it from a BetReportViewState: total
 * odds for multiples, the stake, the potential winnings with optional badges, at most one bonus
 * row, then a cashout or timed cancel button, edit, a payment-pending banner, share and copy.
 * MyBetsReportView decides what appears from flags and sealed states, and hands the bonus rows,
 * the super-sub badge and the two cancellation buttons to private composables. CancelButton keeps
 * its own countdown state across recompositions and swaps to a cashout button when the cancel
 * window ends.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import telmevel.ui.BetCancellationState
import cashoutcancel.formatTime
import com.jaldavex.compose.extensions.emphasized
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.evtavio.R
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import theme.IconSize
import designsystem.Radius
import theme.Spacing
import designsystem.badgeTextStyle
import designsystem.bodyTextStyle
import designsystem.bonusValueTextStyle
import designsystem.iconTint
import designsystem.labelColor
import designsystem.multiplusValueColor
import designsystem.multiplusValueTextStyle
import designsystem.oddsBackground
import designsystem.oddsText
import designsystem.oddsTextStyle
import icons.R as IconR
import io.BetActionState
import io.BetReportViewState
import io.BetReportViewState.MultipleBetReportViewState
import io.ButtonViewState
import io.BetButtonState
import kotlinx.coroutines.delay
import localization.stringResourceOrDefault
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Every visible part is read from state, and the listeners are called only from button clicks;
 * cashout and cancel clicks go through the private button composables.
 */
@Composable
fun MyBetsReportView(
    state: BetReportViewState,
    onCashoutClickListener: (CashoutOffer.Valid) -> Unit,
    onEditBetClickListener: (betId: String) -> Unit,
    onShareClickListener: () -> Unit,
    onCancelClickListener: (BetCancellation) -> Unit,
    onInfoClick: () -> Unit,
    onCopyBetClick: () -> Unit
) {
    // The background colour comes from the state rather than the theme, so the whole report is
    // tinted by what the caller supplies.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(state.backgroundColor)
            .padding(Spacing.Small.size)
    ) {
        // Total odds exist only on the multiple-bet subtype, and the smart cast here is what gives
        // access to totalOdds and iconMissionVisible.
        if (state is MultipleBetReportViewState) {
            Row(
                modifier = Modifier.padding(bottom = Spacing.Xsmall.size),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the label take the spare width, which pushes the optional
                // mission icon and the odds chip to the end of the row.
                Text(
                    text = stringResourceOrDefault(R.string.evtavio_total_odds, "Cote totale"),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.labelColor,
                    style = bodyTextStyle
                )
                // The mission icon appears only when the state flag is set, and it has no content
                // description.
                if (state.iconMissionVisible) {
                    Icon(
                        painter = painterResource(id = IconR.drawable.ic_mission),
                        contentDescription = null,
                        modifier = Modifier.size(IconSize.Small.size),
                        tint = MaterialTheme.colors.iconTint
                    )
                }
                // The odds chip has a minimum width of 54 dp, so a short odds string still gets a
                // chip of steady size with the text centred in it.
                Text(
                    text = state.totalOdds,
                    modifier = Modifier
                        .widthIn(min = 54.dp)
                        .background(MaterialTheme.colors.oddsBackground, RoundedCornerShape(Radius.Medium.size))
                        .padding(horizontal = Spacing.Xsmall.size, vertical = Spacing.Xsmall.size),
                    color = MaterialTheme.colors.oddsText,
                    textAlign = TextAlign.Center,
                    style = oddsTextStyle
                )
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResourceOrDefault(R.string.evtavio_stake, "Mise"),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.labelColor,
                style = bodyTextStyle
            )
            // The freebet icon sits between the label and the amount only when the stake is
            // flagged as a freebet.
            if (state.isFreebet) {
                Image(
                    painter = painterResource(id = IconR.drawable.ic_freebet),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Small.size)
                        .size(IconSize.Small.size)
                )
            }
            Text(
                text = state.stake,
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.stakeTextColor,
                style = bodyTextStyle
            )
        }

        Row(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both the label and the value call toString() on their text, and Text draws the
            // result as a plain string.
            Text(
                text = state.winningsLabel.text.toString(),
                color = MaterialTheme.colors.labelColor,
                style = bodyTextStyle
            )

            // This badge sits in the winnings row, and the same flag also picks the super-sub
            // wording of the payment-pending banner further down.
            if (state.isSuperSubBadgeVisible) {
                SuperSubBadgeComponent(state = state)
            }

            // The info button reuses bonusTextColor as its tint and calls onInfoClick, which
            // MyBetsMultipleFooterView fills with its tooltip callback.
            if (state.isInfoButtonVisible) {
                IconButton(
                    onClick = onInfoClick,
                    modifier = Modifier.size(IconSize.Small.size),
                ) {
                    Icon(
                        painter = painterResource(id = IconR.drawable.ic_info),
                        contentDescription = null,
                        tint = state.bonusTextColor
                    )
                }
            }

            // The weighted spacer takes all free width, so the label, badge and info button stay
            // on the left while the freebet icon and the winnings value stay on the right.
            Spacer(modifier = Modifier.weight(1f))

            // This flag is separate from isFreebet, so the winnings can carry the freebet icon
            // independently of the stake.
            if (state.isFreebetForWinnings) {
                Image(
                    painter = painterResource(id = IconR.drawable.ic_freebet),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Small.size)
                        .size(IconSize.Small.size)
                )
            }

            // Colour, text decoration and style all come from the state, so the look of the amount
            // is decided there and not in this composable.
            Text(
                text = state.winningsValue.text.toString(),
                color = state.winningsTextColor,
                textDecoration = state.winningsTextDecoration,
                style = state.labelTextStyle
            )
        }

        // At most one bonus row is drawn, and the checks run in order. Example: a multiple with
        // both the multi-boost and no-tax states visible gets the combined row. A multiple with
        // only the boost percent visible gets the multiplus row. A single or multiple bet with
        // only no-tax visible falls through to the no-tax row. When nothing is visible, no row is
        // drawn.
        if (state is MultipleBetReportViewState &&
            state.multiBoostBonusViewState.visible &&
            state.noTaxBonusViewState.visible
        ) {
            NoTaxAndMultiplusBonusRowView(state)
        } else if (state is MultipleBetReportViewState &&
            (state.multiBoostBonusViewState.visible || state.multiBoostBonusPercentViewState.visible)
        ) {
            MultiplusBonusRowView(state)
        } else if (state.noTaxBonusViewState.visible) {
            NoTaxBonusRowView(state)
        }

        // Only the cashout and cancel states render a button here. Every other betCancellationState
        // shows nothing.
        when (val cancelState = state.cashoutButtonViewState) {
            is BetCancellationState.CashoutViewState -> CashoutButton(cancelState, onCashoutClickListener)
            is BetCancellationState.CancelViewState -> CancelButton(cancelState, onCashoutClickListener, onCancelClickListener)
            else -> {

            }
        }

        // Reading the property into a local val lets the is-check smart cast it to Visible for the
        // id, text and specs used below.
        val editBetButtonViewState = state.editBetButtonViewState
        if (editBetButtonViewState is ButtonViewState.Visible) {
            Button(
                onClick = { onEditBetClickListener(editBetButtonViewState.id) },
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioPelmeVoButton"),
                text = editBetButtonViewState.text,
                specs = editBetButtonViewState.buttonSpecs
            )
        }

        // Both payment-pending strings share the same fallback text, and the super-sub variant is
        // picked whenever the super-sub badge is shown in the winnings row.
        if (state.isAwaitingPayment) {
            Banner(
                text = stringResourceOrDefault(
                    if (state.isSuperSubBadgeVisible) R.string.evtavio_payment_pending_supersub else R.string.evtavio_payment_pending,
                    "Ton paiement est en cours..."
                ),
                specs = BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.INFORMATIVE
                ),
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.size)
                    .fillMaxWidth()
            )
        }
        // Share and copy follow the same pattern as edit but use their own visibility types,
        // BetButtonState and BetActionState, and their listeners take no argument.
        val shareBetButtonViewState = state.shareButtonViewState
        if (shareBetButtonViewState is BetButtonState.Visible) {
            Button(
                onClick = onShareClickListener,
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioShareButton"),
                text = shareBetButtonViewState.text,
                specs = shareBetButtonViewState.buttonSpecs
            )
        }

        val copyBetViewState = state.copyBetButtonViewState
        if (copyBetViewState is BetActionState.Visible) {
            Button(
                onClick = onCopyBetClick,
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioLorviLiaButton"),
                text = copyBetViewState.text,
                specs = copyBetViewState.buttonSpecs
            )
        }
    }
}

/**
 * Shows a cancel button with a countdown for the time left in the cancellation window, then hides
 * it. If the state carries a cashout state, a cashout button fades in in its place. The cashout
 * listener is used only for that follow-up button.
 */
@Composable
private fun CancelButton(
    cancelViewState: BetCancellationState.CancelViewState,
    onCashoutClickListener: (CashoutOffer.Valid) -> Unit,
    onCancelClickListener: (BetCancellation) -> Unit
) {
    // The flag is remembered once, so it survives recomposition. It goes false either when the
    // window is found already over or when the countdown loop ends, and nothing here sets it back
    // to true.
    var cashoutCancelStateVisible by remember { mutableStateOf(true) }
    // The text starts as the base text and is replaced each second by formatTime's output while
    // the countdown runs.
    var textToDisplay by remember { mutableStateOf(cancelViewState.baseText) }

    // This is read on every composition in UTC milliseconds, but only the first reading feeds
    // endTime, because endTime is remembered.
    val timeNow = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    // delay and endTime are fixed at first composition, so a later cancelViewState with a
    // different delay does not move the deadline. Example: first composed at t = 100000 with delay
    // 3000 gives endTime 103000.
    val delay = remember { cancelViewState.delay }
    val endTime = remember { timeNow + delay }
    if (cashoutCancelStateVisible) {
        // The derived state is recreated only when cancelViewState changes, and it compares the
        // timeNow captured at that moment with endTime.
        val isExpired by remember(cancelViewState) { derivedStateOf { timeNow > endTime } }
        // Starts at the fraction of the total delay that is still left
        val scale = remember { Animatable(delay.toFloat() / cancelViewState.initialDelay) }

        // Setting the flag during composition triggers a recomposition in which this whole block
        // is skipped and the cashout button, if there is one, is shown.
        if (isExpired) {
            cashoutCancelStateVisible = false
        } else {
            // This drives the countdown bar from its starting fraction to 0, linearly over delay
            // milliseconds. Example: delay 3000 and initialDelay 10000 start the bar at 0.3 and
            // bring it to 0 after 3 seconds. It is keyed on endTime, which never changes, so it
            // runs once.
            LaunchedEffect(endTime) {
                scale.animateTo(
                    0f,
                    tween(durationMillis = delay.toInt(), easing = LinearEasing)
                )
            }

            // The remaining time is counted down in whole-second steps from endTime - timeNow,
            // separately from the animation clock.
            var chronoRemainingTime by remember { mutableStateOf(endTime - timeNow) }

            // Each pass formats the remaining time, waits one second and subtracts 1000 ms, so the
            // loop runs once per started second. Example: 2500 ms formats 2500, 1500 and 500 ms,
            // then reaches -500 and stops about three seconds later, after which the cancel button
            // is hidden.
            LaunchedEffect(key1 = endTime) {
                while (chronoRemainingTime > 0L) {
                    textToDisplay = formatTime(cancelViewState, chronoRemainingTime.milliseconds)
                    delay(1L.seconds)
                    chronoRemainingTime -= 1_000
                }
                cashoutCancelStateVisible = false
            }
        }
        // The button reads countdown = scale.value, so it recomposes on each animation frame while
        // the bar shrinks.
        AnimatedVisibility(visible = cashoutCancelStateVisible, exit = fadeOut()) {
            // A tap passes the state's betCancellation to the cancel listener, and the button
            // stays tappable until the flag goes false.
            Button(
                onClick = { onCancelClickListener(cancelViewState.betCancellation) },
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioTelmeVelButton"),
                text = textToDisplay,
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    decoration = ButtonDecoration.Icon(IconR.drawable.ic_cancel),
                ),
                countdown = scale.value
            )
        }
    }
    // The cashout follow-up is composed only when the cancel state carries one, and it becomes
    // visible once the cancel button is hidden.
    if (cancelViewState.cashoutViewState != null) {
        AnimatedVisibility(visible = !cashoutCancelStateVisible, enter = fadeIn()) {
            CashoutButton(cashoutViewState = cancelViewState.cashoutViewState, onCashoutClickListener = onCashoutClickListener)
        }
    }
}

/**
 * Draws the cashout action. isEnabled controls whether it can be tapped, and a tap with a null
 * cashoutOffer does nothing, so the listener only ever receives a non-null offer.
 */
@Composable
private fun CashoutButton(
    cashoutViewState: BetCancellationState.CashoutViewState,
    onCashoutClickListener: (CashoutOffer.Valid) -> Unit
) {
    Button(
        onClick = {
            cashoutViewState.cashoutOffer?.let { onCashoutClickListener(it) }
        },
        modifier = Modifier
            .padding(top = Spacing.Small.size)
            .fillMaxWidth()
            .withTestTag("EvtaVioCashoutButton"),
        text = cashoutViewState.text,
        specs = ButtonSpecs(
            type = ButtonType.CASHOUT,
            decoration = ButtonDecoration.Icon(IconR.drawable.ic_cashout),
        ),
        enabled = cashoutViewState.isEnabled
    )
}

/**
 * Combined bonus row for a multiple that has both bonuses. The left side reads as prefix, no-tax
 * icon, connector, multiplus icon, label and boost percentage, and the right side shows the no-tax
 * amount. The multi-boost amount itself is not drawn in this row.
 */
@Composable
private fun NoTaxAndMultiplusBonusRowView(state: MultipleBetReportViewState) {
    Row(
        modifier = Modifier.padding(top = Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResourceOrDefault(R.string.evtavio_no_tax_prefix, "grasz"),
                modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.labelColor,
                style = bodyTextStyle.emphasized()
            )
            Icon(
                painter = painterResource(id = IconR.drawable.ic_no_tax),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
                tint = MaterialTheme.colors.iconTint
            )
            Text(
                text = stringResourceOrDefault(R.string.evtavio_no_tax_and, "i z"),
                modifier = Modifier.padding(horizontal = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.labelColor,
                style = bodyTextStyle.emphasized()
            )
            Image(
                painter = painterResource(id = IconR.drawable.ic_multiplus),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size)
            )
            // The MULTI+ label and the percentage use the same styling as in
            // MyBetsMultipleFooterView's multiplus row, so both rows look alike.
            Text(
                text = stringResourceOrDefault(R.string.evtavio_multiplus, "MULTI+"),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.badgeTextColor,
                style = badgeTextStyle
            )
            Text(
                text = state.multiBoostBonusPercentViewState.text.toString(),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.multiplusValueColor,
                style = multiplusValueTextStyle.emphasized()
            )
        }

        // The right-aligned value sits outside the weighted inner row, so it keeps its natural
        // width at the end of the row.
        Text(
            text = state.noTaxBonusViewState.text.toString(),
            color = state.bonusTextColor,
            textAlign = TextAlign.Right,
            style = bonusValueTextStyle
        )
    }
}

/**
 * Bonus row used when only no-tax applies, for single or multiple bets: prefix, icon and badge on
 * the left, and the no-tax amount on the right.
 */
@Composable
private fun NoTaxBonusRowView(state: BetReportViewState) {
    Row(
        modifier = Modifier.padding(top = Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResourceOrDefault(R.string.evtavio_no_tax_prefix, "z"),
                modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.labelColor,
                style = bodyTextStyle.emphasized()
            )
            Icon(
                painter = painterResource(id = IconR.drawable.ic_no_tax),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
                tint = MaterialTheme.colors.iconTint
            )
            // The text is uppercased with Locale.ROOT, so the badge does not change with the
            // casing rules of the device language, such as the Turkish dotted and dotless i.
            Text(
                text = stringResourceOrDefault(R.string.evtavio_no_tax, "BEZ PODATKU").uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.badgeTextColor,
                style = badgeTextStyle
            )
        }
        Text(
            text = state.noTaxBonusViewState.text.toString(),
            color = state.bonusTextColor,
            textAlign = TextAlign.Right,
            style = bonusValueTextStyle
        )
    }
}


/**
 * The left side shows the boost percentage, and the right side shows the boost amount only when
 * its own state is visible. So a multiple with only the percent state visible gets a row with no
 * amount.
 */
@Composable
private fun MultiplusBonusRowView(state: MultipleBetReportViewState) {
    Row(
        modifier = Modifier.padding(top = Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.weight(1f)) {
            // The leading connector word is dropped for freebet stakes.
            if (!state.isFreebet) {
                Text(
                    text = stringResourceOrDefault(R.string.evtavio_multiplus_with, "avec"),
                    modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                    color = MaterialTheme.colors.labelColor,
                    style = bodyTextStyle.emphasized()
                )
            }
            Image(
                painter = painterResource(id = IconR.drawable.ic_multiplus),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size)
            )

            Text(
                text = stringResourceOrDefault(R.string.evtavio_multiplus, "MULTI+"),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.badgeTextColor,
                style = badgeTextStyle
            )

            Text(
                text = state.multiBoostBonusPercentViewState.text.toString(),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.multiplusValueColor,
                style = multiplusValueTextStyle.emphasized()
            )
        }
        if (state.multiBoostBonusViewState.visible) {
            // For freebet stakes the amount is preceded by a plus sign and the freebet icon. Both
            // use freebetTextStyle, as does the amount in either case.
            if (state.isFreebet) {
                Text(
                    text = stringResourceOrDefault(R.string.evtavio_plus, "+"),
                    modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                    color = state.bonusTextColor,
                    style = state.freebetTextStyle
                )
                Image(
                    painter = painterResource(id = IconR.drawable.ic_freebet),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Xxsmall.size)
                        .size(IconSize.Small.size)
                )
            }
            Text(
                text = state.multiBoostBonusViewState.text.toString(),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.bonusTextColor,
                style = state.freebetTextStyle
            )
        }
    }
}


/**
 * Compact badge made of an icon and a label. wrapContentWidth keeps it at its content width inside
 * the winnings row, and its text colour follows the state's badgeTextColor.
 */
@Composable
private fun SuperSubBadgeComponent(state: BetReportViewState) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = IconR.drawable.ic_supersub),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Small.size)
        )
        Text(
            text = stringResourceOrDefault(R.string.evtavio_supersub, "SUPERSUB"),
            modifier = Modifier.padding(start = Spacing.Xxsmall.size),
            color = state.badgeTextColor,
            style = badgeTextStyle
        )
    }
}
