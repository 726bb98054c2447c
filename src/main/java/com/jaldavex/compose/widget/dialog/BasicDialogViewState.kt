/*
 * Holds what a basic dialog shows and does: title, body text, upper and lower button states,
 * dismiss handler and dismissibility. Defaults give an empty, non-dismissible dialog with a
 * do-nothing tertiary upper button and a null lower button.
 */
package com.jaldavex.compose.widget.dialog

import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.UpButtonViewState

data class BasicDialogViewState(
    val title: String = "",
    val content: String = "",
    val upButtonViewState: UpButtonViewState = UpButtonViewState(
        type = ButtonType.TERTIARY,
        buttonViewState = ButtonViewState(
            onClick = { }
        )
    ),
    val downButtonViewState: DownButtonViewState? = null,
    val dismissRequest: () -> Unit = { },
    val dismissible: Boolean = false
)
