/*
 * Connects the my bets tutorial step to its view model. MyBetsStepComponent collects the view
 * states and sends each action to onAction. MyBetsStep stacks the header, the step screen and the
 * description overlay. The overlay appears only once the card's coordinates are known and the step
 * is TutorialStep.MyBets.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.toolbar.MainHeaderComponent

@Composable
private fun MyBetsStep(
    viewState: MyBetsStepViewState,
    handleActions: (MyBetsStepAction) -> Unit,
) {
    // Null until the card's first layout reports its coordinates. Setting it recomposes this
    // function, which then shows the overlay.
    var myBetsLayoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first in the box, so the step screen lies over it.
        MainHeaderComponent(modifier = Modifier.fillMaxWidth())
        renderMyBetsStep(
            viewState = viewState,
            myBetsLayoutCoordinates = { myBetsLayoutCoordinates = it },
            handleActions = handleActions
        )
        // Copied to a local so that the is check smart-casts it for renderMyBetsDescription.
        val stepViewState = viewState.stepViewState
        if (stepViewState is TutorialStep.MyBets) {
            // The description is only shown once the step has been positioned
            myBetsLayoutCoordinates?.let { layoutCoordinates ->
                renderMyBetsDescription(
                    viewState = stepViewState,
                    myBetsLayoutCoordinates = layoutCoordinates,
                    onCloseClicked = { handleActions(MyBetsStepAction.Close) }) {
                    // This trailing lambda is onDescriptionClicked, so tapping the overlay sends
                    // Validate.
                    handleActions(MyBetsStepAction.Validate)
                }
            }
        }
    }
}

@Composable
fun MyBetsStepComponent(viewModel: MyBetsStepViewModel) {
    val viewState by viewModel.viewStatesAsState()
    MyBetsStep(
        viewState = viewState,
        handleActions = viewModel::onAction
    )
}
