/*
 * Renders the bet slip bottom sheet and turns sheet movements, back presses and taps into
 * BetSlipAction calls through onAction. BetSlipSheetContent reads BottomSheetScaffoldState and the
 * view state, and records in openAction whether the next expand or collapse came from a click; it
 * reports Open or Close once the sheet settles. Depending on currentFraction it shows either a
 * banner that expands the sheet or a header that collapses it. Below that come the tabs, the slip
 * content and an optional keyboard view. BetSlipContent hosts one navigation destination per
 * BetSlipSelection and navigates through the contentRoute mapping whenever the selection changes.
 */
package com.jaldavex.feature.galsavex.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import com.jaldavex.compose.consumeDrags
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.alritor.ui.components.AlriTorComponent
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderComponent
import com.jaldavex.feature.galsavex.ui.tab.BetSlipTabContainer
import designsystem.ProgressSize
import designsystem.bettingSlipBackground
import designsystem.progressIndicatorColor
import app.bet.types.InteractionType
import kotlinx.coroutines.launch

/**
 * This composable represents the content of the betting slip sheet
 * It is split into two parts : the header and the content
 */
@SuppressLint("ModifierParameter")
@Suppress("LongMethod")
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BetSlipSheetContent(
    betSlipViewState: BetSlipViewState,
    scaffoldState: BottomSheetScaffoldState,
    currentFraction: Float,
    onAction: (BetSlipAction) -> Unit,
    betSlipFactories: BetSlipFactories,
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit = {},
    oddsValuePositionCallback: (androidx.compose.ui.unit.IntOffset) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Every code path here that expands or collapses the sheet sets CLICK just before doing so.
    // The settle effect below reads the value and then resets it to SWIPE, so any movement nobody
    // marked is reported as a swipe.
    var openAction by remember { mutableStateOf(InteractionType.SWIPE) }
    // Turns true the first time the sheet is seen expanded and never goes back, so a sheet that
    // starts collapsed reports no Close before it has been opened.
    var openOnce by remember { mutableStateOf(false) }

    // Runs once on first composition and again each time the sheet settles on a new value.
    // Example: a banner click sets CLICK and expands the sheet; when currentValue becomes
    // Expanded, openOnce turns true, Open(CLICK, contentViewState) is sent, and openAction falls
    // back to SWIPE.
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
        if (scaffoldState.bottomSheetState.isExpanded) openOnce = true
        if (openOnce) {
            onAction(
                when (openAction) {
                    InteractionType.CLICK -> {
                        if (scaffoldState.bottomSheetState.isExpanded) {
                            BetSlipAction.Open(
                                InteractionType.CLICK,
                                betSlipViewState.contentViewState
                            )
                        } else {
                            BetSlipAction.Close(
                                InteractionType.CLICK,
                                betSlipViewState.contentViewState
                            )
                        }
                    }

                    InteractionType.SWIPE -> {
                        if (scaffoldState.bottomSheetState.isExpanded) {
                            BetSlipAction.Open(
                                InteractionType.SWIPE,
                                betSlipViewState.contentViewState
                            )
                        } else {
                            BetSlipAction.Close(
                                InteractionType.SWIPE,
                                betSlipViewState.contentViewState
                            )
                        }
                    }
                }
            )
        }
        // Default to SWIPE for state closing and opening for swipes
        openAction = InteractionType.SWIPE
    }

    // Acts when hideBetSlip becomes true, or is true on first composition. collapse suspends until
    // the sheet is collapsed, and that settle then reaches the effect above as a Close with SWIPE
    // if the sheet had been opened before.
    LaunchedEffect(betSlipViewState.hideBetSlip) {
        if (betSlipViewState.hideBetSlip) {
            // A collapse forced by hideBetSlip is reported as SWIPE, even if a click had set
            // CLICK earlier.
            openAction = InteractionType.SWIPE
            onAction(BetSlipAction.HideKeyboardAndClearFocus)
            scaffoldState.bottomSheetState.collapse()
        }
    }

    // Runs on first composition and on every change of isExpanded. Focus is restored only when the
    // sheet is expanded and focus was requested, so every collapse also hides the keyboard.
    LaunchedEffect(scaffoldState.bottomSheetState.isExpanded) {
        if (scaffoldState.bottomSheetState.isExpanded && betSlipViewState.requestFocus) {
            // the focus is now set again when the bottomSheet is open
            onAction(BetSlipAction.InvalidateFocus)
        } else {
            onAction(BetSlipAction.HideKeyboardAndClearFocus)
        }
    }

    // Whenever requestFocus turns false, including a false value at first composition, the
    // keyboard is hidden even if the sheet stays expanded.
    LaunchedEffect(betSlipViewState.requestFocus) {
        if (!betSlipViewState.requestFocus) {
            onAction(BetSlipAction.HideKeyboardAndClearFocus)
        }
    }

    // Active only while the sheet is expanded, so back presses on a collapsed sheet go to other
    // handlers. BackPressed is always sent first. A visible keyboard is then closed on its own and
    // the sheet stays open; otherwise the sheet collapses and the Close is reported as CLICK.
    BackHandler(enabled = scaffoldState.bottomSheetState.isExpanded) {
        onAction(BetSlipAction.BackPressed)
        if (betSlipViewState.keyboardViewState.isVisible) {
            onAction(BetSlipAction.HideKeyboardAndClearFocus)
        } else {
            openAction = InteractionType.CLICK
            coroutineScope.launch {
                scaffoldState.bottomSheetState.collapse()
            }
        }
    }

    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Exactly one of the banner and the header is shown: the banner at a fraction of 0.1
            // or less, the header above it. Example: 0.05 shows the banner, 0.5 shows the header,
            // and 0.1 itself still shows the banner.
            if (currentFraction <= 0.1f) {
                AlriTorComponent(
                    currentFraction,
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            onBannerClick.invoke()
                            // Set before expand is launched, so the resulting settle is reported
                            // as Open with CLICK.
                            openAction = InteractionType.CLICK
                            coroutineScope.launch {
                                scaffoldState.bottomSheetState.expand()
                            }
                        }
                        .withTestTag("GalsaVexAlriTor"),
                    oddsValuePositionCallback
                )
            }
            if (currentFraction > 0.1f) {
                BetSlipHeaderComponent(
                    currentFraction,
                    onCloseButtonClick = {
                        openAction = InteractionType.CLICK
                        coroutineScope.launch {
                            // The lambda marks CLICK before launching this, so the collapse is
                            // reported as Close with CLICK.
                            scaffoldState.bottomSheetState.collapse()
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.bettingSlipBackground)
            ) {
                // Keyboard and focus are cleared before TabClick is sent, so the keyboard is gone
                // before the tab switches the content.
                BetSlipTabContainer(
                    betSlipViewState.tabViewState,
                    onTabClick = {
                        onAction(BetSlipAction.HideKeyboardAndClearFocus)
                        onAction(BetSlipAction.TabClick(it))
                    }
                )
                BetSlipContent(
                    contentViewState = betSlipViewState.contentViewState,
                    betSlipFactories = betSlipFactories,
                    resetSwipe = remember {
                        // derivedStateOf makes readers recompose only when the collapsed flag
                        // flips, not on every sheet offset. remember hands the same State object
                        // to all four destinations across recompositions.
                        derivedStateOf { scaffoldState.bottomSheetState.isCollapsed }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                onAction(BetSlipAction.HideKeyboardAndClearFocus)
                            })
                        }
                )

                AnimatedVisibility(
                    visible = betSlipViewState.keyboardViewState.isVisible,
                ) {
                    // factory runs once per view and sets the view id and the suggested stake
                    // callback. update runs on recomposition and binds only when viewToAttach is
                    // non-null, so a null value leaves the previous binding in place.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth(),
                        factory = {
                            KeyboardView(it).apply {
                                id = R.id.pelladex_keyboard_view_id
                                onSuggestedStakeClick = {
                                    onAction(BetSlipAction.HideKeyboardAndClearFocus)
                                }
                            }
                        },
                        update = {
                            val keyboardViewState = betSlipViewState.keyboardViewState
                            val viewToAttach = keyboardViewState.viewToAttach

                            if (viewToAttach != null) {
                                it.bind(
                                    viewToAttach,
                                    keyboardViewState.betType
                                )
                            }
                        }
                    )
                }
            }
        }

        // Drawn after the column inside the Box, so the loader sits centered on top of the slip.
        if (betSlipViewState.displayLoader) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ProgressSize.Medium.dp),
                color = MaterialTheme.colors.progressIndicatorColor
            )
        }
        // The BackHandler below is added when the flag turns true, after the one above, so the
        // back dispatcher gives it back presses first. The full-size Box is drawn last, over
        // everything, and its empty onClick with no indication shows no ripple.
        if (betSlipViewState.shouldShowAskDocumentModal) {
            // Swallows back presses and touches so the content underneath can't be used
            BackHandler {}
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .consumeDrags()
            ) {
            }
        }
    }
}

