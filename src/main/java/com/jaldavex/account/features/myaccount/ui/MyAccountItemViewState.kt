/*
 * Per-item display state; by default it is fully opaque, shown and clickable, with a hidden badge.
 */
package com.jaldavex.account.features.myaccount.ui

data class MyAccountItemViewState(
    val alpha: Float = 1f,
    val badgeViewState: MyAccountBadgeViewState = MyAccountBadgeViewState(),
    val isVisible: Boolean = true,
    val isClickable: Boolean = true
)
