/*
 * Draws one vertically centered row that previews the freebet toggle: a switch whose state comes
 * entirely from the caller, the freebet icon and an uppercase label. The caller's modifier applies
 * only to the row, while the icon and label use fixed spacing and sizes from the theme.
 */
package com.jaldavex.galsavex.feature.freebet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.tactics.switch_.Switch
import config.ResourceIds
import localization.localizedString
import androidx.compose.ui.res.painterResource
import strings.StringIds
import theme.ExtendedSpacing
import theme.title16Semibold
import theme.IconSize
import theme.textColorPrimary
import java.util.Locale

@Composable
fun FreebetSwitch(
    switchViewState: SwitchViewState,
    modifier: Modifier = Modifier
) {

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        // Illustrative switch: toggling it has no effect
        Switch(
            viewState = switchViewState, onCheckedChange = { }
        )
        // The icon is decorative, with a null content description, so accessibility services read
        // only the label. Padding is applied before size, so the spacing sits outside the small
        // icon box.
        val freebetIcon = painterResource(ResourceIds.freebetIcon)
        Image(
            painter = freebetIcon,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = ExtendedSpacing.Xsmall.dp, end = ExtendedSpacing.Xxsmall.dp
                )
                .size(IconSize.Small.dp),
        )
        // Uppercasing with Locale.ROOT keeps the label's casing the same on every device locale,
        // so language-specific rules such as Turkish dotted and dotless i do not change it.
        Text(
            text = localizedString(StringIds.freebetsTitle, "Freebet").uppercase(Locale.ROOT),
            style = title16Semibold(),
            color = MaterialTheme.colors.textColorPrimary,
        )

    }
}