@Composable
private fun BetSlipContent(
    contentViewState: BetSlipSelection,
    betSlipFactories: BetSlipFactories,
    resetSwipe: State<Boolean>,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()

    // Starts on the single slip and registers a destination for all four selection kinds. With
    // both transitions set to None, switching between destinations is instant.
    NavHost(
        navController = navController,
        startDestination = SingleBetSlipRoute.route,
        modifier = modifier.fillMaxSize(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        betSlipSingleDestination(
            betSlipSingleViewModelFactory = betSlipFactories.betSlipSingleViewModelFactory,
            resetSwipe = resetSwipe
        )
        betSlipMultipleDestination(
            resetSwipe = resetSwipe,
            betSlipMultipleViewModelFactory = betSlipFactories.betSlipMultipleViewModelFactory
        )
        betSlipSystemDestination(
            resetSwipe = resetSwipe,
            betSlipSystemViewModelFactory = betSlipFactories.betSlipSystemViewModelFactory
        )
        editBetDestination(
            editBetViewModelFactory = betSlipFactories.editBetViewModelFactory,
            resetSwipe = resetSwipe
        )
    }
    // Since each selection kind is one instance compared by type, this effect restarts only when
    // the kind changes. A null current route is compared as an empty string. The current
    // destination is popped inclusively, so the back stack holds one slip at a time. Example: on
    // the single slip, MultipleSelection navigates to BetSlipMultipleRoute.route and removes the
    // single entry together with its scoped presenter.
    LaunchedEffect(contentViewState) {
        val currentRoute = navController.currentDestination?.route
        if (currentRoute.orEmpty() != contentViewState.contentRoute) {
            navController.navigate(
                contentViewState.contentRoute,
                NavOptions.Builder().setPopUpTo(currentRoute, inclusive = true).build()
            )
        }
    }
}

/**
 * One route per selection kind. BetSlipSelection is a Java interface (not sealed), so the when
 * needs an else: it falls back to the single slip.
 */
private val BetSlipSelection.contentRoute
    get() = when (this) {
        is BetSlipSelection.SingleSelection -> SingleBetSlipRoute.route
        is BetSlipSelection.MultipleSelection -> BetSlipMultipleRoute.route
        is BetSlipSelection.SystemSelection -> BetSlipSystemRoute.route
        is BetSlipSelection.EditBetSelection -> EditBetRoute.route
        else -> SingleBetSlipRoute.route
    }
