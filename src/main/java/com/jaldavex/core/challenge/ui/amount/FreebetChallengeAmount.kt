/*
 * Shows an amount after the freebet icon in a vertically centered row with an
 * ExtendedSpacing.Xxsmall gap. The ChallengeAmountSize value sets both the icon size and the text
 * style, so icon and text change together.
 */
package com.jaldavex.core.challenge.ui.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import resources.ResourceIds
import theme.ExtendedSpacing
import theme.colorTextDefaultOnHighEmphasis

@Composable
fun FreebetChallengeAmount(
    amount: String,
    type: ChallengeAmountSize,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.colorTextDefaultOnHighEmphasis
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and only the amount text is read
        // aloud.
        Image(
            painter = painterResource(ResourceIds.ic_freebet),
            contentDescription = null,
            modifier = Modifier.size(Dp(type.spacing))
        )
        // The caller's modifier goes on the Row, so it places the icon and amount as one unit.
        ChallengeAmount(
            amount = amount,
            style = type.textStyle,
            color = color
        )
    }
}
