package com.jaldavex.feature.evretix.ui

/**
 * One-off effects of the incident screen that the hosting activity carries out.
 */
sealed class BettingIncidentEffect {

    // The bet reference to copy to the clipboard.
    data class CopyReference(val text: String) : BettingIncidentEffect()
}
