/*
 * Click handler for one choice in a group. It first records its own index in the shared selection
 * state, then passes its choice on.
 */
package com.jaldavex.admin.ui

import androidx.compose.runtime.MutableState
import com.jaldavex.admin.ui.data.Choice

internal class ChoiceSelectHandler(
    private val index: Int,
    private val onChoiceAction: (Choice) -> Unit,
    private val choice: Choice,
    private val selectedIndexState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Every handler sharing this MutableState writes here, so the last one clicked decides the
        // selected index.
        selectedIndexState.value = index
        onChoiceAction(choice)
    }
}
