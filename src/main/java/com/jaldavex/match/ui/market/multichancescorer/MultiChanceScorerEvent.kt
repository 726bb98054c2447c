/*
 * Events for the multi-chance scorer screen; Dismiss is the only one.
 */
package com.jaldavex.match.ui.market.multichancescorer

internal sealed class MultiChanceScorerEvent {
    data object Dismiss : MultiChanceScorerEvent()
}
