/*
 * Renders the match-ended screen in Compose from one view state. MatchEndedComponent collects the
 * view model's states and hands them to the private MatchEnded, with handleAction as the event
 * sink. MatchEnded wraps everything in a ZenvazaBox with a toolbar on top. Below the toolbar it
 * shows either a centered green progress indicator or the scrollable content, depending on
 * isLoadingVisible. The content list stacks an optional static timer, the event display, optional
 * information text and one card per selection state. Toolbar button taps are the only events this
 * screen sends.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.stringResourceStateWithPreview
import app.ui.theme.TextStyles
import app.ui.theme.getWhite
import app.ui.theme.withTopShift
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaLazyColumn
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCard
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerStatic
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay

@Composable
private fun MatchEnded(
    viewState: MatchEndedViewState,
    onAction: (MatchEndedEvent) -> Unit
) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The left button sends Closed and the right button sends Opened; each tap passes the
            // event's single instance to onAction.
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(MatchEndedEvent.Closed.INSTANCE) },
                onRightButtonClick = { onAction(MatchEndedEvent.Opened.INSTANCE) }
            )
            // Loading and content are exclusive: while isLoadingVisible is true, MatchEndedContent
            // is not composed at all.
            if (viewState.isLoadingVisible) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.Green)
                }
            } else {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    MatchEndedContent(viewState = viewState)
                }
            }
        }
    }
}

@Composable
fun MatchEndedComponent(viewModel: MatchEndedViewModel) {
    // The delegated state is read here, so each new view state emitted by the view model
    // recomposes the screen from this point down.
    val viewState by viewModel.viewStatesAsState()
    MatchEnded(
        viewState = viewState,
        onAction = viewModel::handleAction
    )
}

@Composable
private fun MatchEndedContent(viewState: MatchEndedViewState) {
    // The bottom padding is 124dp against 16dp on the other sides, which leaves extra scrollable
    // space after the last card.
    ZenvazaLazyColumn(
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 124.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This item is always added, even when the timer is not static, so the list keeps a
        // leading slot that may render nothing.
        item {
            if (viewState.timerViewState.isStatic) {
                ZenvazaTimerStatic(specs = viewState.timerViewState.specs)
            }
        }
        item {
            EventDisplay(
                viewState = viewState.eventDisplayViewState,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp)
            )
        }
        // When the information is hidden, no item is added, so the cards come straight after the
        // event display.
        if (viewState.additionalInformation.visible) {
            item {
                Text(
                    text = stringResourceStateWithPreview(viewState.additionalInformation.data,
                        "Calcul des résultats en cours… Reviens dans quelques minutes !"),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .withTopShift(),
                    color = MaterialTheme.colors.getWhite(),
                    textAlign = TextAlign.Center,
                    style = TextStyles.getDefaultTextStyle().copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
        }
        // The item count is the list's size and each card reads its state by index. The
        // contentType lambda returns null for every card, so all cards share one content type.
        items(
            count = viewState.selectionCardViewStates.size,
            contentType = { null }
        ) { index ->
            val selectionCard = viewState.selectionCardViewStates[index]
            // Cards are display-only: clicking is disabled and the click handler is empty, so they
            // never reach onAction.
            SelectionCard(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .withTopShift(),
                viewState = selectionCard,
                onClick = {},
                isClickable = false,
            )
        }
    }
}
