/*
 * Draws a 60dp-high toolbar row from a ZenvazaToolbarViewState. It places an optional icon button
 * at each edge and, in the centre, either a remote logo image or a balance badge. The caller owns
 * all state: the composable only reads flags, icons, logoUrl and balance from the view state, and
 * reports taps back through the two click lambdas, which do nothing by default. All children sit
 * in one Box and are placed by alignment alone.
 */
package com.jaldavex.feature.zenvaza.ui.common.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.debug.debugImagePlaceholder
import app.ui.theme.TextStyles
import app.ui.theme.getAmber
import app.ui.theme.getDeepGreen
import coil.compose.AsyncImage
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds

@Composable
fun ZenvazaToolbar(
    viewState: ZenvazaToolbarViewState,
    onLeftButtonClick: () -> Unit = {},
    onRightButtonClick: () -> Unit = {},
) {
    // The Box gives each child its own align() slot: start, centre or end, each vertically centred
    // in the fixed height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
    ) {
        // The left button is drawn only when its flag is set; the default view state sets it true,
        // so it appears unless turned off.
        if (viewState.isLeftButtonVisible) {
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = viewState.leftButtonIcon,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.MEDIUM,
                    ),
                ),
                onClick = onLeftButtonClick,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterStart),
            )
        }
        // The logo wins: when isLogoVisible is true the balance is never drawn, even if
        // isBalanceVisible is also true. Both the placeholder and the error painter use
        // ResourceIds.logoPlaceholder, so a failed load shows the same image.
        if (viewState.isLogoVisible) {
            AsyncImage(
                model = viewState.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(30.dp)
                    .align(Alignment.Center),
                placeholder = debugImagePlaceholder(ResourceIds.logoPlaceholder),
                error = painterResource(id = ResourceIds.logoPlaceholder)
            )
        } else if (viewState.isBalanceVisible) {
            // This runs only when the logo is hidden and isBalanceVisible is true. Because
            // background comes before padding in the chain, the 8dp/2dp padding falls inside the
            // amber pill.
            Text(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.getAmber(),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp)
                    .align(Alignment.Center),
                text = viewState.balance,
                color = MaterialTheme.colors.getDeepGreen(),
                style = TextStyles.getDefaultTextStyle().copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                ),
            )
        }
        // The right button mirrors the left one but is hidden by default in the view state.
        if (viewState.isRightButtonVisible) {
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = viewState.rightButtonIcon,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.MEDIUM,
                    ),
                ),
                onClick = onRightButtonClick,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd),
            )
        }
    }
}
