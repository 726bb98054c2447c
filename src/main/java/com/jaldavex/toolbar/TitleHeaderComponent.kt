/*
 * Draws a toolbar with an optional left button, a centred title of up to two lines and a row of
 * right buttons, over a background chosen by the view state. The public composable takes that view
 * state from a ViewModel scoped to the activity, or a default state in inspection mode, and passes
 * it with the click callbacks to the private layout. The layout records each button group's width
 * once it is positioned and pads the title on both sides by the wider one. Each width write
 * changes state, so the title is laid out again with the new padding.
 */
package com.jaldavex.toolbar

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonModel
import theme.ExtendedSpacing
import designsystem.backgroundDefault
import designsystem.backgroundSolid
import designsystem.body16Regular
import designsystem.textOnDefault
import designsystem.textOnSolid

@Composable
private fun TitleHeader(
    viewState: TitleHeaderViewState,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Both widths start at 0.dp, so the first pass pads the title only by the fixed small spacing
    // until the position callbacks report real widths.
    var leftButtonsWidth by remember { mutableStateOf(0.dp) }
    var rightButtonsWidth by remember { mutableStateOf(0.dp) }
    // The title is padded on both sides by the wider button group so it stays centred.
    val maxButtonsWidth by remember { derivedStateOf { maxOf(leftButtonsWidth.value, rightButtonsWidth.value).dp } }

    val backgroundColor: Color = when (viewState.backgroundType) {
        ToolbarBackground.Solid -> MaterialTheme.colors.backgroundSolid
        ToolbarBackground.Transparent -> Color.Transparent
        ToolbarBackground.Default -> MaterialTheme.colors.backgroundDefault
    }

    val density = LocalDensity.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = ToolbarDimens.toolbarHeight))
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = ExtendedSpacing.Small.dp)
                .onGloballyPositioned {
                    with(density) {
                        // The width runs from the root's left edge to the end of the row's
                        // content, so the start padding and any offset of the header count too.
                        // For example, content at x=16px that is 96px wide, at density 2, gives
                        // (16+96)/2 = 56.dp.
                        leftButtonsWidth = (it.positionInRoot().x + it.size.width).toDp()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With the button hidden the row stays composed, so its reported width shrinks to just
            // its start offset instead of keeping an old value.
            if (viewState.displayLeftButton) {
                Button(
                    model = ButtonModel(viewState.leftButtonSpecs),
                    onClick = onLeftButtonClick,
                    modifier = Modifier.withTestTag("ToolbarLeftButton"),
                )
            }
        }
        // The title is padded on each side by the wider group plus Small, so it cannot run under
        // the buttons on either side.
        if (viewState.displayTitle) {
            Text(
                text = viewState.title,
                modifier = Modifier
                    .padding(horizontal = maxButtonsWidth)
                    .padding(horizontal = ExtendedSpacing.Small.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = when (viewState.backgroundType) {
                    ToolbarBackground.Solid -> MaterialTheme.colors.textOnSolid
                    // A transparent toolbar uses the same text colour as a solid one, not the
                    // default one.
                    ToolbarBackground.Transparent -> MaterialTheme.colors.textOnSolid
                    ToolbarBackground.Default -> MaterialTheme.colors.textOnDefault
                },
                textAlign = TextAlign.Center,
                style = body16Regular,
                maxLines = 2
            )
        }

        // With no right buttons their row is not composed and its callback never fires, so this
        // resets the last recorded width and the title gets its space back.
        if (viewState.rightButtons.isEmpty()) {
            SideEffect { rightButtonsWidth = 0.dp }
        }
        if (viewState.rightButtons.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = ExtendedSpacing.Small.dp)
                    .onGloballyPositioned {
                        with(density) {
                            // The width runs from the row's left edge to the parent's full width,
                            // so the end padding counts too. For example, a 720px parent, the row
                            // at x=560 and density 2 give 80.dp.
                            rightButtonsWidth = (it.parentLayoutCoordinates!!.size.width - it.positionInRoot().x).toDp()
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
            ) {
                // The index passed to onRightButtonClick is the button's position in rightButtons.
                viewState
                    .rightButtons
                    .forEachIndexed { index, buttonSpecs ->
                        Button(
                            model = buttonSpecs,
                            onClick = { onRightButtonClick(index) },
                        )
                    }
            }
        }
    }
}

@Composable
fun TitleHeaderComponent(
    modifier: Modifier = Modifier,
    onLeftButtonClick: () -> Unit = {},
    onRightButtonClick: (Int) -> Unit = {}
) {
    TitleHeader(
        viewState = if (LocalInspectionMode.current) {
            TitleHeaderViewState()
        } else {
            // The context must itself be a ComponentActivity; any other context throws here with
            // this message.
            val activity = LocalContext.current as? ComponentActivity
                ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
            val viewModel = try {
                // The provider is scoped to the activity, so every header in that activity reads
                // the same ViewModel. Any failure is rethrown as
                // MissingRequiredActivityViewModelException, naming both classes and keeping the
                // cause.
                ViewModelProvider(activity)[TitleHeaderViewModel::class.java]
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(TitleHeaderViewModel::class.java, activity.javaClass, e)
            }
            viewModel.viewStatesAsState().value
        },
        onLeftButtonClick = onLeftButtonClick,
        onRightButtonClick = onRightButtonClick,
        modifier = modifier
    )
}
