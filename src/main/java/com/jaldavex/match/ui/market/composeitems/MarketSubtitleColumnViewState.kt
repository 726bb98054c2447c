/*
 * Holds the data for one subtitle column. It is Parcelable through @Parcelize, so it can be
 * written into a Bundle or Parcel.
 */
package com.jaldavex.match.ui.market.composeitems

import android.os.Parcelable
import com.jaldavex.sdk.viewstate.TextViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSubtitleColumnViewState(
    val label: TextViewState,
    val marketId: Long,
    val hintIconVisible: Boolean,
    val descriptionClickable: Boolean,
    val hintIconLoadingVisible: Boolean,
) : Parcelable
