/*
 * Draws the player slots as a row of equal-width boxes, with one button below for the eligible
 * selection picked by the view state's default index. A slot shows images, a name and a close icon
 * only when it is Selected. An Empty slot stays a blank box of the same size, so the other slots
 * keep their places. Both callbacks receive ids only: the player's id on removal and the
 * selection's id on validation.
 */
package com.jaldavex.feature.myteam.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import config.ResourceIds
import theme.ExtendedSpacing
import theme.body16Regular
import theme.textPrimary

/**
 * The sheet of the My Team page: the three player slots (a selected one can be removed) and the
 * button that adds the default eligible selection to the slip.
 */
@Composable
fun MyTeamPlayersSelection(
    viewState: MyTeamBottomSheetViewState,
    removePlayerAction: (Long) -> Unit,
    onSelectionValidated: (Long) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp)) {
            // Slots are laid out in the fixed order 1, 2, 3 from left to right, and weight(1f)
            // splits the row width equally among the three boxes.
            listOf(viewState.selectedPlayer1, viewState.selectedPlayer2, viewState.selectedPlayer3).forEach { slot ->
                Box(modifier = Modifier.weight(1f).height(80.dp)) {
                    if (slot is PlayerViewState.Selected) {
                        val player = slot.player
                        // The background is drawn first and the jersey second, so the jersey sits
                        // on top; both fill the 80 dp box.
                        AsyncImage(model = player.backgroundImageState.value, contentDescription = null, modifier = Modifier.fillMaxSize())
                        AsyncImage(model = player.jerseyImageState.value, contentDescription = null, modifier = Modifier.fillMaxSize())
                        // The name is kept to one line and cut with an ellipsis, so a long name
                        // stays inside the slot width.
                        Text(
                            text = "${player.firstName} ${player.lastName}",
                            modifier = Modifier.align(Alignment.BottomCenter),
                            style = body16Regular,
                            color = MaterialTheme.colors.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The close icon sits at the top-end corner and reports the player's id,
                        // not the slot's position.
                        Image(
                            painter = painterResource(ResourceIds.ic_close),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd).clickable { removePlayerAction(player.playerId) },
                        )
                    }
                }
            }
        }
        val eligible = viewState.eligibleSelectionsViewState
        // getOrNull hides the button when the index is out of range, for example with an empty
        // list or index 3 of three selections, instead of throwing.
        eligible.selections.getOrNull(eligible.defaultSelectionIndex)?.let { selection ->
            Button(onClick = { onSelectionValidated(selection.id) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "${selection.name} ${selection.odds}", style = body16Regular)
            }
        }
    }
}
