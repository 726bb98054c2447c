/*
 * Shows a banner driven by a view model: AlriTorComponent gets an activity-scoped
 * AlriTorViewModel, collects its state, turns the incoming fraction into an alpha and passes both
 * to AlriTor. AlriTor chooses between animated content and an empty placeholder of the same
 * height. AlriTorContent lays out an optional close button, a scrolling title with faded edges, a
 * subtitle with a sliding check icon, and an odds tag whose on-screen position goes back to the
 * caller. The title's fade flags are state written by the text animation callbacks and read during
 * drawing.
 */
package com.jaldavex.feature.alritor.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.galsavex.extensions.toBetSlipBannerAlpha
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.horizontalTextAnimation
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorState.JalveDor
import com.jaldavex.feature.alritor.ui.AlriTorState.Hidden
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.odds.BettingTag
import icons.R
import theme.Radius
import theme.Spacing
import theme.bannerBackground
import theme.bannerText
import designsystem.bannerSubtitleStyle
import designsystem.bannerTitleStyle

/**
 * Wraps the banner in a surface with only the top corners rounded, and applies the given alpha to
 * whichever branch the view state selects.
 */
@Composable
private fun AlriTor(
    viewState: AlriTorState,
    quitEditBetMode: () -> Unit,
    alpha: Float,
    modifier: Modifier = Modifier,
    onAnimationComplete: () -> Unit,
    oddsValuePositionCallback: (IntOffset) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value),
        color = MaterialTheme.colors.bannerBackground
    ) {
        // JalveDor runs its content through AlriTorAnimation with the state's launch animation
        // state, and onAnimationComplete is called from there.
        when (viewState) {
            is JalveDor ->
                AlriTorAnimation(
                    modifier,
                    viewState.launchAnimationState,
                    onAnimationComplete
                ) {
                    AlriTorContent(
                        viewState = viewState,
                        quitEditBetMode = quitEditBetMode,
                        modifier = Modifier
                            .height(64.dp)
                            .alpha(alpha),
                        oddsValuePositionCallback = oddsValuePositionCallback
                    )
                }
            // Hidden still fills the width at 64dp, the same height as the content, so the surface
            // keeps its size and only the visible content disappears.
            Hidden -> Box(
                modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .alpha(alpha)
            )
        }
    }
}

/**
 * Entry point: needs a ComponentActivity as the composition's context and an AlriTorViewModel from
 * that activity's store; otherwise it throws.
 */
