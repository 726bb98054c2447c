/*
 * Declares the banner's effects as a sealed interface: an error dialog that carries a
 * TransientBasicMessage, and three argument-free objects that each stand for launching one
 * animation.
 */
package com.jaldavex.feature.alritor.ui

import com.jaldavex.compose.widget.dialog.TransientBasicMessage

sealed interface AlriTorEffect {
    data class DisplayErrorDialog(val message: TransientBasicMessage) : AlriTorEffect

    data object LaunchNoTaxAnimation : AlriTorEffect

    data object LaunchMultiPlusAnimation : AlriTorEffect

    data object LaunchSuperSubAnimation : AlriTorEffect
}
