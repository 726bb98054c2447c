package com.jaldavex.galsavex.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Identifies a selection.
 *
 * @property id Unique identifier of the selection.
 * @property isLive Indicates whether the selection is live.
 * @property marketId Identifier of the selection's parent market.
 * @property matchId Identifier of the match the selection is based on.
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SelectionIdentifierDto(
        @Json(name = "id")
        val id: Long,
        @Json(name = "isLive")
        val isLive: Boolean,
        @Json(name = "marketId")
        val marketId: Long?,
        @Json(name = "matchId")
        val matchId: Long?
) : Parcelable
