/*
 * Renders the master mission screen from a MasterMissionViewState: a header, a refreshable list of
 * mission cards, a bottom call-to-action, an opt-in animation overlay and a rules modal. Data
 * flows one way. MasterMissionScreenComponent collects view states from the view model and passes
 * them down, and every interaction returns as a MasterMissionAction through a single onAction
 * callback that ends at viewModel::dispatch. The list picks a card composable for each item by the
 * type of its view state. The CTA and the list's bottom padding share the same 68.dp height, and
 * while the opt-in animation runs the CTA slides off downward under an overlay that reports its
 * end as an action.
 */
package com.jaldavex.mission.ui.mastermission

import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import theme.ExtendedSpacing
import app.ui.colors.ctaBackground
import app.ui.colors.screenBackground
import app.view.centerOnScreen
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsViewState
import com.jaldavex.core.challenge.ui.master.child.ChallengeChildMission
import com.jaldavex.core.challenge.ui.master.child.ChallengeChildMissionSpecs
import com.jaldavex.core.challenge.ui.master.child.ChallengeChildMissionType
import com.jaldavex.core.challenge.ui.master.child.ChallengeChildMissionViewState
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.mission.ui.mastermission.header.MasterMissionHeader
import com.jaldavex.mission.ui.rules.MissionRulesModal
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.toolbar.MainHeaderComponent

/**
 * Maps an ongoing child card's flat view state onto the shared challenge child widget. Minimum
 * stake, odds and selection count go into the conditions block, and the progression figures go
 * into the progression bar. Each of the three callbacks dispatches an action carrying this card's
 * id, so the view model can tell which child was touched.
 */
@Composable
private fun MasterMissionDefaultChild(
    state: MasterChildCardOngoingViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    ChallengeChildMission(
        viewState = ChallengeChildMissionViewState(
            conditions = ChallengeConditionsViewState(
                minimumStake = state.minStake,
                minimumOdds = state.minOdds,
                minimumSelection = state.minSelectionsCount,
                specs = state.conditionsSpecs,
            ),
            progressionBar = ChallengeProgressionBarViewState(
                progression = state.progression,
                pendingProgression = state.pendingProgression,
                maximumProgression = state.maxProgression,
                isPendingLabelVisible = state.isPendingLabelVisible,
                specs = state.progressionSpecs,
            ),
            legend = state.body,
            specs = ChallengeChildMissionSpecs(
                type = ChallengeChildMissionType.ONGOING,
            ),
        ),
        modifier = modifier.withTestTag("MasterMissionDefaultChild"),
        onChildClicked = { onAction(MasterMissionAction.OpenMissionDetails(state.id)) },
        onRulesClicked = { onAction(MasterMissionAction.SelectMission(state.id)) },
        onProgressionFinished = { onAction(MasterMissionAction.CopyIdentifier(state.id)) },
    )
}

/**
 * Reuses the same widget with only a legend and the WON type, so no conditions or progression bar
 * are built. No callbacks are passed, so this card sends no actions from here.
 */
@Composable
private fun MasterMissionFinishedChild(
    state: MasterChildCardFinishedViewState,
    modifier: Modifier = Modifier,
) {
    ChallengeChildMission(
        viewState = ChallengeChildMissionViewState(
            legend = state.body,
            specs = ChallengeChildMissionSpecs(
                type = ChallengeChildMissionType.WON,
            ),
        ),
        modifier = modifier.withTestTag("MasterMissionFinishedChild"),
    )
}

/**
 * Declared on BoxScope so it can align itself to the parent's bottom edge and sit over the list.
 * The container is drawn when either the CTA or the opt-in animation is requested.
 */
