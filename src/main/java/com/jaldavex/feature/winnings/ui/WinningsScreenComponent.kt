/*
 * Shows the winnings screen and produces views of share pages for capture. WinningsScreenComponent
 * reads the view model's state and forwards back presses and UI events to it. WinningsScreen
 * styles the system bars and draws a background behind a pager. Over the pager it fades a header
 * and a progression bar in and out, and it can add a crack-screen overlay. When the state holds a
 * capturable page, WinningsCapturePage hosts that page's share layout in a classic Android View.
 * It then hands that view back through an OnPageCaptureRequested event.
 */
package com.jaldavex.feature.winnings.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsControllerCompat
import theme.ExtendedSpacing
import app.ui.colors.screenBackground
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.image.getOverlayOffset
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.winnings.ui.amount.FormattedAmount
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreen
import com.jaldavex.feature.winnings.ui.pager.WinningsPager
import com.jaldavex.feature.winnings.ui.progressionbar.WinningsProgressionBar
import com.jaldavex.feature.winnings.ui.share.WinningsShareBet
import com.jaldavex.feature.winnings.ui.share.WinningsShareBoom
import com.jaldavex.toolbar.LogoHeaderComponent
import config.AnalyticsScreen
import drawables.BackgroundDrawables
import kotlinx.coroutines.delay

@Composable
fun WinningsScreenComponent(viewModel: WinningsViewModel) {
    val viewState by viewModel.viewStatesAsState()

    // While this composable is in composition, system back presses go to the view model as OnBack,
    // so the view model decides what happens instead of the activity's default handling.
    BackHandler {
        viewModel.onAction(WinningsEvent.OnBack)
    }

    // Method references keep the inner screen free of any view model dependency; it only sees
    // state and callbacks.
    WinningsScreen(
        viewState = viewState,
        onAction = viewModel::onAction,
        formatAmount = viewModel::formatAmount,
    )
}

@Composable
private fun WinningsScreen(
    viewState: WinningsViewState,
    onAction: (WinningsEvent) -> Unit,
    formatAmount: (Double) -> FormattedAmount,
) {
    // findActivity can return null, for example when the context is not backed by an activity.
    // Both null checks then skip bar styling. Setting the appearance flags to false requests light
    // bar icons. The code is not inside an effect, so it runs again on every recomposition.
    val activity = LocalContext.current.findActivity()
    if (activity != null) {
        val window = activity.window
        if (window != null) {
            WindowInsetsControllerCompat(
                activity.window,
                window.decorView
            ).isAppearanceLightStatusBars = false
            WindowInsetsControllerCompat(
                activity.window,
                window.decorView
            ).isAppearanceLightNavigationBars = false
        }
    }

    // pageCount is a lambda, so the pager reads the current viewState.pageCount lazily. The same
    // state object drives both the pager and the progression bar, which keeps them in step when
    // the user swipes.
    val pagerState =
        rememberPagerState(pageCount = { viewState.pageCount })

    // The capture host is composed only while the state carries a capturable page; when that
    // becomes null, the host and its pending capture effect leave composition.
    viewState.capturablePageViewState?.let { capturablePage ->
        WinningsCapturePage(
            capturablePage = capturablePage,
            onAction = onAction,
            formatAmount = formatAmount,
        )
    }

    val resource = BackgroundDrawables.winningsBackground

    // The background colour is drawn first and the drawable is painted over it. ContentScale.Crop
    // fills the box, and the alignment comes from getOverlayOffset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .paint(
                painter = painterResource(resource),
                contentScale = ContentScale.Crop,
                alignment = getOverlayOffset(),
            ).withTestTag("WinningsScreen"),
        contentAlignment = Alignment.Center,
    ) {
        // systemBarsPadding keeps the pager's pages clear of the status and navigation bars while
        // the background still fills the whole box.
        WinningsPager(
            viewState = viewState,
            onAction = onAction,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            formatAmount = formatAmount,
            state = pagerState,
        )

        // It is declared after the pager in the same Box, so the header is drawn on top of the
        // pager instead of pushing it down.
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut(),
            visible = viewState.isTopInformationVisible,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LogoHeaderComponent(
                    modifier = Modifier.statusBarsPadding(),
                    onCloseButtonClick = {
                        onAction(WinningsEvent.OnCloseClicked)
                    },
                    onRightButtonClick = {
                        onAction(WinningsEvent.OnShareClicked)
                    },
                )

                // currentPage is zero-based. With 5 pages and the third page showing, the bar gets
                // stepCount 5 and currentStep 2.
                WinningsProgressionBar(
                    stepCount = viewState.pageCount,
                    currentStep = pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            all = ExtendedSpacing.Small.dp,
                        )
                )
            }
        }
    }

    // The crack screen is emitted after the Box and only while the flag is set. It reads its own
    // nested view state.
    if (viewState.isCrackScreenVisible) {
        WinningsCrackScreen(
            viewState = viewState.crackScreenViewState,
            onAction = onAction,
        )
    }
}

