/*
 * Draws the app's buttons in Compose: a text button with an optional leading icon and selected,
 * loading and countdown states, and a separate icon-only button driven by a ButtonModel. The
 * String and view-state overloads only repack their arguments and call the AnnotatedString
 * overload, which does all the drawing for text buttons. Each button keeps its own
 * MutableInteractionSource, because with the indication turned off the press state is used only to
 * pick the background colour. Colours come from the type in the specs or config and are turned
 * into Color from their packed ULong value.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import tokens.Radius
import theme.BaseSpacing as Spacing

/**
 * The full text button, which the other text overloads call. While loading, clicks are swallowed,
 * but the button stays enabled and still shows its pressed colour.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    countdown: Float = 0.0F
) {
    // Fixing alpha at 1 and providing the type's content colour lets the Icon, Text and spinner
    // below take that colour without it being passed to each of them.
    CompositionLocalProvider(
        LocalContentAlpha provides 1.0f,
        LocalContentColor provides Color(specs.type.getContentColor(currentComposer, 0).toULong()),
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Selected wins over pressed, so a selected button keeps its selected colour even while it
        // is held down.
        val backgroundColor =
                when {
                    selected -> Color(specs.type.getBackgroundSelectedColor(currentComposer, 0).toULong())
                    isPressed -> Color(specs.type.getBackgroundPressedColor(currentComposer, 0).toULong())
                    else -> Color(specs.type.getBackgroundColor(currentComposer, 0).toULong())
                }
        // Min intrinsic height gives the Box a bounded height, so the countdown fill's
        // fillMaxHeight matches the content row instead of stretching. Clip comes before
        // background so the fill is rounded, and disabled buttons are drawn at 40% alpha.
        Box(
            modifier =
                    modifier
                            .height(IntrinsicSize.Min)
                            .clip(RoundedCornerShape(Radius.Medium.value))
                            .alpha(if (enabled) 1.0f else 0.4f)
                            .background(backgroundColor)
                            .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = enabled,
                                    role = Role.Button,
                                    onClick = { if (!loading) onClick() },
                            )
        ) {
            // Countdown fill drawn behind the content, proportional to the remaining fraction
            if (countdown > 0.0f) {
                // Its width is the countdown fraction of the button, measured from the start edge.
                // For example, 0.25 fills a quarter. Because it is drawn before the Row, it sits
                // beneath the text.
                Box(
                    Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(countdown)
                            .background(Color(specs.type.getBackgroundCountdownColor(currentComposer, 0).toULong()))
                )
            }
            // Padding is dropped only for ghost types that don't set forcePadding; every other
            // type keeps it.
            val hasPadding = !(specs.type.isGhost && !specs.forcePadding)
            // While loading, the row is hidden by alpha rather than removed, so it still sets the
            // button's size and the button does not shrink around the spinner.
            Row(
                modifier =
                        Modifier
                                .padding(specs.size.contentPadding(hasPadding))
                                .align(Alignment.Center)
                                .alpha(visibilityAlpha(!loading))
            ) {
                // Reading iconRes below relies on this check narrowing specs.decoration to the
                // Icon case.
                if (specs.decoration is ButtonDecoration.Icon) {
                    Icon(
                        painter = painterResource(specs.decoration.iconRes),
                        contentDescription = null,
                        modifier =
                                Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = Spacing.Xsmall.dp)
                                        .size(specs.size.icon.size),
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    maxLines = 1,
                    inlineContent = inlineContent,
                    style = specs.size.textStyle,
                )
            }
            // It is always composed and centred over the row but visible only while loading, and
            // it draws in the content colour provided above.
            CircularProgressIndicator(
                modifier =
                        Modifier
                                .size(specs.size.icon.size)
                                .align(Alignment.Center)
                                .alpha(visibilityAlpha(loading)),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * Overload for plain strings. It passes no inline content, so the AnnotatedString overload gets
 * its empty default.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    countdown: Float = 0.0F
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        text = AnnotatedString(text),
        specs = specs,
        enabled = enabled,
        loading = loading,
        selected = selected,
        countdown = countdown,
    )
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewState: ButtonViewState = ButtonViewState()
) {
    // Forwards every view-state field, including inline content, selection and countdown.
    Button(
        onClick = onClick,
        modifier = modifier,
        text = viewState.text,
        inlineContent = viewState.inlineContent,
        specs = viewState.specs,
        enabled = viewState.enabled,
        loading = viewState.loading,
        selected = viewState.selected,
        countdown = viewState.countdown,
    )
}

/**
 * The icon button: the config's icon, coloured by its type, in a rounded box whose padding
 * follows the size. Dimmed when disabled; a spinner replaces the icon while loading.
 */
@Composable
fun Button(
    model: ButtonModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val type = model.config.type
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // There is no selected state here, only pressed or normal.
    val backgroundColor =
            if (isPressed) Color(type.getBackgroundPressedColor(currentComposer, 0).toULong())
            else Color(type.getBackgroundColor(currentComposer, 0).toULong())
    // For example, a LARGE button gets 8dp on every side around the icon, while MEDIUM and SMALL
    // share 4dp.
    val padding = when (model.config.size) {
        ButtonSize2.LARGE -> 8.dp
        ButtonSize2.MEDIUM, ButtonSize2.SMALL -> 4.dp
        ButtonSize2.XSMALL -> 2.dp
    }
    // Padding is applied after background and clickable, so the padded margin is tinted and also
    // takes taps.
    Box(
        modifier =
                modifier
                        .clip(RoundedCornerShape(Radius.Medium.value))
                        .alpha(if (model.enabled) 1.0f else 0.4f)
                        .background(backgroundColor)
                        .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = model.enabled,
                                role = Role.Button,
                                onClick = { if (!model.loading) onClick() },
                        )
                        .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike the text button, here the spinner replaces the icon. Both use the same size, so
        // the box keeps its size while loading.
        if (model.loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(model.config.size.size),
                color = Color(type.getLoadingColor(currentComposer, 0).toULong()),
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                painter = painterResource(model.config.icon),
                contentDescription = null,
                // The icon-only types have no content colour: their icon keeps its own colours (as IconButtonView leaves the tint).
                tint = type.getContentColor(currentComposer, 0) ?: Color.Unspecified,
                modifier = Modifier.size(model.config.size.size),
            )
        }
    }
}

/**
 * The text button under the name most callers use.
 */
@Composable
fun ButtonWithText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
) = Button(onClick = onClick, modifier = modifier, text = text, specs = specs, enabled = enabled, loading = loading)

/**
 * The button drawn from a view state, under the name its callers use.
 */
@Composable
fun ButtonFromViewState(onClick: () -> Unit, modifier: Modifier = Modifier, viewState: ButtonViewState = ButtonViewState()) =
    Button(onClick = onClick, modifier = modifier, viewState = viewState)

/**
 * Zero alpha hides a child while it keeps its layout space.
 */
private fun visibilityAlpha(visible: Boolean) = if (visible) 1.0f else 0.0f
