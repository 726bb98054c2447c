/*
 * Parcelable id and name entry in a market filter's selections.
 */
package com.jaldavex.betting.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSubFilter(val id: String, val name: String) : Parcelable
