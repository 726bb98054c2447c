/*
 * Maps a MyTeamPlayer to a compact top-player view state. It copies the names and id and wraps the
 * background and jersey URLs as ImageSource.Url.
 */
package com.jaldavex.feature.myteam.ui

import app.myteam.domain.MyTeamPlayer
import state.ImageSource

class MyTeamPlayerMapper() {

    fun mapPlayer(player: MyTeamPlayer) = TopPlayerCompactViewState(
        firstName = player.playerFirstname,
        lastName = player.playerLastname,
        backgroundImageState = ImageSource.Url(player.backgroundUrl),
        jerseyImageState = ImageSource.Url(player.jerseyUrl),
        playerId = player.id
    )
}
