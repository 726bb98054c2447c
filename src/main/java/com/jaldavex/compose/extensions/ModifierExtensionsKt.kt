/*
 * Modifier extensions for test tags, click handling, position reporting and status bar spacing,
 * each building on the receiver's chain. The composable ones must be called during composition
 * because they remember an interaction source or read the status bar height.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.compose.text.rememberStatusBarHeight

/**
 * Turns on testTagsAsResourceId for this node without merging descendants, so that UI Automator
 * can find the tag as a resource id.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String): Modifier =
    semantics(mergeDescendants = false) { testTagsAsResourceId = true }.testTag(tag)

/**
 * When disabled, the receiver is returned unchanged, so no click handling or click semantics are
 * added at all.
 */
fun Modifier.clickableIf(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = if (enabled) this.clickableWithoutIndication(interactionSource, onClick) else this

/**
 * A null indication means no ripple or other press feedback is drawn, while the given source still
 * receives the press interactions.
 */
fun Modifier.clickableWithoutIndication(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier = then(
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        onClick()
    }
)

// Swallows clicks without any indication.
@Composable
fun Modifier.interceptAndDisableClick(): Modifier = clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    onClick = {},
)

/**
 * Reports the bounds in root coordinates each time the global layout position changes, so the
 * callback can run many times.
 */
fun Modifier.onPositioned(outputProvider: (Rect) -> Unit): Modifier = onGloballyPositioned {
    outputProvider(it.boundsInRoot())
}

/**
 * Pads the top by the remembered status bar height, after any modifiers already in the chain.
 */
@Composable
fun Modifier.statusBarHeightPadding(): Modifier {
    val statusBarHeight = rememberStatusBarHeight()
    return then(Modifier.padding(top = statusBarHeight))
}