@Composable
private fun BoxScope.MasterMissionGeneralCta(
    viewState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val ctaHeight = 68.dp
    // Converted to pixels so the slide can target exactly one container height; for example, at
    // density 3.0, 68.dp becomes 204 px.
    val ctaContainerHeightPixel = LocalDensity.current.run { ctaHeight.toPx() }
    // Remembered so the offset survives the recompositions that each animation frame triggers. It
    // is read only inside graphicsLayer, so a change in value redraws the layer without a new
    // layout.
    var ctaContainerTranslationY by remember { mutableFloatStateOf(0f) }

    if (viewState.showCta || viewState.showOptinAnimation) {
        Box(
            modifier = modifier
                .graphicsLayer { translationY = ctaContainerTranslationY }
                .fillMaxWidth()
                .height(ctaHeight)
                .background(MaterialTheme.colors.ctaBackground)
                .padding(ExtendedSpacing.Small.dp)
                .align(Alignment.BottomStart),
        ) {
            // A plain local that is reset on each recomposition and filled by the AndroidView
            // update callback. Until that callback has run, the click handler below finds null and
            // dispatches nothing.
            var ctaView: View? = null

            // Thin native view whose on-screen position is reported when the CTA is clicked.
            AndroidView(
                factory = { context -> View(context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                update = { ctaView = it },
            )

            RichButton(
                text = viewState.ctaTitle,
                onClick = {
                    ctaView?.let {
                        // The position is read from the one-pixel-high native view at click time
                        // rather than stored earlier.
                        onAction(MasterMissionAction.MissionAction(it.centerOnScreen()))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("MasterMissionGeneralButton"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.LARGE,
                    decoration = ButtonDecoration.None,
                    hasHorizontalPadding = true,
                ),
            )
        }
    }

    // Keyed on Unit, the effect starts once when the flag becomes true and is cancelled if it
    // turns false. It is not restarted by later recompositions. The default tween moves the offset
    // from 0 to the container height, pushing the CTA below the bottom edge.
    if (viewState.showOptinAnimation) {
        // Slides the CTA container down by its own height.
        LaunchedEffect(Unit) {
            animate(
                initialValue = 0f,
                targetValue = ctaContainerHeightPixel,
                animationSpec = tween(),
            ) { value, _ ->
                ctaContainerTranslationY = value
            }
        }
    }
}


@Composable
private fun MasterMissionScreen(
    viewState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box is used so the rules modal can be layered over the header and content column.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.withTestTag("MasterMissionScreen"),
        ) {
            MainHeaderComponent()

            MasterMissionScreenContent(
                viewState = viewState,
                onAction = onAction,
                modifier = Modifier
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.screenBackground)
            )
        }

        // The up button and dismissal both dispatch the same action, so the view model alone
        // decides how the visible flag changes.
        if (viewState.rulesModalViewState.visible) {
            MissionRulesModal(
                viewState = viewState.rulesModalViewState.data,
                onUpButtonClick = { onAction(MasterMissionAction.ToggleFilter) },
                onDismissRequest = { onAction(MasterMissionAction.ToggleFilter) },
            )
        }
    }
}

@Composable
fun MasterMissionScreenComponent(
    viewModel: MasterMissionViewModel,
) {
    // Delegated state, so each new view state from the view model recomposes the screen.
    val viewState by viewModel.viewStatesAsState()

    MasterMissionScreen(
        viewState = viewState,
        onAction = viewModel::dispatch,
    )
}

@Composable
private fun MasterMissionScreenContent(
    viewState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both the list state and the back-to-top flag are remembered here, so scroll position and the
    // flag persist across recompositions of this content.
    val listState = rememberLazyListState()
    val isBackToTopVisible = remember { mutableStateOf(false) }

    Box(modifier = modifier.withTestTag("MasterMissionContent")) {
        // Bottom padding equals the CTA height while the CTA is shown, so the last card can scroll
        // clear of the overlaid button. With no CTA, the padding is 0.
        RefreshableLazyColumn(
            items = viewState.cardViewStates,
            listState = listState,
            contentPadding = PaddingValues(
                bottom = if (viewState.showCta) 68.dp else 0.dp,
            ),
            isRefreshing = viewState.isRefreshing,
            backToTopItemOffset = 3,
            onRefresh = { onAction(MasterMissionAction.Refresh) },
            backToTopState = isBackToTopVisible,
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        ) { state, _ ->
            when (state) {
                is MasterHeaderCardViewState -> MasterMissionHeader(
                    viewState = state,
                    modifier = Modifier.padding(bottom = ExtendedSpacing.Xxsmall.dp),
                )

                is MasterChildCardOngoingViewState -> MasterMissionDefaultChild(
                    state = state,
                    onAction = onAction,
                    modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp),
                )

                is MasterChildCardFinishedViewState -> MasterMissionFinishedChild(
                    state = state,
                    modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp),
                )

                else -> {}
            }
        }

        // Placed after the list in the same Box, so it draws on top of the list.
        MasterMissionGeneralCta(viewState, onAction)

        if (viewState.showOptinAnimation) {
            // The overlay reports the end of its animation as DismissDialog, which hands control
            // back to the view model.
            MissionCardOptinContent(onAnimationEnd = { onAction(MasterMissionAction.DismissDialog) })
        }
    }
}
