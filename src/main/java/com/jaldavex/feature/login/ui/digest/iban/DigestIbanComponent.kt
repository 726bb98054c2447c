/*
 * Renders the IBAN step of the digest flow: a full-width column with a localized title above an
 * IbanComponent input. DigestIbanComponent reads the presenter's view state and passes it, with
 * the presenter's onAction, to the stateless DigestIbanView. DigestIbanView turns text edits into
 * TextChanged actions and end-decoration taps into whichever action the current state names.
 */
package com.jaldavex.feature.login.ui.digest.iban

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.iban.ui.IbanComponent
import localization.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.body14Regular
import theme.primaryText
import resources.StringResources

@Composable
internal fun DigestIbanComponent(viewModel: DigestIbanPresenter) {
    // Reading through the `by` delegate makes this function recompose whenever the presenter
    // publishes a new state.
    val viewState by viewModel.viewStatesAsState()
    DigestIbanView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
internal fun DigestIbanView(
    viewState: DigestIbanViewState, onAction: (DigestIbanAction) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .withTestTag("RegulationIbanContainerView"),
    ) {
        Text(
            stringResourceWithPreview(
                StringResources.digestIbanTitle,
                "Quel est ton IBAN ? Nous en avons besoin pour te verser tes gains"
            ),
            Modifier
                .fillMaxWidth()
                .withTestTag("IbanTitleText"),
                color = MaterialTheme.colors.primaryText,
                style = body14Regular()
        )
        // Remembered on onAction, so IbanComponent receives the same lambda across recompositions
        // unless the callback itself changes.
        val onTextChangedAction = remember(onAction) { { text: String ->
            onAction(DigestIbanAction.TextChanged(text))
        } }
        // Also keyed on viewState, so the lambda is rebuilt on every state change and dispatches
        // the latest state's endDecorationAction rather than a stale one.
        val endDecorationAction = remember(onAction, viewState) { {
            onAction(viewState.endDecorationAction)
        } }
        IbanComponent(
            Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Small.dp)
                .withTestTag("IbanInputField"),
            viewState.ibanViewState,
            onTextChangedAction,
            endDecorationAction,
        )
    }
}
