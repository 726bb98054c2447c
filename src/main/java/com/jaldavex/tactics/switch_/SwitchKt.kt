/*
 * Renders a Material switch from a SwitchViewState in two ways. RealisticSwitch shows exactly
 * viewState.checked, so a toggle appears only once the caller supplies a new state. Switch keeps
 * its own checked value, which flips at once and is passed on to onCheckedChange. Both dim the
 * control through contentAlpha and take their colors from the state's type.
 */
package com.jaldavex.tactics.switch_

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun RealisticSwitch(
    viewState: SwitchViewState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Switch(
        checked = viewState.checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.alpha(viewState.contentAlpha),
        enabled = viewState.enabled,
        colors = viewState.type.getSwitchColors(currentComposer, 0)
    )
}

@Composable
fun Switch(
    viewState: SwitchViewState,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Local checked state, reset whenever the view state's checked value changes
    var checkedState: Boolean by remember(viewState.checked) { mutableStateOf(viewState.checked) }

    // The named argument checked picks the Material Switch here rather than this overload, which
    // has no such parameter.
    Switch(
        checked = checkedState,
        onCheckedChange = {
            checkedState = it
            onCheckedChange(it)
        },
        modifier = modifier.alpha(viewState.contentAlpha),
        enabled = viewState.enabled,
        colors = viewState.type.getSwitchColors(currentComposer, 0)
    )
}
