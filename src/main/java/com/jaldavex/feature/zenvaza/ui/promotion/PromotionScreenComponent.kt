/*
 * Renders a goal-scorer promotion screen from a PromotionViewState and reports user input back as
 * PromotionAction values. PromotionScreenComponent is the entry point. It reads state from
 * PromotionPresenter and passes handleAction down as the single callback, so toolbar buttons, the
 * bottom button and the system back press all reach the same handler. PromotionScreen puts the
 * toolbar above the content inside ZenvazaBox. PromotionScreenContent stacks texts and separators
 * in a centred scrollable column, with a call-to-action button overlaid at the bottom. The
 * composables keep no state of their own; everything shown comes from the view state.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaScrollableColumn
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import com.jaldavex.feature.sankacommon.ui.stroketext.StrokeText
import localization.localizedString
import com.jaldavex.feature.zenvaza.R
import sankatheme.zenvazaSecondary
import sankatheme.zenvazaText
import theme.zenvazaTextStyle
import sankatheme.zenvazaTitle

@Composable
private fun PromotionScreen(viewState: PromotionViewState, onAction: (PromotionAction) -> Unit) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize()
    ) {
        // Shifts the toolbar and content below the status bar, while the ZenvazaBox background still
        // fills the whole screen.
        Column(
            modifier = Modifier.statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The left toolbar button sends ClickOnTooltip and the right one sends Refresh; the
            // toolbar itself only receives the callbacks.
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(PromotionAction.ClickOnTooltip) },
                onRightButtonClick = { onAction(PromotionAction.Refresh) })
            PromotionScreenContent(viewState = viewState, onAction = onAction)
        }
    }
}

@Composable
fun PromotionScreenComponent(viewModel: PromotionPresenter) {
    // The delegate reads the state on each access, so the screen always draws from the latest
    // value the presenter exposes.
    val viewState by viewModel.viewStatesAsState()
    // While this screen is composed, system back is intercepted: it sends ClickOnOdds to the
    // presenter instead of popping, so whatever back does here is decided by handleAction.
    BackHandler { viewModel.handleAction(PromotionAction.ClickOnOdds) }
    PromotionScreen(viewState = viewState, onAction = viewModel::handleAction)
}

@Composable
private fun PromotionScreenContent(viewState: PromotionViewState, onAction: (PromotionAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        ZenvazaScrollableColumn(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 12.dp)
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Kotlin's uppercase() is locale-invariant, so the scorer name is capitalised the same
            // way on every device locale.
            Text(
                text = viewState.goalScorer.uppercase(),
                modifier = Modifier.zenvazaText(),
                color = MaterialTheme.colors.zenvazaTitle,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
            Text(
                text = localizedString(R.string.goal_scorer, "goal scorer").uppercase(),
                modifier = Modifier.zenvazaText(),
                color = MaterialTheme.colors.zenvazaSecondary,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
            PromotionScreenSeparator()
            Text(
                text = localizedString(R.string.goal_period_for_free, "add period of the goal for free").uppercase(),
                modifier = Modifier.zenvazaText(),
                color = MaterialTheme.colors.zenvazaSecondary,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
            PromotionScreenSeparator()
            Text(
                text = localizedString(R.string.boost_winnings, "boost your winnings to win up to").uppercase(),
                modifier = Modifier.zenvazaText(),
                color = MaterialTheme.colors.zenvazaSecondary,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
            // The claimable amount is shown as given, not uppercased, and at 48sp it is the
            // largest text on the screen.
            StrokeText(
                text = viewState.claimable,
                modifier = Modifier.zenvazaText(),
                fontSize = 48.sp,
            )
        }
        // Declared after the column, so it is drawn on top of it. The click lambda captures
        // viewState.identifier from the composition it was built in.
        TopCurveButton(
            onClick = { onAction(PromotionAction.ClickOnSuspendedOdds(viewState.identifier)) },
            modifier = Modifier.align(Alignment.BottomCenter),
            viewState = viewState.bottomCtaViewState
        )
    }
}

@Composable
private fun PromotionScreenSeparator(modifier: Modifier = Modifier) {
    // Padding comes before size, so the 24dp margins sit outside the bar. That gives 24 + 36 + 24
    // = 84dp of height, of which a 4×36dp rounded, half-transparent bar is visible.
    Box(
        modifier = modifier
            .padding(vertical = 24.dp)
            .size(width = 4.dp, height = 36.dp)
            .alpha(0.5f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = MaterialTheme.colors.zenvazaSecondary,
            )
    )
}