@Composable
fun AlriTorComponent(
    currentFraction: Float,
    modifier: Modifier = Modifier,
    oddsValuePositionCallback: (IntOffset) -> Unit = {}
) {
    // The safe cast gives null for any context that is not a ComponentActivity, and that null
    // becomes an explicit NullPointerException with a message.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // Using the activity as owner means every caller in the same activity shares one
    // AlriTorViewModel instance; any failure while getting it is rethrown wrapped with the view
    // model and activity classes.
    val viewModel = try {
        ViewModelProvider(activity)[AlriTorViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(AlriTorViewModel::class.java, activity.javaClass, e)
    }
    // Read through a delegate, so each new view state recomposes the banner.
    val viewState by viewModel.viewStatesAsState()
    val animatedFraction by currentFraction.toBetSlipBannerAlpha()

    // SideEffect runs after every successful composition, so as long as currentFraction is not
    // exactly 0 each recomposition calls resetBannerState again, the same call that ends the
    // launch animation.
    SideEffect {
        if (currentFraction != 0f) {
            viewModel.resetBannerState()
        }
    }
    // Arguments are positional: confirmEditBet becomes the close button action and
    // resetBannerState the animation completion callback.
    AlriTor(
        viewState,
        viewModel::confirmEditBet,
        animatedFraction,
        modifier,
        viewModel::resetBannerState,
        oddsValuePositionCallback
    )
}

/**
 * Lays out one row: an optional close button, a weighted column with the title and subtitle, and
 * the odds tag on the right. Sizes and fade flags held here link the subtitle animation and the
 * title drawing.
 */
@Composable
internal fun AlriTorContent(
    viewState: JalveDor,
    quitEditBetMode: () -> Unit,
    modifier: Modifier = Modifier,
    oddsValuePositionCallback: (IntOffset) -> Unit = {}
) {
    // Set by horizontalTextAnimation's callbacks and read in drawWithContent, so a change redraws
    // the matching faded edge.
    var displayLeftFadedEdge by remember { mutableStateOf(false) }
    var displayRightFadedEdge by remember { mutableStateOf(false) }

    // Used in integer pixel arithmetic for the reported odds position below.
    val halfCoinDelta = 10.dp.toPx()

    var textWidth by remember { mutableIntStateOf(0) }
    // These widths come from onSizeChanged, so they are 0 on the first frame and rowWidth is only
    // correct after layout.
    var columnWidth by remember { mutableIntStateOf(0) }
    // Horizontal space of the column not taken by the bottom text
    val rowWidth by remember(textWidth, columnWidth) { mutableIntStateOf(columnWidth - textWidth) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.Small.value)
            .withTestTag("GalsaVexBannerView"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close button shows only when the state asks for it, and a tap calls quitEditBetMode.
        if (viewState.displayEditBetButton) {
            Button(
                ButtonModel(
                    ButtonConfig(R.drawable.ic_close, IconButtonType.TERTIARY_ALT, ButtonSize2.MEDIUM)
                ),
                quitEditBetMode
            )
        }
        // Weight 1f gives the column all width the button and odds tag leave free; that width is
        // stored for rowWidth.
        Column(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged {
                    columnWidth = it.width
                }
        ) {
            Box {
                Text(
                    text = viewState.topText,
                    modifier = Modifier
                        .graphicsLayer {
                            // Offscreen compositing gives the text its own layer, so the DstIn
                            // rectangles in drawFadedEdge erase only text pixels and not the
                            // banner background behind them.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                        .drawWithContent {
                            // Text is drawn first because the fade rectangles use DstIn and can
                            // only mask what is already in the layer.
                            drawContent()
                            if (displayRightFadedEdge) {
                                drawFadedEdge(left = false)
                            }
                            if (displayLeftFadedEdge) {
                                drawFadedEdge(left = true)
                            }
                        }
                        .horizontalTextAnimation(
                            velocity = 60.dp,
                            textHiddenLeft = { displayLeftFadedEdge = it },
                            textHiddenRight = { displayRightFadedEdge = it }
                        )
                        .withTestTag("GalsaVexBannerTopText"),
                    color = MaterialTheme.colors.bannerText,
                    maxLines = 1,
                    style = bannerTitleStyle
                )
            }
            // The subtitle and the check icon share this row, and the icon slides across the space
            // the text leaves free.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets the text keep its natural width when it fits and
                // shrink with an ellipsis only when space runs out.
                Text(
                    text = viewState.bottomText,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .onSizeChanged {
                            textWidth = it.width
                        }
                        .withTestTag("GalsaVexBannerBottomText"),
                    color = MaterialTheme.colors.bannerText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bannerSubtitleStyle
                )
                // The icon enters and leaves from rowWidth pixels to the right, e.g. a 300px
                // column with 200px of text slides it in from 100px right of its resting place,
                // near the column's right edge.
                AnimatedVisibility(
                    visible = viewState.displayNoTaxTag,
                    enter = slideInHorizontally(initialOffsetX = { rowWidth }) + fadeIn(),
                    exit = slideOutHorizontally(targetOffsetX = { rowWidth }) + fadeOut()
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null
                    )
                }
            }
        }
        // onGloballyPositioned reports the tag in root coordinates after every layout pass that
        // moves it, not only once.
        BettingTag(
            viewState.oddsViewState,
            Modifier
                .height(40.dp)
                .onGloballyPositioned {
                    // Reports the top center of the odds, shifted by half the coin size
                    val bounds = it.boundsInRoot()
                    // Each bound is truncated before averaging: left 100.4, right 200.9 and top
                    // 50.7 with halfCoinDelta 20 give (100 + 200) / 2 - 20 = 130 and 50 - 20 = 30.
                    oddsValuePositionCallback(
                        IntOffset(
                            (bounds.left.toInt() + bounds.right.toInt()) / 2 - halfCoinDelta,
                            bounds.top.toInt() - halfCoinDelta
                        )
                    )
                }
        )
    }
}

/**
 * Fades one edge of already-drawn content over 12dp. Only the gradient's alpha counts under DstIn:
 * the outer side is fully transparent and erases the text, the inner side is opaque and keeps it.
 */
private fun ContentDrawScope.drawFadedEdge(left: Boolean) {
    val edgeWidth = 12.dp.toPx()
    // For the right edge on a 200px-wide text with a 24px edge, the rectangle spans 176 to 200 and
    // the gradient runs from transparent at 200 to opaque at 176. The left edge mirrors this from
    // 0 to 24.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(Color(0x383B40), Color(0xFF383B40)),
            startX = if (!left) size.width else 0f,
            endX = if (!left) size.width - edgeWidth else edgeWidth
        ),
        topLeft = Offset(if (left) 0f else size.width - edgeWidth, 0f),
        size = Size(edgeWidth, size.height),
        blendMode = BlendMode.DstIn
    )
}
