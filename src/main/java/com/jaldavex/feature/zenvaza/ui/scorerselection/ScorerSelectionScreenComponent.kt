/*
 * Draws a screen for picking a match scorer in Compose. The public entry point reads the
 * presenter's view state and passes it, along with the presenter's handleAction as the event sink,
 * to a private stateless renderer. The renderer draws a box and a toolbar, whose back and close
 * buttons send events. Below the toolbar it shows either a centred spinner while loading or a lazy
 * list with a title, a subtitle and one card per selection. Tapping a card sends a click event
 * with that selection's id, but only when the selection is marked available.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaLazyColumn
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaShapeHolder
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import app.compose.debug.debugColorFilter
import app.compose.debug.debugImagePlaceholder
import designsystem.R
import text.stringResourceWithPreview
import app.ui.theme.TextStyles
import theme.amber
import theme.deepGreen
import theme.white
import app.ui.theme.withTopShift

@Composable
fun ScorerSelectionComponent(viewModel: ScorerSelectionPresenter) {
    // Reading through the by delegate means this composable recomposes whenever the presenter
    // publishes a new view state.
    val viewState by viewModel.viewStatesAsState()
    // A method reference is passed instead of the presenter, so the renderer depends only on plain
    // state and a callback.
    ScorerSelection(viewState, viewModel::handleAction)
}

@Composable
private fun ScorerSelection(viewState: ScorerSelectionViewState, onAction: (ScorerSelectionEvent) -> Unit) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.systemBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(ScorerSelectionEvent.Back.INSTANCE) },
                onRightButtonClick = { onAction(ScorerSelectionEvent.Close.INSTANCE) },
            )
            // The loading branch replaces the whole list. The toolbar stays drawn above it, so
            // back and close still work while loading.
            if (viewState.isLoadingVisible) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colors.white)
                }
            } else {
                // The content padding insets the title, the subtitle and the cards alike, because
                // all of them are items of this one list.
                ZenvazaLazyColumn(contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp)) {
                    item {
                        // The title is a resource id resolved with a fallback text and uppercased
                        // at draw time, so the casing of the resource string does not matter.
                        Text(
                            text = stringResourceWithPreview(id = viewState.title, "Parie sur le buteur du match")
                                .uppercase(), modifier = Modifier
                                .fillMaxWidth()
                                .withTopShift(),
                            color = MaterialTheme.colors.white,
                            style = TextStyles.getDefaultTextStyle().copy(
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Black,
                                fontStyle = FontStyle.Italic,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    item {
                        // The subtitle is not uppercased, unlike the title. It gets 4dp of bottom
                        // padding before the first card's own 12dp top gap.
                        Text(
                            text = stringResourceWithPreview(id = viewState.subtitle, "Hors prolongations et T.A.B."), modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp)
                                .withTopShift(),
                            color = MaterialTheme.colors.white,
                            style = TextStyles.getDefaultTextStyle().copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                fontStyle = FontStyle.Italic,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // Capturing the list once means the key lambda and the item content index the
                    // same snapshot.
                    val selections = viewState.selections
                    // Keys are built from the id, so id 7 becomes "7-selection". Keys in a lazy
                    // list must be distinct, so two selections sharing an id would clash. A null
                    // contentType puts every card in one reuse group.
                    items(
                        count = selections.size,
                        key = { index -> "${selections[index].id}-selection" },
                        contentType = { null }
                    ) {
                        val selection = selections[it]
                        // Modifier order matters here. The 12dp top padding comes before the
                        // background and clickable, so the gap stays outside the white card and
                        // does not respond to taps. The alpha dims the whole card, logo and texts
                        // included.
                        Row(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .withTopShift()
                                .fillMaxWidth()
                                .alpha(selection.alpha)
                                .background(
                                    color = MaterialTheme.colors.white,
                                    shape = ZenvazaShapeHolder.shapeMedium
                                )
                                .clickable {
                                    // Unavailable cards stay clickable but send nothing. Their
                                    // dimming comes only from selection.alpha, which is a separate
                                    // field and is not derived from isAvailable here.
                                    if (selection.isAvailable) {
                                        onAction(
                                            ScorerSelectionEvent.OnScorerClick(
                                                selection.id
                                            )
                                        )
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The logo is a fixed 32dp circle with no content description, so
                            // accessibility services treat it as decorative.
                            AsyncImage(
                                model = selection.teamLogo,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape),
                                placeholder = debugImagePlaceholder {
                                    // Picks the home or away placeholder drawable from isHome, so
                                    // a logo that is still loading hints at which side the player
                                    // belongs to.
                                    if (selection.isHome) {
                                        R.drawable.home_team_placeholder
                                    } else {
                                        R.drawable.away_team_placeholder
                                    }
                                },
                                colorFilter = debugColorFilter(MaterialTheme.colors.amber)
                            )
                            // weight(1f) gives the name all the width left after the 32dp logo and
                            // the odds badge. Long names are cut to one line with an ellipsis
                            // rather than pushing the badge out.
                            Text(
                                text = selection.name.uppercase(),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(8.dp)
                                    .withTestTag("zenvaza_scorer_selection_name"),
                                color = MaterialTheme.colors.deepGreen,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyles.getDefaultTextStyle().copy(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Black,
                                    fontStyle = FontStyle.Italic
                                )
                            )
                            // The padding layers apply in order. The first 16dp top and bottom,
                            // then the 20dp at the end, fall outside the badge. After that comes a
                            // fixed 72dp-wide amber background, and the last 4dp pads the text
                            // inside it. So the badge sits 20dp from the card's end, and the card
                            // is at least the text height plus 2×4dp plus 2×16dp tall.
                            Text(
                                text = selection.odds,
                                modifier = Modifier
                                    .padding(
                                        horizontal = 0.dp,
                                        vertical = 16.dp
                                    )
                                    .padding(
                                        end = 20.dp,
                                        bottom = 0.dp
                                    )
                                    .width(72.dp)
                                    .background(
                                        color = MaterialTheme.colors.amber,
                                        shape = ZenvazaShapeHolder.shapeSmall
                                    )
                                    .padding(4.dp)
                                    .withTestTag("zenvaza_scorer_selection_odds"),
                                color = MaterialTheme.colors.deepGreen,
                                style = TextStyles.getDefaultTextStyle().copy(
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Black,
                                    fontStyle = FontStyle.Italic,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
