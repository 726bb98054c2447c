/*
 * Holds optional image references in four variants for a mission, parceled by the Parcelize
 * plugin.
 */
package com.jaldavex.mission.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionImages(
    val large: String?,
    val medium: String?,
    val small: String?,
    val banner: String?,
) : Parcelable
