package com.jaldavex.feature.zenvaza.ui.result

/**
 * One-off effects the result presenter sends to its destination.
 */
sealed interface ResultNavigationEvent {
    object Dismiss : ResultNavigationEvent
}
