/*
 * Draws one horizontal row that promotes a turf betting option: a bordered logo, a single-line
 * title and a tertiary medium button. The caller supplies the button label and click handler, and
 * can size or place the row through modifier. The row holds no state of its own, and its children
 * sit side by side with a fixed extra-small gap, centred vertically.
 */
package com.jaldavex.offer.sports.ui.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import resources.ItemDrawables
import resources.StringResources
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import theme.borderColor
import theme.textColor

@Composable
fun SportTurfComponent(
    buttonText: String,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip and the border use the same rounded shape, and the 1.dp padding keeps the logo
        // inside the 1.dp border line. contentDescription is null, so accessibility services treat
        // the image as decorative.
        Image(
            painter = painterResource(ItemDrawables.turfLogo),
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(Spacing.Medium.value))
                .border(1.dp, MaterialTheme.colors.borderColor, RoundedCornerShape(Spacing.Medium.value))
                .padding(1.dp),
            contentDescription = null,
        )
        // weight(1f) gives the title all the width left between the logo and the button, and
        // longer text is cut to one line with an ellipsis. The second argument is the fallback
        // text shown in previews.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResourceWithPreview(StringResources.betOnTurf, "Parier sur Acme Hippique"),
            style = Typography.body16Medium(),
            color = MaterialTheme.colors.textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The button label comes from buttonText, and only type and size are set in its specs.
        ButtonFromViewState(
            onDownloadClick,
            viewState = ButtonViewState(
                text = buttonText,
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.MEDIUM,
                ),
            ),
        )
    }
}
