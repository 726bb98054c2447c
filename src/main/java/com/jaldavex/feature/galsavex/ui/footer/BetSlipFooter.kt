/*
 * Draws the bet slip footer in Compose from a BetSlipFooterViewState and turns user input into
 * FooterAction values. BetSlipFooterMapper produces that view state. Each section appears only
 * when its flag or nullable field in the view state allows it; the winnings text and the bet
 * button are drawn unconditionally. The stake input is a classic Android view embedded through
 * AndroidView. Its Rx event stream is held in a CompositeDisposable that is cleared when the field
 * leaves composition, and the clearFocus argument is checked on every update pass.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.galsavex.ui.freebet.FreebetSwitch
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldEvent
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.odds.BettingTag
import icons.Icons
import io.reactivex.disposables.CompositeDisposable
import kotlinx.collections.immutable.toImmutableMap
import theme.BaseSpacing as Spacing

/**
 * Footer shared by the single, multiple and system slips: error banner, system template, stake
 * field, freebet switch, bonus and winnings rows, tax notice and the bet button. Every user event
 * goes out through onFooterAction.
 */
@Composable
fun BetSlipFooter(
    viewState: BetSlipFooterViewState,
    clearFocus: Boolean,
    onFooterAction: (FooterAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer padding and the small spacing between children come from the shared spacing scale,
    // so every optional section keeps the same gap whether or not its neighbours are shown.
    Column(
        modifier = modifier.padding(Spacing.Medium.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
    ) {
        // The banner depends only on the visible flag: when it is true the banner is drawn even if
        // the mapper left its text empty.
        if (viewState.errorViewState.visible) {
            Banner(viewState.errorViewState.text, viewState.errorViewState.specs, Modifier.fillMaxWidth())
        }
        if (viewState.currentSystemTemplate != null) {
            // A picked template is forwarded unchanged as TemplateChange.
            BetSlipSystemTemplateView(viewState, { onFooterAction(FooterAction.TemplateChange(it)) })
        }
        if (viewState.displayStakeRow) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the stake field all the width the betting tag leaves free on
                // the row.
                FooterStakeField(viewState, clearFocus, onFooterAction, Modifier.weight(1f))
                BettingTag(viewState.bettingTagViewState)
            }
        }
        if (viewState.nonBoostedOdds.visible) {
            // The text is nullable, and null is drawn as an empty string.
            Text(viewState.nonBoostedOdds.text?.toString().orEmpty(), style = Typography.caption12Regular())
        }
        // The mapper sets this state only when the balance is enabled and the available balance is
        // above zero; a null state hides the switch.
        viewState.freebetSwitchViewState?.let { switch ->
            // The label toggles the switch too (a tap on it is a tap on the switch).
            val onSwitchChanged = { checked: Boolean -> onFooterAction(FooterAction.SwitchChange(checked)) }
            FreebetSwitch(
                switch,
                onSwitchChanged,
                Modifier.toggleable(switch.checked, enabled = switch.enabled, role = Role.Switch, onValueChange = onSwitchChanged),
            )
        }
        if (viewState.displayBonusRow) {
            // SpaceBetween pins the bonus amount to the left edge and the percentage label to the
            // right edge.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                RichText(viewState.bonus)
                RichText(viewState.bonusPercentage)
            }
        }
        // The mapper strikes this text through when a no-tax bonus or a positive, non-freebet
        // boost applies.
        Text(
            text = viewState.winnings.text,
            color = viewState.winnings.color,
            textDecoration = viewState.winnings.textDecoration,
            style = Typography.body14Medium(),
        )
        viewState.taxOnStake?.let { Text(it, style = Typography.caption12Regular()) }
        if (viewState.displayTaxDetailsButton) {
            // With a null contentDescription the icon has no spoken label; a tap emits
            // TaxIconClick.
            Icon(
                painter = painterResource(Icons.info),
                contentDescription = null,
                modifier = Modifier.clickable { onFooterAction(FooterAction.TaxIconClick) },
            )
        }
        val buttonText = viewState.betButtonViewState.text
        // The inline content map is built from the same embeddedImages as the text, so each
        // placeholder in the label can be matched to its image.
        Button(
            onClick = { onFooterAction(FooterAction.Bet) },
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString { appendTextWithStyles(buttonText.text, buttonText.uiStyles, buttonText.embeddedImages) },
            inlineContent = buttonText.embeddedImages
                .associate { (_, image) -> image.toInlineTextContentMapEntry() }
                .toImmutableMap(),
            enabled = viewState.betButtonViewState.enabled,
            loading = viewState.betButtonViewState.loading,
        )
    }
}

/**
 * The stake field is the slip's own view: stake changes go out as StakeChange, and gaining focus
 * asks for the custom keyboard. clearFocus drops the focus from outside.
 */
@Composable
private fun FooterStakeField(
    viewState: BetSlipFooterViewState,
    clearFocus: Boolean,
    onFooterAction: (FooterAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one CompositeDisposable for as long as this field stays in composition.
    // DisposableEffect(Unit) runs once and clears it on leave, which drops the subscription to the
    // view's events.
    val disposable = remember { CompositeDisposable() }
    DisposableEffect(Unit) { onDispose { disposable.clear() } }
    // The factory runs once, when the view is created. Only the input field state is pushed again
    // in update, so the stake shown afterwards is whatever the view itself holds.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            StakeFieldView(context).apply {
                setStake(viewState.stakeState.value.toBigDecimal())
                // Losing focus emits nothing; only gaining focus asks for the custom keyboard, and
                // the view itself is sent so the keyboard can attach to it.
                disposable.add(
                    getEventsObservable().subscribe { event ->
                        when (event) {
                            is StakeFieldEvent.StakeChanged -> onFooterAction(FooterAction.StakeChange(event.stake))
                            is StakeFieldEvent.StakeFocused ->
                                if (event.hasFocus) onFooterAction(FooterAction.AttachCustomKeyboard(this))
                        }
                    }
                )
            }
        },
        update = { stakeField ->
            stakeField.setInputFieldState(viewState.stakeState.specs.state)
            if (clearFocus && stakeField.getInputField().hasFocus()) {
                // Focus is cleared only if the field holds it. While clearFocus stays true, every
                // update pass clears it again.
                stakeField.getInputField().clearFocus()
            }
        },
    )
}
