/*
 * Renders a rounded promotional banner from a TlsBannerViewState: a countdown timer, an action
 * caption, a rich-text reward line and a call-to-action button, stacked and centred in a column,
 * with a small close icon over the top-right corner. The caller owns all behaviour through three
 * callbacks. The banner surface and the call-to-action button both invoke onClick, the close icon
 * invokes onCloseClick, and the timer component receives onTimerFinished. Each element carries a
 * test tag for UI tests.
 */
package com.jaldavex.offer.banner.ui.tls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.bannerBackground
import app.ui.colors.bannerText

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.timer.TimerType
import config.ResourceIds

/**
 * Holds no state of its own: text and timer values come from viewState, and events leave through
 * the callbacks. The caller's modifier starts the outer Box chain, so any size or padding it sets
 * wraps both the background and the click area.
 */
@Composable
fun TlsBanner(
    viewState: TlsBannerViewState,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box layers its children. The close Button is declared after the Column, so it is drawn over
    // the Column's top-right corner.
    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.bannerBackground,
                shape = RoundedCornerShape(Spacing.Large.dp)
            )
            .clickable(
                onClick = onClick
            )
            .withTestTag("TlsBanner")
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Medium.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // endTimer is passed as a Duration rather than a timestamp. TimerComponent decides how
            // the remaining time is counted and when onTimerFinished is called.
            TimerComponent(
                endTime = viewState.endTimer,
                onTimerFinished = onTimerFinished,
                timerType = TimerType.ALTERNATIVE
            )
            Spacer(modifier = Modifier.height(ExtendedSpacing.Xsmall.dp))
            Text(
                text = viewState.actionText,
                style = Typography.caption12Regular(),
                color = MaterialTheme.colors.bannerText,
                modifier = Modifier.withTestTag("TlsBannerAction")
            )
            // The smaller Xxsmall gap pairs the caption with the reward line. The Xsmall gaps set
            // that pair apart from the timer above and the button below.
            Spacer(modifier = Modifier.height(ExtendedSpacing.Xxsmall.dp))
            RichText(
                text = viewState.rewardText,
                style = Typography.title22Medium(),
                color = MaterialTheme.colors.bannerText,
                modifier = Modifier.withTestTag("TlsBannerReward")
            )
            Spacer(modifier = Modifier.height(ExtendedSpacing.Xsmall.dp))
            // Calls the same onClick as the banner surface, so the button and a tap elsewhere on
            // the banner lead to the same action.
            ButtonFromViewState(
                onClick = onClick,
                viewState = ButtonViewState(
                    text = viewState.ctaText,
                    specs = ButtonSpecs(
                        type = ButtonType.TERTIARY_ALT,
                        size = ButtonSize.MEDIUM
                    )
                ),
                modifier = Modifier.withTestTag("TlsBannerCta")
            )
        }
        // Close icon, inset by Xsmall from the top-right corner, reporting through onCloseClick
        // rather than onClick.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    icon = ResourceIds.closeIcon,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(ExtendedSpacing.Xsmall.dp)
                .withTestTag("TlsBannerClose")
        )
    }
}
