package com.jaldavex.feature.zenvaza.ui.main

import com.jaldavex.compose.widget.dialog.TransientBasicMessage

/**
 * handleAction turns each action into a ZenvazaEvent, except Retry, which refetches details.
 */
sealed interface ZenvazaAction {
    object Close : ZenvazaAction

    object Back : ZenvazaAction

    data class OnError(
        val message: TransientBasicMessage,
    ) : ZenvazaAction

    object Retry : ZenvazaAction

    object Continue : ZenvazaAction

    data class OnGoToTnc(
        val url: String,
    ) : ZenvazaAction
}