@Composable
private fun WinningsCapturePage(
    capturablePage: WinningsCapturablePage,
    onAction: (WinningsEvent) -> Unit,
    formatAmount: (Double) -> FormattedAmount,
) {
    // Holds the hosted Android view. The AndroidView update blocks assign it, and it is the key of
    // the capture effect below.
    var view by remember {
        mutableStateOf<View?>(null)
    }

    // Requests the capture of the hosted view two seconds after it has been set.
    LaunchedEffect(key1 = view) {
        // If another view is assigned before the delay ends, the running effect is cancelled and
        // restarted. The capture then uses the newest view after a fresh 2-second wait.
        delay(2000)
        view?.let {
            onAction(
                WinningsEvent.OnPageCaptureRequested(
                    it,
                    capturablePage.pageViewState.identifier
                )
            )
        }
        // Clearing the view changes the effect key and restarts it once more. That second run
        // finds null and sends nothing, so each assigned view is requested for capture once.
        view = null
    }

    // The branch is chosen by page type. Any other WinningsItem emits nothing and never assigns a
    // view, so no capture is requested for it.
    when (capturablePage.pageViewState) {
        is WinningsItem.Boom -> {
            // The factory builds the ComposeView once. update sets its content from the current
            // page and then publishes it for capture.
            AndroidView(
                factory = { context ->
                    ComposeView(context)
                },
                update = {
                    it?.setContent {
                        // The cast repeats the outer type check, because the lambda reads
                        // pageViewState from the capturablePage object again.
                        WinningsShareBoom(
                            pageViewState = capturablePage.pageViewState as WinningsItem.Boom,
                            maximumProgression = capturablePage.maximumProgression,
                            pageProgression = capturablePage.pageProgression,
                            formatAmount = formatAmount,
                        )
                    }

                    view = it
                },
            )
        }

        is WinningsItem.Bet -> {
            // The bet page is rendered by a ComposeView hosted in a full-size ScrollView.
            AndroidView(
                factory = { context ->
                    ScrollView(context).apply {
                        // MATCH_PARENT in both directions makes the ScrollView take all the space
                        // the AndroidView gives it.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                        )
                        // The ScrollView carries this background resource, which is drawn behind
                        // the hosted bet content.
                        setBackgroundResource(AnalyticsScreen.background)
                        // The ComposeView added here is the only child, which is why update can
                        // find it at index 0.
                        addView(
                            ComposeView(context),
                        )
                    }
                },
                update = {
                    (it.getChildAt(0) as? ComposeView)?.setContent {
                        // If the first child is not a ComposeView, the safe cast skips setting
                        // content, but the ScrollView is still published for capture.
                        WinningsShareBet(
                            pageViewState = capturablePage.pageViewState as WinningsItem.Bet,
                            maximumProgression = capturablePage.maximumProgression,
                            pageProgression = capturablePage.pageProgression,
                        )
                    }
                    view = it
                },
            )
        }

        else -> Unit
    }
}
