/*
 * Shows a modal bottom sheet whose body is picked from a BottomSheetState2 value: EmptyState draws
 * only its own content, while CustomState and GenericState get a standard layout with an outcome
 * icon, title, optional subtitle, extra content and up to two buttons. The first public overload
 * turns a `show` flag into show and hide calls on a sheet state it owns, and reports moves to
 * Hidden, Expanded and HalfExpanded through callbacks. It then hands off to the second overload,
 * which takes the sheet state from the caller. That overload tracks whether the sheet is open,
 * vibrates once each time it opens, and passes the content to BottomSheetContainer for the sheet
 * chrome.
 */
package com.jaldavex.tactics.bottomsheet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.bottomsheet.BottomSheetState2.CustomState
import com.jaldavex.tactics.bottomsheet.BottomSheetState2.EmptyState
import com.jaldavex.tactics.bottomsheet.BottomSheetState2.GenericState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.extensions.testTag
import app.display2.CacheSettings
import app.display2.VibratorHelper2
import resources.R
import theme.CornerRadius
import theme.BaseSpacing as Spacing
import theme.sheetBackground
import theme.sheetHandle
import theme.sheetIcon
import theme.sheetScrim
import theme.subtitleStyle
import theme.textPrimary
import theme.titleStyle

/**
 * Stateful entry point that owns the sheet state and drives it from `show`. Reopening after the
 * user has swiped the sheet away needs `show` to change to false (for example from onHidden) and
 * back to true, because the show/hide effect only reruns when `show` changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun BottomSheet(
    show: Boolean,
    bottomSheetType: BottomSheetState2,
    modifier: Modifier = Modifier,
    skipHalfExpanded: Boolean = true,
    onHidden: () -> Unit = {},
    onExpanded: () -> Unit = {},
    onHalfExpanded: () -> Unit = {},
    screenContent: @Composable () -> Unit = {},
) {
    // True from the moment the sheet reaches Expanded or HalfExpanded until it is next seen as
    // Hidden. It gates both the hide confirmation below and the onHidden callback.
    var bottomSheetIsExpanded by remember { mutableStateOf(false) }

    // Hiding is only confirmed once the sheet has been opened
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { if (it == ModalBottomSheetValue.Hidden) bottomSheetIsExpanded else true },
        skipHalfExpanded = skipHalfExpanded,
    )

    // rememberUpdatedState lets the long-running collector below call the latest callbacks passed
    // by the caller without restarting the effect whenever a new lambda arrives.
    val onHiddenAction by rememberUpdatedState(onHidden)
    val onExpandedAction by rememberUpdatedState(onExpanded)
    val onHalfExpandedAction by rememberUpdatedState(onHalfExpanded)

    // The effect is keyed on the state object, so it starts once and keeps collecting.
    // snapshotFlow emits the current value first and then each change, so the first emission is
    // the initial Hidden.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow { bottomSheetState.currentValue }.collect { sheetValue: ModalBottomSheetValue ->
            when (sheetValue) {
                ModalBottomSheetValue.Hidden -> {
                    // The initial Hidden emission arrives while the flag is still false, so
                    // onHidden does not fire before the sheet has been shown. Example: show=true
                    // gives Expanded (flag true, onExpanded); a swipe down then gives Hidden, so
                    // onHidden runs once and the flag resets.
                    if (bottomSheetIsExpanded) {
                        onHiddenAction()
                    }
                    // The flag is reset after the callback, so a later Hidden emission without an
                    // open in between does not call onHidden again.
                    bottomSheetIsExpanded = false
                }

                ModalBottomSheetValue.Expanded -> {
                    // The flag is set before the callback so the hide confirmation already allows
                    // a dismiss if the callback reacts to the sheet opening.
                    bottomSheetIsExpanded = true
                    onExpandedAction()
                }

                ModalBottomSheetValue.HalfExpanded -> {
                    // HalfExpanded counts as open, the same as Expanded, so hiding from half
                    // height also fires onHidden.
                    bottomSheetIsExpanded = true
                    onHalfExpandedAction()
                }
            }
        }
    }

    // show() and hide() suspend while the sheet animates. If `show` flips during an animation,
    // this effect is cancelled and restarted with the opposite call.
    LaunchedEffect(show) {
        if (show) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Delegates the rendering. The stateless overload keeps its own open flag, separate from the
    // one in this function.
    BottomSheet(
        bottomSheetType = bottomSheetType,
        bottomSheetState = bottomSheetState,
        modifier = modifier,
        screenContent = screenContent,
    )
}

/**
 * Stateless overload where the caller owns the ModalBottomSheetState and moves it. This overload
 * only watches the state to drive haptics and the icon animation.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun BottomSheet(
    bottomSheetType: BottomSheetState2,
    bottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    screenContent: @Composable () -> Unit = {},
) {
    // Unlike the flag in the stateful overload, this one is simply derived from the current value
    // and never gates dismissal.
    var bottomSheetIsExpanded by remember { mutableStateOf(false) }

    LaunchedEffect(bottomSheetState) {
        // Recomputed on every change of currentValue: true for Expanded or HalfExpanded, false for
        // Hidden.
        snapshotFlow { bottomSheetState.currentValue }.collect { sheetValue: ModalBottomSheetValue ->
            bottomSheetIsExpanded =
                sheetValue == ModalBottomSheetValue.Expanded ||
                    sheetValue == ModalBottomSheetValue.HalfExpanded
        }
    }

    val context: Context = LocalContext.current

    // Keyed on the open flag, so the effect runs at first composition and on every flip, but only
    // acts when the flag is true. This gives one vibration per opening, none when moving between
    // Expanded and HalfExpanded, and none when the type changes while the sheet is open.
    LaunchedEffect(bottomSheetIsExpanded) {
        if (bottomSheetIsExpanded) {
            when (bottomSheetType) {
                is CustomState -> {
                    // The outcome selects the pattern: POSITIVE uses expandSpec, NEGATIVE uses
                    // dismissSpec and PENDING uses collapseSpec, all with the same fallback
                    // argument. NONE does not vibrate.
                    when (bottomSheetType.iconStatus) {
                        BottomSheetOutcome.POSITIVE -> {
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.expandSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        }
                        BottomSheetOutcome.NEGATIVE -> {
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.dismissSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        }
                        BottomSheetOutcome.PENDING -> {
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.collapseSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        }
                        else -> {}
                    }
                }
                is GenericState -> {
                    // GenericState uses the same outcome-to-pattern mapping as CustomState.
                    when (bottomSheetType.iconStatus) {
                        BottomSheetOutcome.POSITIVE ->
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.expandSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        BottomSheetOutcome.NEGATIVE ->
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.dismissSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        BottomSheetOutcome.PENDING ->
                            VibratorHelper2.vibrate(
                                context = context,
                                vibration = BottomSheetKeyframes.INSTANCE.collapseSpec,
                                fallback = CacheSettings.getMediumCache(),
                            )
                        else -> {}
                    }
                }
                is EmptyState -> {}
            }
        }
    }
    // The status feeds the semantics property used by tests. The content lambda is chosen here,
    // once per recomposition, from the concrete state type.
    BottomSheetContainer(
        bottomSheetState = bottomSheetState,
        bottomSheetStatus = getBottomSheetStatus(bottomSheetType),
        sheetContent = when (bottomSheetType) {
            is EmptyState -> {
                {
                    // Only the caller's own content is drawn, with no icon, title or buttons, but
                    // still below the container's header image and drag handle.
                    bottomSheetType.content()
                }
            }
            is CustomState -> {
                {
                    // The icon receives the open flag, so it goes true when the sheet reaches
                    // Expanded or HalfExpanded and false once it is hidden again.
                    GenericContent(
                        contentType = bottomSheetType,
                        playAnimation = bottomSheetIsExpanded,
                    )
                }
            }
            is GenericState -> {
                {
                    // GenericState is converted to a CustomState so both types share the single
                    // GenericContent layout.
                    GenericContent(
                        contentType = bottomSheetType.toCustomState(),
                        playAnimation = bottomSheetIsExpanded,
                    )
                }
            }
        },
        modifier = modifier,
        screenContent = screenContent,
    )
}

/**
 * Maps the sheet type to the status exposed through semantics. Because it is an expression with no
 * else branch, it must cover every subtype and every outcome. For example, a GenericState with
 * PENDING yields BottomSheetState.PENDING.
 */
