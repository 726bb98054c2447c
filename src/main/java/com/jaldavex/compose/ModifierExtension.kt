/*
 * Helpers for Modifier and ConstraintLayout Dimension that apply a behaviour only when a condition
 * holds, or that handle a gesture without visual feedback.
 */
package com.jaldavex.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

fun Modifier.clickableIf(
    condition: Boolean,
    role: Role = Role.Button,
    onClick: () -> Unit
): Modifier {
    return if (condition) this.clickable(
        role = role,
        onClick = onClick,
    ) else this
}

@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier {
    return if (condition) {
        // The block runs on a fresh Modifier and its result is appended, so the block never sees
        // this chain's earlier elements.
        then(modifier(Modifier))
    } else {
        this
    }
}

/**
 * Keyed on Unit, so recomposition does not restart the detector. Each drag change is marked
 * consumed, so outer handlers that check consumption ignore it.
 */
fun Modifier.consumeDrags() = this.pointerInput(Unit) {
    detectDragGestures { change, _ ->
        change.consume()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.longClickable(
    onLongClick: () -> Unit
) = this.combinedClickable(
    indication = null,
    interactionSource = remember { MutableInteractionSource() },
    onLongClick = onLongClick,
    onClick = {},
)


// Swallows clicks without any visual feedback
fun Modifier.notClickable() = composed {
    // composed makes remember legal here, although this function is not @Composable, and gives
    // each use site its own interaction source.
    this.then(
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        )
    )
}

fun Modifier.effectIf(
    key1: Any,
    key2: Any,
    condition: Boolean,
    block: suspend PointerInputScope.() -> Unit
) = if (condition) {
    // A change to either key cancels and restarts block. When condition turns false the element is
    // dropped, which also cancels it.
    this.pointerInput(key1, key2, block)
} else {
    this
}

// Collapses the dimension to zero when the condition is false
fun Dimension.wrapContentIf(condition: Boolean): Dimension = if (!condition) Dimension.value(0.dp) else this
