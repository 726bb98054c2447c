/*
 * Shows the selection step's description as a panel whose visibility follows the overlay state of
 * a TutorialStep.SelectionStep. The panel's shape comes from the highlighted element's
 * LayoutCoordinates, turned into a rounded path. Inside it sit a progress header with a close
 * action, a centred title, body text and a fixed 220 dp spacer. Each text is looked up from
 * TutorialStrings, with a French fallback string passed alongside the resource.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.TutorialStrings
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import designsystem.Radius
import theme.Spacing
import designsystem.descriptionBackground
import designsystem.descriptionBodyStyle
import designsystem.descriptionText
import designsystem.descriptionTitle
import designsystem.descriptionTitleStyle
import strings.stringResourceWithPreview as stringResourceOrDefault

/**
 * Callers must pass the layoutCoordinates of the element the step highlights, because the
 * description's drawn path is built from them. onCloseClicked is only passed through to
 * ProgressHeader.
 */
@Composable
internal fun SelectionDescription(
    viewState: TutorialStep.SelectionStep,
    layoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit,
) {
    // All of the step's content goes into firstDisplayedDescription, and
    // secondDisplayedDescription is left as an empty lambda. Whether anything is shown depends
    // only on viewState.isOverlayVisible(). The Radius.Medium value is turned into pixels with
    // toPx, so the path uses the same device-specific corner size on all four corners. In the
    // modifier chain, drawPath comes before background, and Compose applies modifiers from the
    // outside in.
    AnimatedColumnDescriptionVisibility(
        visible = viewState.isOverlayVisible(),
        mainDescription = { content ->
            // Same corner radius on all four corners of the highlighted area
            val cornerRadius = CornerRadius(Radius.Medium.value.toPx().toFloat())
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawPath(
                        createRoundRectPath(layoutCoordinates, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    )
                    .background(MaterialTheme.colors.descriptionBackground)
                    .withTestTag("TutoFirstBetStepOneDescription"),
            ) {
                // This lambda receives the description content and must call it, or the styled
                // column stays empty.
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(
                viewState = viewState,
                onCloseClicked = onCloseClicked,
            )
            Text(
                text = stringResourceOrDefault(
                    TutorialStrings.selectionDescriptionTitle,
                    "Commen\u00e7ons par un pari peu risqu\u00e9"
                ),
                color = MaterialTheme.colors.descriptionTitle,
                style = descriptionTitleStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 60.dp)
                    .padding(horizontal = Spacing.Xxxlarge.value)
            )
            Text(
                text = stringResourceOrDefault(
                    TutorialStrings.selectionDescriptionText,
                    "L'\u00e9quipe de France a une cote plus petite car elle a plus de chance de gagner"
                ),
                color = MaterialTheme.colors.descriptionText,
                style = descriptionBodyStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value)
                    .padding(horizontal = Spacing.Xxxlarge.value)
            )
            Spacer(
                modifier = Modifier.height(220.dp)
            )
        },
        secondDisplayedDescription = {},
    )
}
