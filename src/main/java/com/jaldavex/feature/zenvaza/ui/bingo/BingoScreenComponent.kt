/*
 * Shows the bingo boost screen for a BingoViewModel: the entry composable collects the view
 * model's state and sends user events back through onAction, and the private BingoScreen draws
 * only from the BingoViewState it is given. Inside one ZenvazaBox, a column stacks the toolbar, a
 * header with the title, winnings and an optional freebet label, and a scrolling list of selection
 * cards. The bottom call-to-action button and the error modal are drawn over that column when
 * their state says so. Back, refresh, submit and the modal's buttons all lead to the view model.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCard
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import com.jaldavex.feature.sankacommon.ui.stroketext.StrokeText
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import androidx.compose.ui.text.AnnotatedString as annotatedString
import com.jaldavex.feature.zenvaza.R
import sankatheme.zenvazaText as zenvazaPadding
import strings.stringResourceWithPreview as stringResourceOrDefault
import theme.zenvazaContent as zenvazaTextColor
import theme.zenvazaTextStyle

@Composable
fun BingoScreenComponent(viewModel: BingoViewModel) {
    // Delegating with by reads the latest emitted state, so each new BingoViewState recomposes the
    // screen.
    val state by viewModel.viewStatesAsState()
    // Back presses are taken while this screen is composed and turned into BingoCancel, so the
    // view model decides what leaving means.
    BackHandler { viewModel.onAction(BingoEvents.BingoCancel.INSTANCE) }
    BingoScreen(state) { viewModel.onAction(it) }
}

/**
 * Stateless: everything shown comes from viewState, and every user action leaves through onAction.
 */
@Composable
private fun BingoScreen(viewState: BingoViewState, onAction: (BingoEvents) -> Unit) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize()
    ) {
        // Only the column gets status bar padding; the bottom button sits outside it and handles
        // the navigation bar on its own.
        Column(modifier = Modifier.statusBarsPadding()) {
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onRightButtonClick = { onAction(BingoEvents.BingoRefresh.INSTANCE) }
            )
            // The children of this Box overlap, so the winnings and freebet label are placed under
            // the title only by their top paddings of 88dp and 180dp. Changing font sizes may mean
            // changing those offsets.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .zenvazaPadding(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The title is asked to fit one line, starting from a 120sp style with minFontSize
                // 12sp.
                AutoResizeText(
                    text = AnnotatedString(stringResourceOrDefault(R.string.bingo_boost_title, "Boost").uppercase()),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.zenvazaTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = zenvazaTextStyle.copy(
                        fontSize = 120.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    overflow = TextOverflow.Ellipsis,
                    minFontSize = 12.sp
                )
                StrokeText(
                    text = viewState.winnings,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 88.dp, end = 24.dp),
                    fontSize = 90.sp,
                    maxLines = 1
                )
                // The freebet label is shown only when the state flags the winnings as freebets.
                if (viewState.isWinningsFreebetVisible) {
                    StrokeText(
                        text = stringResourceOrDefault(
                            R.string.bingo_freebets_label,
                            "En freebets"
                        ).uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 180.dp),
                        fontSize = 30.sp,
                        maxLines = 1
                    )
                }
            }
            // weight(1f) gives the list whatever height is left after the toolbar and header, so
            // the cards scroll inside that space rather than pushing the column taller. The 100dp
            // bottom padding adds scroll room below the last card, an area the overlaid button can
            // cover.
            LazyColumn(
                modifier = Modifier
                    .weight(
                        1f
                    ),
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 100.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // No key is given, so cards are identified by their position in
                // selectionCardViewStates.
                items(
                    viewState.selectionCardViewStates
                ) { selectionCardViewState ->
                    SelectionCard(
                        modifier = Modifier
                            .zenvazaPadding(),
                        viewState = selectionCardViewState
                    )
                }
            }
        }
        // Declared after the Column in the same ZenvazaBox, so it is drawn over the bottom of the
        // list rather than taking its own row.
        if (viewState.bottomCtaVisible) {
            // align(Alignment.BottomCenter) depends on the align modifier offered by ZenvazaBox's
            // content scope.
            TopCurveButton(
                onClick = { onAction(BingoEvents.BingoSubmit.INSTANCE) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                viewState = viewState.bottomCtaViewState
            )
        }
        // run makes the error state the receiver, so title, content, button texts and callbacks
        // below are its members. When errorViewState is null, no modal is shown.
        viewState.errorViewState?.run {
            // The empty onDismissRequest means a dismiss request does nothing. The modal stays
            // until the state drops errorViewState, which can follow the positive or negative
            // callback. Each text passes a fallback string beside its resource id.
            BasicModal(
                titleText = stringResourceOrDefault(title, "Oups..."),
                contentText = annotatedString(
                    stringResourceOrDefault(
                        content,
                        "Une erreur est survenue, essaie de nouveau dans quelques secondes"
                    )
                ),
                onDismissRequest = {},
                upButtonViewState = UpButtonViewState(
                    type = ButtonType.PRIMARY,
                    buttonViewState = ButtonViewState(
                        stringResourceOrDefault(positiveButtonText, "ok"),
                        onClick = { positiveCallback() }
                    )
                ),
                downButtonViewState = DownButtonViewState(
                    type = ModalButtonStyle.TERTIARY,
                    buttonViewState = ButtonViewState(
                        stringResourceOrDefault(negativeButtonText, "Fermer"),
                        onClick = { negativeCallback() }
                    )
                ),
                false
            )
        }
    }
}
