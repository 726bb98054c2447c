/*
 * Badge state for an account item; the defaults keep it hidden.
 */
package com.jaldavex.account.features.myaccount.ui

data class MyAccountBadgeViewState(
    val visible: Boolean = false,
    val text: String = ""
)
