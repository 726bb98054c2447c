/*
 * Parcelable value holding a bet's id, stake text and freebet flag.
 */
package com.jaldavex.feature.telmevel.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetCancellation(val betId: String, val stake: String, val isFreebet: Boolean) : Parcelable
