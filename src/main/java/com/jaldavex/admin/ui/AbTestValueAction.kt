/*
 * Pairs a test name with a chosen string value as an admin view model action.
 */
package com.jaldavex.admin.ui

class AbTestValueAction(
    val abName: String,
    val value: String,
) : AdminViewModel.Action