private fun getBottomSheetStatus(bottomSheetType: BottomSheetState2): BottomSheetState =
    when (bottomSheetType) {
        is EmptyState -> BottomSheetState.NONE
        is GenericState -> {
            when (bottomSheetType.iconStatus) {
                BottomSheetOutcome.POSITIVE -> BottomSheetState.POSITIVE
                BottomSheetOutcome.PENDING -> BottomSheetState.PENDING
                BottomSheetOutcome.NEGATIVE -> BottomSheetState.NEGATIVE
                BottomSheetOutcome.NONE -> BottomSheetState.NONE
            }
        }

        is CustomState -> {
            // Same one-to-one mapping as for GenericState. EmptyState always reports NONE.
            when (bottomSheetType.iconStatus) {
                BottomSheetOutcome.POSITIVE -> BottomSheetState.POSITIVE
                BottomSheetOutcome.PENDING -> BottomSheetState.PENDING
                BottomSheetOutcome.NEGATIVE -> BottomSheetState.NEGATIVE
                BottomSheetOutcome.NONE -> BottomSheetState.NONE
            }
        }
    }

/**
 * Wraps sheet content in ModalBottomSheetLayout with a tinted header image, a drag handle and a
 * scrolling column. It applies the test tag and status semantics to the whole layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetContainer(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetStatus: BottomSheetState,
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    screenContent: @Composable () -> Unit = {},
) {
    // Remembered so the scroll position survives recompositions while the sheet stays in the
    // composition.
    val scrollState = rememberScrollState()
    // Only the top corners are rounded, using the Medium spacing value as the radius.
    val sheetShape = RoundedCornerShape(
        topStart = Spacing.Medium.value,
        topEnd = Spacing.Medium.value,
    )
    val sheetBackgroundColor = MaterialTheme.colors.sheetBackground
    val scrimColor = MaterialTheme.colors.sheetScrim

    ModalBottomSheetLayout(
        sheetContent = {
            Box {
                // Drawn first in the Box, so the column that follows is painted over it. The null
                // content description leaves it out of accessibility as decoration.
                Image(
                    painter = painterResource(R.drawable.bottom_sheet_header),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    alignment = Alignment.TopEnd,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.sheetIcon),
                )
                // At least 100dp tall, and scrollable so content taller than the sheet can be
                // reached. The bottom padding is larger than the top to leave room after the last
                // item.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp)
                        .padding(horizontal = Spacing.Medium.value)
                        .padding(top = Spacing.Small.value, bottom = Spacing.Xlarge.value)
                        .verticalScroll(scrollState),
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .padding(bottom = Spacing.Small.value)
                            .width(35.dp)
                            .height(4.dp)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(CornerRadius.Xsmall.value))
                            .background(MaterialTheme.colors.sheetHandle),
                    )
                    // Caller or generic content is placed below the drag handle inside the same
                    // scrolling column.
                    sheetContent()
                }
            }
        },
        modifier = modifier
            .testTag("BottomSheet")
            .semantics { bottomSheetStatusSemantic = bottomSheetStatus },
        sheetState = bottomSheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
        content = screenContent,
    )
}

/**
 * Standard layout for Custom and Generic states, in order: outcome icon, centered title, optional
 * subtitle, caller content, primary button, secondary button.
 */
