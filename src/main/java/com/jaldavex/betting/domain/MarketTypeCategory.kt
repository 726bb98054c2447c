/*
 * Parcelable market type category whose fields all default, giving empty strings, position -1,
 * zero count and null nameWithCount.
 */
package com.jaldavex.betting.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketTypeCategory(val code: String = "",
                              val name: String = "",
                              val position: Int = -1,
                              val marketTypesCount: Int = 0,
                              val nameWithCount: String? = null) : Parcelable
