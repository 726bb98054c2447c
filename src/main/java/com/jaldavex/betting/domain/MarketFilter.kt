/*
 * Parcelable market filter holding an id, a name and optional nested sub-filters.
 */
package com.jaldavex.betting.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketFilter(val id: String,
                        val name: String,
                        val selections: List<MarketSubFilter>?) : Parcelable