@Composable
private fun GenericContent(
    contentType: CustomState,
    playAnimation: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each icon gets the same bottom padding and centering. NONE skips the icon, so the title
        // becomes the first item.
        when (contentType.iconStatus) {
            BottomSheetOutcome.POSITIVE ->
                IconPositive(
                    playAnimation,
                    Modifier
                        .padding(bottom = Spacing.Small.value)
                        .align(Alignment.CenterHorizontally),
                )
            BottomSheetOutcome.PENDING ->
                IconPending(
                    playAnimation,
                    Modifier
                        .padding(bottom = Spacing.Small.value)
                        .align(Alignment.CenterHorizontally),
                )
            BottomSheetOutcome.NEGATIVE ->
                IconNegative(
                    playAnimation,
                    Modifier
                        .padding(bottom = Spacing.Small.value)
                        .align(Alignment.CenterHorizontally),
                )
            BottomSheetOutcome.NONE -> {}
        }

        Text(
            text = contentType.title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("BottomSheetTitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleStyle,
        )

        // Copied to a local value so the null check smart-casts it for the Text call.
        val subtitle = contentType.subtitle
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("BottomSheetSubTitle"),
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = subtitleStyle,
            )
        }

        // Caller content sits between the texts and the buttons, so buttons always stay at the
        // bottom of the layout.
        contentType.content()

        // Only the button's text, flags and decoration are used; its type and size are replaced
        // below.
        val primaryButton = contentType.buttonPrimary
        if (primaryButton != null) {
            // A button without a click handler throws during composition rather than rendering an
            // inert button.
            if (contentType.buttonPrimaryOnClick == null) {
                throw IllegalStateException("Primary Button should have an action onClick")
            }
            // Always rendered as PRIMARY and LARGE whatever the passed specs say; only their
            // decoration is kept.
            Button(
                contentType.buttonPrimaryOnClick,
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Large.value)
                    .testTag("BottomSheetPrimaryButton"),
                ButtonViewState(
                    text = primaryButton.text,
                    enabled = primaryButton.enabled,
                    loading = primaryButton.loading,
                    selected = primaryButton.selected,
                    specs = ButtonSpecs(
                        ButtonType.PRIMARY,
                        ButtonSize.LARGE,
                        primaryButton.specs.decoration,
                    ),
                ),
            )
        }

        val secondaryButton = contentType.buttonSecondary
        if (secondaryButton != null) {
            // Same rule as for the primary button: the secondary button needs a click handler or
            // composition throws.
            if (contentType.buttonSecondaryOnClick == null) {
                throw IllegalStateException("Secondary Button should have an action onClick")
            }
            // Always GHOST and LARGE, with smaller top padding than the primary so the two buttons
            // sit close together.
            Button(
                contentType.buttonSecondaryOnClick,
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value)
                    .testTag("BottomSheetSecondaryButton"),
                ButtonViewState(
                    text = secondaryButton.text,
                    enabled = secondaryButton.enabled,
                    loading = secondaryButton.loading,
                    selected = secondaryButton.selected,
                    specs = ButtonSpecs(
                        ButtonType.GHOST,
                        ButtonSize.LARGE,
                        secondaryButton.specs.decoration,
                    ),
                ),
            )
        }
    }
}
