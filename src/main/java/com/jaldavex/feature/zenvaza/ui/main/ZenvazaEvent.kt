/*
 * Lists the effects the screen reacts to: four data-free singletons, plus two data classes
 * carrying a URL or an error message.
 */
package com.jaldavex.feature.zenvaza.ui.main

import com.jaldavex.compose.widget.dialog.TransientBasicMessage

/**
 * Effects sent by ZenvazaViewModel. Reload comes only from retry().
 */
sealed interface ZenvazaEvent {
    object NavigateBack : ZenvazaEvent

    object Dismiss : ZenvazaEvent

    object Proceed : ZenvazaEvent

    data class GoToTnc(
        val url: String,
    ) : ZenvazaEvent

    object Reload : ZenvazaEvent

    data class OpenErrorDialog(
        val message: TransientBasicMessage,
    ) : ZenvazaEvent
}
