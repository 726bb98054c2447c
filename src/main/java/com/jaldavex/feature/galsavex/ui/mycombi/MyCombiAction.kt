package com.jaldavex.feature.galsavex.ui.mycombi

/**
 * The taps of a MyCombi card: removing the combi of an event, or one of its bet builder
 * selections (sent with the event id).
 */
sealed interface MyCombiAction {
    data class MyCombiRemoveAction(val eventId: String) : MyCombiAction

    data class MyCombiBetBuilderAction(val eventId: String) : MyCombiAction
}
