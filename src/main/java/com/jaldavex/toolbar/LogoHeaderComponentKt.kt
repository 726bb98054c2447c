/*
 * Draws the logo toolbar and supplies it with state. LogoHeader is stateless: it picks a
 * background from the backdrop type and stacks a centred logo inside a fixed-height, full-width
 * box. It adds an optional close button at the start and a right button chosen by the right-button
 * state at the end. LogoHeaderComponent resolves the view state and then delegates to LogoHeader.
 * In previews it uses a default LogoHeaderViewState; otherwise it reads the LogoHeaderViewModel
 * that is scoped to the hosting ComponentActivity.
 */
package com.jaldavex.toolbar

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import config.ResourceIds
import theme.ExtendedSpacing
import theme.defaultBackgroundColor
import theme.solidBackgroundColor

@Composable
fun LogoHeader(
    viewState: LogoHeaderViewState,
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit = {},
    onRightButtonClick: () -> Unit = {}) {
    // Each of the three backdrop cases maps to one colour. Transparent lets whatever lies under
    // the toolbar show through.
    val backgroundColor = when (viewState.backgroundType) {
        ToolbarBackdrop.Solid -> solidBackgroundColor(MaterialTheme.colors)
        ToolbarBackdrop.Transparent -> Color.Transparent
        ToolbarBackdrop.Default -> MaterialTheme.colors.defaultBackgroundColor
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(ToolbarDimens.toolbarHeight))
            .background(color = backgroundColor)) {
        Row(
            modifier = Modifier.align(Alignment.Center)) {
            // The logo is decorative, so a null description keeps accessibility services from
            // announcing it.
            Image(painter = painterResource(id = ResourceIds.ic_playwhite), contentDescription = null)
        }

        // The close button always uses the close icon at MEDIUM size; only its style comes from
        // closeButtonType.
        if (viewState.displayCloseButton) {
            Button(
                model = ButtonModel(ButtonConfig(ResourceIds.ic_close, viewState.closeButtonType, ButtonSize2.MEDIUM)),
                onClick = onCloseButtonClick,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = ExtendedSpacing.Small.dp)
            )
        }

        // Action builds the button from a ButtonModel and Icon builds it from a button view state.
        // Both get the same end alignment, padding and "ToolbarRightButton" test tag, so a test
        // finds either variant. Default and any other state draw nothing.
        when (val rightButtonState = viewState.rightButtonViewState) {
            is RightButtonState.Action -> Button(
                model = rightButtonState.model,
                onClick = onRightButtonClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = ExtendedSpacing.Small.dp)
                    .withTestTag("ToolbarRightButton")
            )
            is RightButtonState.Icon -> ButtonFromViewState(
                onClick = onRightButtonClick,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = ExtendedSpacing.Small.dp).withTestTag("ToolbarRightButton"),
                viewState = rightButtonState.viewState
            )
            RightButtonState.Default -> { /* do nothing */ }
            else -> { /* do nothing */ }
            }
        }
}

@Composable
fun LogoHeaderComponent(
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit = {},
    onRightButtonClick: () -> Unit = {}
) {
    val viewState: LogoHeaderViewState =
        if (LocalInspectionMode.current) {
            LogoHeaderViewState()
        } else {
            // A context that is not a ComponentActivity, such as one wrapped by a Fragment host,
            // fails here with an explicit message.
            val activity = LocalContext.current as? ComponentActivity
                ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
            val viewModel = try {
                // The provider is keyed to the activity, so every caller in that activity shares
                // one view model instance. Any creation failure is rethrown with both class names.
                ViewModelProvider(activity)[LogoHeaderViewModel::class.java]
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(LogoHeaderViewModel::class.java, activity::class.java, e)
            }
            // This reads the current value of the view model's view states on each composition.
            viewModel.viewStatesAsState().value
        }

    LogoHeader(
        viewState = viewState,
        modifier = modifier,
        onCloseButtonClick = onCloseButtonClick,
        onRightButtonClick = onRightButtonClick)
}
