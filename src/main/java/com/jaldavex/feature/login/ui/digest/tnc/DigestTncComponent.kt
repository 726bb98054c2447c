/*
 * Renders the terms-and-conditions step of the login digest: a title, a tappable consent text
 * beside a switch, and an optional separator with an extra-information paragraph. The public entry
 * point reads the view model's state and passes it to a private stateless view. That view turns
 * link taps and switch changes into actions, which are dispatched back to the view model.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import localization.stringResourceWithPreview
import strings.StringResources
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.primaryText

@Composable
fun DigestTncComponent(
    viewModel: DigestTncViewModel,
) {
    // The State delegate means each new value triggers recomposition of this call. The stateless
    // view below only reads state and reports actions, so it can be driven by a fixed state in
    // previews or tests.
    val viewState by viewModel.viewStatesAsState()
    DigestTncView(
        viewState = viewState,
        onAction = viewModel::dispatch
    )
}

@Composable
private fun DigestTncView(
    viewState: DigestTncViewState,
    onAction: (TncDigestAction) -> Unit
) {
    // Scoping to the state lets contentText, displayMoreInformation and moreInformationText be
    // read unqualified below.
    with(viewState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.dp)
                .withTestTag("TncContainerView")
        ) {
            Text(
                text = stringResourceWithPreview(
                    StringResources.tncTitle,
                    "Terms and conditions"
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("TncTitle"),
                color = MaterialTheme.colors.primaryText,
                textAlign = TextAlign.Start,
                style = Typography.body16Regular()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the text the remaining row width, so the switch keeps its own
                // size at the end. A tap reports a character offset, and only annotations covering
                // that offset whose item is "terms_and_conditions" count. This matches the item,
                // not the tag, which the mapper leaves empty, and the mapper places it on the
                // first styled span, so taps elsewhere in the text are ignored.
                ClickableText(
                    text = viewState.contentText,
                    modifier = Modifier
                        .weight(1f)
                        .withTestTag("TncContentText"),
                    onClick = { offset ->
                        val hasTermsAndConditionAnnotation = contentText
                            .getStringAnnotations(offset, offset)
                            .any { it.item == "terms_and_conditions" }
                        if (hasTermsAndConditionAnnotation) {
                            onAction.invoke(TncDigestAction.ShowTnC.instance)
                        }
                    },
                    style = Typography.body14Medium().copy(
                        color = MaterialTheme.colors.primaryText,
                        textAlign = TextAlign.Start
                    )
                )
                // The switch is controlled. It shows the consent held in state, and a toggle only
                // dispatches UpdateConsent with the new value, so it visibly changes only once the
                // view model emits a new state.
                Switch(
                    viewState = SwitchViewState(checked = viewState.consent),
                    modifier = Modifier.withTestTag("TncSwitch"),
                    onCheckedChange = { onAction.invoke(TncDigestAction.UpdateConsent(it)) },
                )
            }
            // The separator and paragraph appear together only when the flag is set. The mapper
            // sets the flag when the popup text is non-empty, so with mapper-built state an empty
            // paragraph is not shown.
            if (displayMoreInformation) {
                Separator(modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp))
                Text(
                    text = moreInformationText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Medium.dp)
                        .withTestTag("TncMoreInformationText"),
                    color = MaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = Typography.body14Medium()
                )
            }
        }
    }
}
