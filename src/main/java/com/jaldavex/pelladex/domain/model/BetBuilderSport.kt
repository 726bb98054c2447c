/*
 * Sport type and display name of a competition, defaulting to UNKNOWN and empty, with Parcel code
 * generated by @Parcelize.
 */
package com.jaldavex.pelladex.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.parse.SportType

@Parcelize
@SuppressLint("ParcelCreator")
data class BetBuilderSport(
    val sportEnum: SportType = SportType.UNKNOWN,
    val name: String = ""
) : Parcelable
