/*
 * One-off outcomes of the outro screen; only NavigateToRegulation carries data, a nullable token.
 */
package com.jaldavex.feature.register.ui.outro

sealed interface RegisterOutroEvent {
    object Close : RegisterOutroEvent
    object Finish : RegisterOutroEvent
    object Continue : RegisterOutroEvent
    data class NavigateToRegulation(val regulationToken: String?) : RegisterOutroEvent
}
