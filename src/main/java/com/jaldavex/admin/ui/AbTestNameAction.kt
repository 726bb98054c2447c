/*
 * Carries one test name, abName, as an admin view model action.
 */
package com.jaldavex.admin.ui

class AbTestNameAction(
    val abName: String,
) : AdminViewModel.Action
