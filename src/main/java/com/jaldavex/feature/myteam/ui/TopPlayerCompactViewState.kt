/*
 * Holds one player's id, background and jersey image sources, and first and last name.
 */
package com.jaldavex.feature.myteam.ui

import state.ImageSource

data class TopPlayerCompactViewState(
    val playerId: Long,
    val backgroundImageState: ImageSource,
    val jerseyImageState: ImageSource,
    val firstName: String,
    val lastName: String,
)
