/*
 * Renders a rules screen from a view model's state. The public entry point collects the view state
 * and passes it, with the view model's onAction, to the private screen. The screen places a
 * toolbar above a scrollable column holding a title, a subtitle, one block per rule section and a
 * terms line. Every line of text goes through RulesText, so markup in the strings is styled the
 * same way everywhere. The toolbar's left button and the terms line each report one RulesEvent
 * through onAction.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.arrowForwardInlineContent
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaScrollableColumn
import com.jaldavex.feature.zenvaza.ui.common.getZenvazaColorStyling
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import resources.R
import resources.stringResourceStateWithPreview
import strings.stringResourceWithPreview
import app.ui.theme.TextStyles
import app.ui.theme.getAmber
import app.ui.theme.getWhite

@Composable
private fun RulesScreen(
    viewState: RulesViewState,
    onAction: (RulesEvent) -> Unit,
) {
    val zenvazaBoxViewState = viewState.zenvazaBoxViewState

    // The box gets its own slice of the view state and spans the full width.
    ZenvazaBox(
        viewState = zenvazaBoxViewState,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // statusBarsPadding keeps the toolbar clear of the system status bar, because the box
        // itself applies no such inset here.
        Column(
            modifier = Modifier.statusBarsPadding(),
            horizontalAlignment = Alignment.Start,
        ) {
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = {
                    onAction(RulesEvent.Confirm.INSTANCE)
                },
            )

            // The toolbar sits outside this column, so only the content below it scrolls. This
            // column's 12 dp horizontal padding adds to the 12 dp each text line sets, so text
            // sits 24 dp in from each edge.
            ZenvazaScrollableColumn(
                modifier = Modifier.padding(horizontal = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is uppercased after lookup, so any translation is also shown in
                // capitals.
                RulesText(
                    text = stringResourceWithPreview(id = R.string.rules_title, preview = "Rules")
                        .uppercase(),
                    fontSize = 32.sp,
                    modifier = Modifier.padding(vertical = 16.dp),
                )

                // The subtitle comes from the view state rather than a fixed resource id, so it
                // can change with the state.
                RulesText(
                    text = stringResourceStateWithPreview(
                        viewState.subTitle,
                        "The goalbooster challenge allows you to ...",
                    ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 12.dp),
                )

                // This divider separates the header from the first section.
                RulesDivider()

                // Sections appear in list order, and each one ends with its own divider. If the
                // list is empty, the header divider is followed directly by the terms line.
                for (section in viewState.rules) {
                    RulesSection(
                        title = section.title,
                        description = section.description,
                    )
                }

                // The clickable modifier covers the whole text block, not only the underlined
                // words, so a tap anywhere on the line sends the event.
                RulesText(
                    text = stringResourceWithPreview(
                        id = R.string.rules_terms_and_conditions,
                        preview =
                            "<sankacolor><u>Click here</u></sankacolor> " +
                                "to display termes and conditions",
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 12.dp)
                        .clickable {
                            onAction(RulesEvent.Close.INSTANCE)
                        },
                )
            }
        }
    }
}

@Composable
private fun RulesSection(
    @StringRes title: Int,
    description: RulesDescriptionViewState,
    modifier: Modifier = Modifier,
) {
    // Only the title receives the caller's modifier. The description starts from a fresh Modifier,
    // so a caller's modifier does not reach it.
    RulesText(
        text = stringResourceWithPreview(id = title, preview = "Section title")
            .uppercase(),
        fontSize = 20.sp,
        modifier = modifier.padding(horizontal = 12.dp),
    )

    RulesText(
        text = stringResourceStateWithPreview(description.text, "Section description"),
        fontSize = description.specs.type.textSize,
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 12.dp),
        fontWeight = FontWeight.Bold,
    )

    RulesDivider()
}

/**
 * Strings may carry markup such as <sankacolor> and <u>, so they go through RichText with the
 * Zenvaza and HTML styles rather than plain text. Every line is centred and white.
 */
@Composable
private fun RulesText(
    text: String,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
) = RichText(
    text = AnnotatedStringState(
        text,
        getZenvazaColorStyling() + defaultHtmlTextStyles(),
        embeddedImages = arrowForwardInlineContent(MaterialTheme.colors.getAmber()),
    ),
    modifier = modifier,
    color = MaterialTheme.colors.getWhite(),
    textAlign = TextAlign.Center,
    style = TextStyles.getDefaultTextStyle().copy(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = FontStyle.Normal,
    ),
)

@Composable
private fun RulesDivider(modifier: Modifier = Modifier) {
    // The padding comes after the width, so the 200 dp line gets 20 dp of space above and below
    // it, about 42 dp in all. The parent column centres it.
    Divider(
        modifier = modifier
            .width(200.dp)
            .padding(vertical = 20.dp),
        color = MaterialTheme.colors.getAmber(),
        thickness = 2.dp,
    )
}

@Composable
fun RulesScreenComponent(viewModel: RulesViewModel) {
    // The delegated state makes the screen recompose whenever the view model emits a new view
    // state.
    val viewState by viewModel.viewStatesAsState()
    // Passing onAction as a method reference sends every screen event straight to the view model.
    RulesScreen(viewState, viewModel::onAction)
}
