package com.jaldavex.core.contestant.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A contestant with its players.
 *
 * @property id The identifier of the contestant.
 * @property name The name of the contestant.
 * @property shortName The short name of the contestant.
 * @property displayImage Whether the contestant's image should be displayed.
 * @property logoUrl The URL of the contestant's logo.
 * @property players The list of players associated with the contestant.
 *
 */
@Parcelize
data class Contestant(
    val id: Long,
    val name: String,
    val shortName: String,
    val displayImage: Boolean,
    val logoUrl: String,
    val players: List<Player>,
) : Parcelable
