/*
 * Renders the popular-match step of a bet tutorial: a match list under a bottom sheet holding the
 * bet slip, with a description overlay placed over whichever element the current step points at.
 * State comes from the view model, and actions go back to it through onAction. Child composables
 * report where they were laid out through callbacks that write remembered state. The final when
 * block reads that state to anchor the overlay for the current step. The sheet's peek height is
 * animated from the step type, and each overlay is drawn only after its target element has been
 * positioned at least once.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.testTagAsResourceId
import app.offer.match.MatchViewState
import com.jaldavex.core.event.ui.EventCardComponent
import com.jaldavex.feature.bettutorial.ui.BottomBar
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.sdk.extension.exhaustive
import com.jaldavex.toolbar.MainHeaderComponent
import designsystem.Radius
import theme.BaseSpacing as Spacing

/**
 * Collects the view model's states as Compose state, so each new PopularStepViewState recomposes
 * PopularStep, and routes every user action to viewModel.onAction.
 */
@Composable
fun PopularStepComponent(viewModel: BetTutorialPopularStepViewModel) {
    val viewState by viewModel.viewStatesAsState()
    PopularStep(
        viewState = viewState,
        handleActions = viewModel::onAction,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PopularStep(
    viewState: PopularStepViewState,
    handleActions: (PopularStepAction) -> Unit,
) {
    // Each anchor stays null until its element's first layout pass, so the matching overlay is
    // skipped until then. Because these are snapshot state, a callback's write triggers
    // recomposition and the overlay then appears.
    var cardLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var bannerLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var betSlipLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var keyboardLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var recapLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Unlike the others this keeps only an Offset; the MyBetsAccess branch pairs it with a fixed
    // size to form the highlighted area.
    var myBetsAccessLayoutCoordinates by remember { mutableStateOf<Offset?>(null) }

    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        // Pixel height of BottomBar, written by its onGloballyPositioned at the bottom of the
        // tree; 0 until then, so the banner peek at first covers only the banner.
        var bottomTabBarHeight by remember { mutableFloatStateOf(0f) }
        val density = LocalDensity.current

        // Sheet peek height during the banner step: bottom tab bar plus banner.
        val bannerPeekHeight by remember(bannerLayoutCoordinates, bottomTabBarHeight) {
            // The keyed remember rebuilds this derived state whenever the banner coordinates or
            // the tab bar height change. A banner not yet positioned adds 0 dp, so the peek then
            // equals the tab bar height alone.
            derivedStateOf {
                // Copied to a local so the null check can smart-cast, which a delegated var does
                // not allow.
                val coordinates = bannerLayoutCoordinates
                bottomTabBarHeight.pxToDp(density) +
                    if (coordinates != null) coordinates.size.toSize().height.pxToDp(density) else 0.dp
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            val scaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
            )
            // derivedStateOf makes readers recompose only when the computed fraction changes, not
            // on every sheet state read.
            val currentFraction by remember(scaffoldState) {
                derivedStateOf { scaffoldState.currentFraction }
            }
            val navigationBarsHeight = with(LocalDensity.current) {
                WindowInsets.navigationBars.getBottom(this).toDp()
            }
            // Full column height in dp, set by onSizeChanged below; it is 0 dp before the first
            // measure, so the slip-step peek starts animating from there.
            var maxHeight by remember { mutableStateOf(0.dp) }

            // Target peek per step: the banner step peeks tab bar plus banner, every SlipStep
            // peeks the full column height so the collapsed sheet fills the screen, and other
            // steps use the negative navigation bar inset. The 150 ms linear tween makes step
            // changes slide instead of jump.
            val sheetPeekHeight by animateDpAsState(
                targetValue = when (viewState.stepViewState) {
                    is TutorialStep.BannerStep -> bannerPeekHeight
                    is TutorialStep.SlipStep -> maxHeight
                    else -> -navigationBarsHeight
                },
                animationSpec = tween(durationMillis = 150, easing = LinearEasing),
                label = "GalsaVexSheetPeekAnimation",
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { maxHeight = it.height.intPxToDp(density) },
            ) {
                var shouldExpand by remember { mutableStateOf(false) }

                Box(modifier = Modifier.fillMaxSize()) {
                    // Sheet gestures are off, so the sheet moves only through sheetPeekHeight
                    // changes. The transparent sheet and scaffold backgrounds let the layers
                    // beneath show through.
                    BottomSheetScaffold(
                        sheetContent = {
                            TutorialBetSlipSheetContent(
                                viewState,
                                currentFraction,
                                { bannerLayoutCoordinates = it },
                                { betSlipLayoutCoordinates = it },
                                { keyboardLayoutCoordinates = it },
                                { recapLayoutCoordinates = it },
                                { action ->
                                    if (action is PopularStepAction.BannerClicked) {
                                        shouldExpand = true
                                    }
                                    // Every action is forwarded, including ExpandBetSlip.
                                    handleActions(action)
                                },
                            )
                        },
                        modifier = Modifier.fillMaxSize(),
                        scaffoldState = scaffoldState,
                        sheetGesturesEnabled = false,
                        sheetShape = RoundedCornerShape(
                            topStart = Radius.Small.value,
                            topEnd = Radius.Small.value,
                        ),
                        sheetBackgroundColor = Color.Transparent,
                        sheetPeekHeight = sheetPeekHeight,
                        backgroundColor = Color.Transparent,
                    ) {
                        // The test tag lets UI tests find this list by resource id.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = Spacing.Small.value)
                                .testTagAsResourceId("TutoFirstBetPopularLayout"),
                        ) {
                            // The header reports where the my-bets entry sits, used by the
                            // MyBetsAccess overlay.
                            MainHeaderComponent(
                                onMyBetsPositioned = { myBetsAccessLayoutCoordinates = it },
                            )
                            // An odds click arrives as an id and is wrapped into OddsClicked
                            // before it reaches the view model.
                            Items(
                                viewState,
                                { cardLayoutCoordinates = it },
                                { handleActions(PopularStepAction.OddsClicked(it)) },
                            )
                        }
                    }

                    // Placed after the scaffold in the same Box, so it draws above the sheet. Its
                    // pixel height feeds bannerPeekHeight, which keeps the banner just above the
                    // bar.
                    BottomBar(
                        viewState.bottomTabs,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .onGloballyPositioned { bottomTabBarHeight = it.size.toSize().height },
                    )
                }
            }
        }

        // Runs after the scaffold Box, so any overlay draws on top of the list, sheet and bar.
        // Every close button sends the same CloseClicked action.
        when (viewState.stepViewState) {
            is TutorialStep.None -> Unit
            is TutorialStep.SelectionStep -> {
                cardLayoutCoordinates?.let { coordinates ->
                    SelectionDescription(
                        viewState.stepViewState as TutorialStep.SelectionStep,
                        coordinates,
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
            }
            is TutorialStep.BannerStep -> {
                // Gets the target peek height as a raw dp value, not the animated sheetPeekHeight.
                bannerLayoutCoordinates?.let { coordinates ->
                    BannerDescription(
                        viewState.stepViewState as TutorialStep.BannerStep,
                        coordinates,
                        bannerPeekHeight.value,
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
            }
            is TutorialStep.SlipStep.Selection -> {
                // This branch matches only SlipStep.Selection, though the description takes the
                // wider SlipStep type.
                betSlipLayoutCoordinates?.let { coordinates ->
                    BetSlipDescription(
                        viewState.stepViewState as TutorialStep.SlipStep,
                        coordinates,
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
            }
            is TutorialStep.SlipStep.Keyboard -> {
                keyboardLayoutCoordinates?.let { coordinates ->
                    KeyboardDescription(
                        viewState.stepViewState as TutorialStep.SlipStep.Keyboard,
                        coordinates,
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
            }
            is TutorialStep.SlipStep.Recap -> {
                // The recap step can show two layers: the anchored description and, when ifVisible
                // lets it through, the recap sheet with its hide and expanded callbacks.
                recapLayoutCoordinates?.let { coordinates ->
                    RecapDescription(
                        viewState.stepViewState as TutorialStep.SlipStep.Recap,
                        coordinates,
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
                (viewState.stepViewState as TutorialStep.SlipStep.Recap).bottomSheetRecapViewState.ifVisible {
                    TutorialFirstBetRecapComponent(
                        it,
                        { handleActions(PopularStepAction.HideBetRecap) },
                        { handleActions(PopularStepAction.BottomSheetExpanded) },
                    )
                }
            }
            is TutorialStep.MyBetsAccess -> {
                // The highlighted area is the reported offset with a fixed 30 by 36 dp size
                // converted to pixels.
                myBetsAccessLayoutCoordinates?.let { offset ->
                    MyBetsAccessDescription(
                        viewState.stepViewState,
                        offset,
                        Size(30.dp.toPx().toFloat(), 36.dp.toPx().toFloat()),
                        { handleActions(PopularStepAction.CloseClicked) },
                    )
                }
            }
            is TutorialStep.MyBets -> this.exhaustive
        }
    }
}

/**
 * Renders only the MatchViewState entries of itemData; any other item type is dropped. Every card
 * callback except odds clicks is a no-op, and the odds callback ignores its second argument.
 */
@Composable
private fun Items(
    viewState: PopularStepViewState,
    layoutCoordinates: (LayoutCoordinates) -> Unit,
    onOddsClick: (Long) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = Spacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
    ) {
        // The index counts matches only, so index 1 is the second match even when other item types
        // come before it.
        viewState.itemData.filterIsInstance<MatchViewState>().forEachIndexed { index, event ->
            EventCardComponent(
                event,
                {},
                { id, _ -> onOddsClick(id) },
                {},
                {},
                { _, _ -> },
                // Only the second card is tracked for the tutorial overlay.
                Modifier.conditional(index == 1) {
                    // With fewer than two matches no card reports coordinates, so the
                    // SelectionStep overlay never appears.
                    then(onGloballyPositioned { layoutCoordinates(it) })
                },
            )
        }
    }
}

// Expansion progress of the sheet, from 0 when collapsed to 1 when expanded.
@OptIn(ExperimentalMaterialApi::class)
private val BottomSheetScaffoldState.currentFraction: Float
    get() {
        // Read as the sheet's movement from currentValue toward targetValue. For example,
        // Collapsed toward Expanded at progress 0.3 returns 0.3, while Expanded toward Collapsed
        // at 0.3 returns 1 - 0.3 = 0.7, so the result always measures openness.
        val fraction = bottomSheetState.progress
        val targetValue = bottomSheetState.targetValue
        val currentValue = bottomSheetState.currentValue
        return when {
            // When current and target agree the sheet is settled, so progress is ignored and the
            // exact end value is returned.
            currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Expanded -> 1f
            currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Collapsed -> 0f
            currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Expanded -> fraction
            else -> 1f - fraction
        }
    }
