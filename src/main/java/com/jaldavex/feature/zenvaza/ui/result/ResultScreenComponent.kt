/*
 * Renders the result screen from a presenter's view state and sends user actions back to it.
 * ResultScreenComponent observes the presenter's view states as Compose state. It passes each
 * snapshot and the presenter's onAction to the stateless ResultScreen, so each new state redraws
 * the tree. ResultScreen stacks a toolbar over a scrolling list. The list starts with a header
 * holding the event display, title and subtitle, then has one selection card per entry in the
 * state.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaLazyColumn
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCard
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay
import designsystem.baseTextStyle
import designsystem.subtitleText
import app.ui.theme.withTopShift as withDefaults

@Composable
internal fun ResultScreenComponent(
    viewModel: ResultPresenter,
) {
    // The by delegate reads a Compose State, so each new value the presenter emits recomposes this
    // function and everything below it.
    val viewState by viewModel.viewStatesAsState()
    ResultScreen(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun ResultScreen(
    viewState: ResultViewState,
    onAction: (ResultEvent) -> Unit,
) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Only the foreground content is inset from the system bars. The ZenvazaBox background still
        // fills the whole screen behind them.
        Column(modifier = Modifier.systemBarsPadding()) {
            // The left button dismisses and the right button confirms. Both send a shared INSTANCE
            // event, so a click carries no extra data to the presenter.
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(ResultEvent.Dismiss.INSTANCE) },
                onRightButtonClick = { onAction(ResultEvent.Confirm.INSTANCE) },
            )
            ZenvazaLazyColumn(
                contentPadding = PaddingValues(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header is an ordinary first item of the lazy list, so it scrolls away with
                // the cards instead of staying pinned under the toolbar.
                item {
                    ResultScreenHeader(
                        viewState = viewState,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
                // There is one card per list element, and an empty list shows only the header.
                // Each card has only 12dp top padding, so cards sit 12dp apart. The first card
                // sits 24dp below the header: the header's 12dp bottom padding plus the card's own
                // 12dp.
                items(viewState.selectionCardViewStates) { selectionCardViewState ->
                    SelectionCard(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .withDefaults(),
                        viewState = selectionCardViewState,
                    )
                }
            }
        }
    }
}

@Composable
private fun ResultScreenHeader(
    viewState: ResultViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EventDisplay(
            viewState = viewState.eventDisplayViewState,
        )
        // The title is uppercased when drawn, so the state may hold it in any case. Only its
        // colour depends on the result type; size 52sp, bold and italic are fixed.
        Text(
            text = viewState.title.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .withDefaults(),
            color = viewState.specs.type.titleColor,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(
                fontSize = 52.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            ),
        )
        // Unlike the title, the subtitle takes its colour from the theme and its size and weight
        // from the result type, so the type changes its emphasis.
        Text(
            text = viewState.subTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .withDefaults(),
            color = MaterialTheme.colors.subtitleText,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(
                fontSize = viewState.specs.type.textSize,
                fontWeight = viewState.specs.type.fontWeight,
                fontStyle = FontStyle.Italic
            ),
        )
    }
}
