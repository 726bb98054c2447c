/*
 * Action carrying the current search text; AdminSearchItem sends an empty string to clear it.
 */
package com.jaldavex.admin.ui

class SearchAction(
    val searchedText: String,
) : AdminViewModel.Action {
    private val defaultValue: String = ""
}
