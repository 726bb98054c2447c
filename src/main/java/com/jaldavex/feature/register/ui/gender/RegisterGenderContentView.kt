/*
 * Renders the gender step of registration as a Compose screen: a title, two side-by-side selection
 * buttons and an optional bottom row, all placed in a ConstraintLayout inside
 * RegisterStepAnimatorContainer. The view keeps no state of its own. It reads the selection and
 * visibility flags from RegisterGenderViewState and sends each tap upward as a GenderEvent through
 * onAction, so the caller decides how the state changes and feeds the new state back in.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonWithText
import theme.ExtendedSpacing
import designsystem.iconTintColor
import designsystem.title22Default
import designsystem.titleTextColor
import drawables.ResourceIds
import strings.stringResourceWithPreview

/**
 * Stateless: when a new state is passed in, the buttons' selected flags and the bottom row's
 * contents recompose from it, and clicks never change the screen directly.
 */
@Composable
internal fun RegisterGenderContentContainerView(
    state: RegisterGenderViewState,
    onAction: (GenderEvent) -> Unit
) {
    RegisterStepAnimatorContainer {
        ConstraintLayout(
            modifier =
                Modifier.fillMaxSize()
                    .padding(
                        start = ExtendedSpacing.Xxxlarge.dp,
                        top = 64.dp,
                        end = ExtendedSpacing.Xxxlarge.dp,
                        bottom = ExtendedSpacing.Medium.dp
                    )
        ) {
            // All four references are created up front because the female button's constraints
            // point at maleButton before maleButton's own constrainAs block runs.
            val (genderText, femaleButton, maleButton, bottomRow) = createRefs()

            Text(
                modifier =
                    Modifier.constrainAs(genderText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                text = stringResourceWithPreview(
                    RegisterStrings.genderTitle,
                    "Prêt ? Pour commencer, doit-on dire... ?"
                ),
                color = MaterialTheme.colors.titleTextColor,
                textAlign = TextAlign.Start,
                style = title22Default()
            )
            // Anchored below the title, with its end linked to the male button's start.
            // fillMaxWidth(0.5f) asks for half the available width, and the Xsmall end padding
            // here plus the Xsmall start padding on the male button leave a gap between the pair.
            Button(
                onClick = { onAction(GenderEvent.FemaleButtonClicked.INSTANCE) },
                modifier =
                    Modifier.padding(top = ExtendedSpacing.Xxxlarge.dp, end = ExtendedSpacing.Xsmall.dp)
                        .constrainAs(femaleButton) {
                            top.linkTo(genderText.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(maleButton.start)
                        }
                        .fillMaxWidth(0.5f),
                text = stringResourceWithPreview(RegisterStrings.genderFemale, "Madame"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                selected = state.isFemaleSelected
            )
            Button(
                onClick = { onAction(GenderEvent.MaleButtonClicked.INSTANCE) },
                modifier =
                    Modifier.padding(start = ExtendedSpacing.Xsmall.dp)
                        .constrainAs(maleButton) {
                            // The male button has no top link or top padding; linking its bottom
                            // to the female button's bottom keeps the two on the same row under
                            // the title.
                            bottom.linkTo(femaleButton.bottom)
                            start.linkTo(femaleButton.end)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth(0.5f)
                        .withTestTag("RegisterGenderMaleButton"),
                text = stringResourceWithPreview(RegisterStrings.genderMale, "Monsieur"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                selected = state.isMaleSelected
            )
            // A packed chain groups the two buttons and centers the pair between the parent edges,
            // instead of spreading them apart.
            createHorizontalChain(femaleButton, maleButton, chainStyle = ChainStyle.Packed)
            // Only the row's bottom is linked, so it sits 36 dp above the parent's bottom edge,
            // inside the layout's Medium bottom padding.
            Row(
                modifier =
                Modifier.padding(bottom = 36.dp)
                    .constrainAs(bottomRow) {
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // The badge is decorative, so its contentDescription is null. It is tinted with
                // the theme's icon color and sized to a fixed Xlarge width, with FillWidth scaling
                // its height to match.
                if (state.isAdultBadgeVisible) {
                    Image(
                        modifier =
                        Modifier.align(Alignment.CenterVertically)
                            .padding(end = 10.dp)
                            .width(ExtendedSpacing.Xlarge.dp),
                        painter = painterResource(ResourceIds.adultLabel),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        colorFilter =
                        ColorFilter.tint(
                            MaterialTheme.colors.iconTintColor
                        )
                    )
                }
                // One flag shows or hides both shortcut buttons together. Each has weight 1f, so
                // they split the row's remaining width equally, with Xxsmall padding on each side
                // of the gap.
                if (state.isEasyPeasyVisible) {
                    ButtonWithText(
                        onClick = { onAction(GenderEvent.EasyPeasyButtonClicked.INSTANCE) },
                        modifier =
                        Modifier.padding(end = ExtendedSpacing.Xxsmall.dp)
                            .weight(weight = 1f)
                            .withTestTag("RegisterGenderEasyPeasyButton"),
                        text = "Easy Peasy",
                        specs = ButtonSpecs(type = ButtonType.PRIMARY)
                    )
                    // Emits EasyFillButtonClicked. Unlike Easy Peasy it has no test tag, and its
                    // label is a literal, not a string resource.
                    ButtonWithText(
                        onClick = { onAction(GenderEvent.EasyFillButtonClicked.INSTANCE) },
                        modifier =
                        Modifier.weight(weight = 1f)
                            .padding(start = ExtendedSpacing.Xxsmall.dp)
                            .fillMaxWidth(0.5f),
                        text = "Easy Fill",
                        specs = ButtonSpecs(type = ButtonType.PRIMARY)
                    )
                }
            }
        }
    }
}
