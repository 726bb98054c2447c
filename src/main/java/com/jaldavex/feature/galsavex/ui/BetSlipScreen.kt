/*
 * Shows the betting slip as a Material bottom sheet over either a View or composable content.
 * State comes from the activity-scoped BetSlipViewModel. The peek height depends on the banner
 * flag, the drag progress goes to onSlide, and a true openBetSlip expands the sheet before being
 * reset through an action. Modals, the recap, the re-offer and error dialogs are drawn after the
 * scaffold from fields of the same state, and each of their buttons sends a BetSlipAction back.
 */
package com.jaldavex.feature.galsavex.ui

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.balance.BalanceErrorModal
import com.jaldavex.feature.galsavex.ui.document.AskDocumentNoBetModal
import com.jaldavex.feature.galsavex.ui.limits.RedirectToLimitsModal
import com.jaldavex.galsavex.feature.recap.BetSlipRecapView
import com.jaldavex.galsavex.feature.reoffer.ReOfferDialogComponent
import com.jaldavex.tactics.modals.BasicModal

/**
 * The betting slip as a bottom sheet over the activity's view content. The sheet peeks by
 * maxSheetPeekHeight (banner and bottom bar), reports its slide fraction through onSlide, and
 * opens when the slip view model asks for it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetSlipScreen(
    maxSheetPeekHeight: Dp,
    onSlide: (Float) -> Unit,
    content: View,
    betSlipFactories: BetSlipFactories,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isVisible: Boolean = true,
) {
    // The AndroidView factory returns the caller's View itself rather than building a new one.
    BetSlipBottomSheet(maxSheetPeekHeight, onSlide, betSlipFactories, modifier, isEnabled, isVisible) {
        AndroidView(factory = { content }, modifier = Modifier.fillMaxSize())
    }
}

/**
 * The same betting slip sheet over composable content (screens drawn in Compose).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetSlipBottomSheet(
    maxSheetPeekHeight: Dp,
    onSlide: (Float) -> Unit,
    factories: BetSlipFactories,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isVisible: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The cast must succeed because the slip and banner view models are both looked up in the
    // activity's store.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // The activity-scoped view model the destinations share.
    val betSlipViewModel = try {
        // Any lookup failure is rethrown as MissingRequiredActivityViewModelException, keeping the
        // cause.
        ViewModelProvider(activity)[BetSlipViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(BetSlipViewModel::class.java, activity.javaClass, e)
    }
    val viewState by betSlipViewModel.viewStatesAsState()
    // The banner's model (true while it is not Hidden, as the lists' bottom padding reads it): an empty slip peeks no strip.
    val isAlriTorVisible by ViewModelProvider(activity)[AlriTorViewModel::class.java].hideBannerFlow.collectAsState()
    // The sheet starts collapsed, showing only its peek strip.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
    )
    // derivedStateOf changes currentFraction only when the computed value itself changes. It is
    // rebuilt if scaffoldState changes.
    val currentFraction by remember(scaffoldState) {
        derivedStateOf { scaffoldState.currentFraction }
    }

    // Restarts with each new fraction and reports it. For example, a sheet halfway open reports
    // 0.5.
    LaunchedEffect(currentFraction) { onSlide(currentFraction) }

    // Opened from outside (a selection added, a reload): expand once, then clear the request.
    LaunchedEffect(viewState.openBetSlip) {
        if (viewState.openBetSlip) {
            // expand() suspends until the animation ends, so the reset is sent only once the sheet
            // is open. If openBetSlip changes before then, the effect is cancelled and no reset is
            // sent.
            scaffoldState.bottomSheetState.expand()
            betSlipViewModel.sendAction(BetSlipAction.ResetOpenBetSlip)
        }
    }

    // Gestures are off when isEnabled is false or the view model sets lockUi. The peek height is 0
    // dp unless isVisible and the banner flag are both true, so the collapsed sheet then shows
    // nothing.
    BottomSheetScaffold(
        sheetContent = {
            BetSlipSheetContent(
                viewState,
                scaffoldState,
                currentFraction,
                betSlipViewModel::sendAction,
                factories,
                Modifier.fillMaxSize(),
                oddsValuePositionCallback = { betSlipViewModel.sendAction(BetSlipAction.OddsLocation(it)) }
            )
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = isEnabled && !viewState.lockUi,
        sheetPeekHeight = if (isVisible && isAlriTorVisible) maxSheetPeekHeight else 0.dp,
        sheetBackgroundColor = Color.Transparent,
        backgroundColor = Color.Transparent,
    ) {
        // The screen content is drawn behind the sheet.
        content()
    }

    // The slip's modals and the placed bet's recap over the sheet: each button goes back to the view model as its action.
    val onAction = betSlipViewModel::sendAction
    // Composables drawn later appear over earlier ones, so these modals cover the sheet.
    if (viewState.shouldShowSetLimitModal) {
        RedirectToLimitsModal(onAcceptClicked = { onAction(ValidateLimitsAction) }, onCancelClicked = { onAction(DismissLimitsAction) })
    }
    if (viewState.shouldShowBalanceErrorModal) {
        BalanceErrorModal(
            onUpButtonClicked = { onAction(BetSlipAction.ValidateBalanceErrorModal) },
            onDownButtonClicked = { onAction(BetSlipAction.DismissBalanceErrorModal) },
        )
    }
    if (viewState.shouldShowAskDocumentModal) {
        AskDocumentNoBetModal(
            onUpButtonClicked = { onAction(BetSlipAction.ValidateAskDocumentModal) },
            onDownButtonClicked = { onAction(BetSlipAction.DismissAskDocumentModal) },
            onDismissRequest = { onAction(BetSlipAction.DismissAskDocumentModal) },
        )
    }
    // Shown while betRecapViewState is not null. onHidden passes the placed count into
    // HideBetRecap.
    viewState.betRecapViewState?.let {
        BetSlipRecapView(
            it,
            onShareClicked = { onAction(BetSlipAction.ShareRecap) },
            onKeepClicked = { onAction(BetSlipAction.BetRecapKeepSelections) },
            onHidden = { placed -> onAction(BetSlipAction.HideBetRecap(placed)) },
            // Drawn over what the screen lays over the slip (MainActivity's bottom bar).
            modifier = Modifier.zIndex(1f),
            onExpanded = { onAction(BetSlipAction.BetRecapExpanded) },
        )
    }
    // The first callback accepts the re-offer and the second refuses it.
    viewState.reOfferViewState?.let {
        ReOfferDialogComponent(it, { onAction(BetSlipAction.ReOfferAccepted) }, { onAction(BetSlipAction.ReOfferRefused) })
    }
    viewState.genericErrorDialogViewState?.let {
        // The up button sends ErrorConfirmed with this dialog state's errorCode. A dismiss sends
        // HideDialog instead.
        BasicModal(
            modalViewState = it.dialogViewState,
            onUpButtonClick = { onAction(BetSlipAction.ErrorConfirmed(it.errorCode)) },
            onDismissRequest = { onAction(BetSlipAction.HideDialog) },
        )
    }
}

// Expansion progress of the sheet, from 0 when collapsed to 1 when expanded.
@OptIn(ExperimentalMaterialApi::class)
private val BottomSheetScaffoldState.currentFraction: Float
    get() {
        // The progress of the current move, which is read only while the sheet is between its two
        // states.
        val fraction = bottomSheetState.progress
        val targetValue = bottomSheetState.targetValue
        val currentValue = bottomSheetState.currentValue
        return when {
            // Once settled, the result is fixed at 1 when expanded or 0 when collapsed, whatever
            // the progress is.
            currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Expanded -> 1f
            currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Collapsed -> 0f
            // Opening uses the progress as it is. For example, 0.3 of the way up gives 0.3.
            currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Expanded -> fraction
            else -> 1f - fraction
        }
    }
