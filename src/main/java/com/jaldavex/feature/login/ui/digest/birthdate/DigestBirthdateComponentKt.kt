/*
 * Shows the birthdate step of the digest login flow. DigestBirthdateComponent collects the view
 * model's view states as Compose state and passes them, with the view model's onAction, to a
 * private stateless view. That view stacks a centered title, a centered message and the shared
 * BirthdateComponent in a full-width column. Each birthdate edit goes back to the view model as a
 * BirthdateChanged action, so the only data flowing in is view state and the only data flowing out
 * is actions.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.text.stringResourceWithPreview
import app.strings.StringResources
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.birthdate.ui.BirthdateComponent
import com.jaldavex.feature.birthdate.ui.BirthdateViewState

@Composable
internal fun DigestBirthdateComponent(
    viewModel: DigestBirthdateViewModel
) {
    // Reading through the `by` delegate ties this scope to the state, so each new view state from
    // the view model recomposes the view below.
    val viewState by viewModel.viewStatesAsState()
    DigestBirthdateView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

/**
 * Takes only state and a callback, so it can be rendered without a view model.
 */
@Composable
private fun DigestBirthdateView(
    viewState: BirthdateViewState,
    onAction: (DigestBirthdateViewAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("BirthdateContainerView")
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("BirthdateTitle"),
            text = stringResourceWithPreview(
                id = StringResources.birthdateTitle,
                preview = "Enter your birthdate \uD83D\uDD12"
            ),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textColor,
            style = Typography.body16Regular()
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Xsmall.dp)
                .withTestTag("BirthdateContentText"),
            text = stringResourceWithPreview(
                id = StringResources.newDeviceMessage,
                preview = "You are trying to login from a new device"
            ),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textColor,
            style = Typography.body14Medium()
        )
        // The shared birthdate input gets this screen's view state unchanged, and the vertical
        // padding spaces it from the texts.
        BirthdateComponent(
            modifier = Modifier.padding(vertical = ExtendedSpacing.Medium.dp),
            viewState = viewState,
            onValueChange = {
                onAction(DigestBirthdateViewAction.BirthdateChanged(it))
            }
        )
    }
}
