package com.jaldavex.core.contestant.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A player of a contestant.
 *
 * @property id The identifier of the player.
 * @property name The name of the player.
 * @property odds The odds associated with the player.
 *
 */
@Parcelize
data class Player(
    val id: String,
    val name: String,
    val odds: Double?,
) : Parcelable
