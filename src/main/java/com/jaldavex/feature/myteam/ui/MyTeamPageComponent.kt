/*
 * Builds the team-selection screen: a header, a two-column grid of players, and a bottom sheet
 * that shows the current picks, all placed inside the bet-slip sheet. Every tap becomes a
 * MyTeamAction sent to viewModel.onAction, and the view state collected from the same view model
 * decides what is drawn. The selection sheet measures its own content and stores that height as
 * state. Its peek height then animates to that height once a first player is picked, and back to
 * zero when none is. An info dialog is drawn over the page whenever the dialog state is visible.
 */
package com.jaldavex.feature.myteam.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.featureheader.FeatureHeaderComponent
import com.jaldavex.compose.widget.featureheader.FeatureHeaderViewState
import com.jaldavex.feature.galsavex.ui.BetSlipBottomSheet
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.feature.topplayers.ui.TopPlayersDimens
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.toolbar.MainHeaderComponent
import resources.ResourceIds
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.body16Regular
import theme.pageBackground
import theme.sheetBackground
import theme.textPrimary
import state.StringResource
import androidx.compose.ui.text.AnnotatedString

@Composable
fun MyTeamPageComponent(
    viewModel: MyTeamViewModel,
    betSlipFactories: BetSlipFactories
) {
    // Read here during composition so the onSizeChanged callback below can turn pixels into dp.
    val density = LocalDensity.current
    // Each new state emitted by the view model recomposes the whole page, the sheet included.
    val viewState by viewModel.viewStatesAsState()
    // Last measured height of the sheet content. It starts at 0.dp, so the sheet stays hidden
    // until the first measurement, even when a player is already selected.
    var selectionHeight by remember {
        mutableStateOf(0.dp)
    }
    // The collapsed sheet only peeks out while the selection is not empty
    val sheetPeekHeight by animateDpAsState(
        targetValue = if (viewState.bottomSheetViewState.selectedPlayer1 !is PlayerViewState.Empty) {
            // Example: content measured at 420 px on a density of 2.0 gives 210.dp, and the sheet
            // grows to that height over 150 ms.
            selectionHeight
        } else {
            0.dp
        },
        animationSpec = tween(
            durationMillis = 150
        ),
        label = "MyTeamSheetPeekAnimation"
    )

    // The whole selection scaffold is the content of BetSlipBottomSheet, which gets the
    // navigation-bar padding modifier.
    BetSlipBottomSheet(
        0.dp,
        {},
        betSlipFactories,
        Modifier.navigationBarsPadding(),
    ) {
            // Dragging is turned off, so the sheet's size is set only by the animated peek height.
            BottomSheetScaffold(
                sheetContent = {
                    Column(
                        modifier = Modifier
                            .onSizeChanged {
                                // onSizeChanged sits before padding and navigationBarsPadding in
                                // the chain. The height it reports therefore includes that spacing
                                // and the inset, and the peek reveals the whole content.
                                selectionHeight = with(density) { it.height.toDp() }
                            }
                            .padding(ExtendedSpacing.Small.dp)
                            .navigationBarsPadding()
                    ) {
                        // Both callbacks wrap their argument in an action and forward it to the
                        // view model.
                        MyTeamPlayersSelection(
                            viewState = viewState.bottomSheetViewState,
                            removePlayerAction = { viewModel.onAction(MyTeamAction.OnRemovePlayerClicked(it)) },
                            onSelectionValidated = { viewModel.onAction(MyTeamAction.OnSelectionValidated(it)) }
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(Spacing.Large.dp, Spacing.Large.dp, 0.dp, 0.dp),
                sheetBackgroundColor = MaterialTheme.colors.sheetBackground,
                sheetPeekHeight = sheetPeekHeight,
            ) { innerPadding ->
                MyTeamComponent(viewState, innerPadding.calculateBottomPadding()) { action ->
                    viewModel.onAction(action)
                }
            }
    }
}

/**
 * Stateless page body. paddingBottomList comes from the scaffold's inner padding so the grid's
 * last items can scroll clear of the collapsed sheet.
 */
@Composable
private fun MyTeamComponent(
    viewState: MyTeamViewState,
    paddingBottomList: Dp,
    onAction: (MyTeamAction) -> Unit
) {
    // Fixed grid height of two card rows plus one Xlarge gap, so two rows show at a time and the
    // rest scroll. It is remembered once and never reassigned.
    val selectionHeight by remember { mutableStateOf(TopPlayersDimens.minHeight * 2 + ExtendedSpacing.Xlarge.dp) }
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MainHeaderComponent()
            // The tooltip icon in the header sends OnHelpIconClicked, which the view model can
            // answer by showing the dialog below.
            FeatureHeaderComponent(
                viewState = FeatureHeaderViewState(
                    title = StringResource.Singular(MyTeamStrings.headerTitle),
                    icon = ResourceIds.myTeamIcon,
                    isLive = false
                ),
                onTooltipClick = { onAction(MyTeamAction.OnHelpIconClicked) }
            )

            Text(
                modifier = Modifier
                    .padding(vertical = ExtendedSpacing.Medium.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResourceWithPreview(MyTeamStrings.selectionTitle, "Choisis 3 buteurs"),
                style = body16Regular,
                color = MaterialTheme.colors.textPrimary
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(selectionHeight),
                contentPadding = PaddingValues(start = 0.dp, top = 0.dp, bottom = paddingBottomList),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xlarge.dp),
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xlarge.dp),
            ) {
                val list = viewState.players
                // The card's own callbacks are no-ops. Taps are handled by the clickable modifier,
                // which sends the player's id. Clip comes before clickable so the touch feedback
                // follows the rounded corners.
                items(list) { item ->
                    TopPlayerComponent(
                        item,
                        { _, _ -> },
                        {},
                        modifier = Modifier
                            .height(TopPlayersDimens.minHeight)
                            .width(TopPlayersDimens.maxHeight)
                            .clip(RoundedCornerShape(Spacing.Large.dp))
                            .clickable { onAction(MyTeamAction.OnPlayerClicked(item.playerId)) },
                    )
                }
            }
            // The modal is composed only while visible is true. Hiding it depends on the view
            // model reacting to OnDialogDismiss.
            if (viewState.dialogViewState.visible) {
                // The close button and a dismiss request send the same action with the mode's
                // dismissAction. dismissableByUser is passed through as the modal's dismissible
                // flag.
                viewState.dialogViewState.data.let { mode ->
                    BasicModal(
                        modalViewState = ModalViewStates.ModalViewState(
                            title = stringResourceWithPreview(mode.title.id, "Compose ton trio de buteurs avec MyTeam"),
                            message = AnnotatedString(stringResourceWithPreview(mode.description.id, "Avec MyTeam, choisis tes 3 buteurs favoris parmi le Top des joueurs di moment pour en faire une sélection qui brillera sur le terrain")),
                            upButton = ButtonUiModel.SecondaryButtonUiModel(
                                text = stringResourceWithPreview(mode.buttonLabel.id, "Fermer")
                            ),
                            dismissible = mode.dismissableByUser
                        ),
                        onUpButtonClick = { onAction(MyTeamAction.OnDialogDismiss(mode.dismissAction)) },
                        onDismissRequest = { onAction(MyTeamAction.OnDialogDismiss(mode.dismissAction)) },
                    )
                }
            }
        }
    }
}
