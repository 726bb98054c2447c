/*
 * Holds one selection row's odds id, display name and formatted odds text.
 */
package com.jaldavex.feature.myteam.ui

data class MyTeamSelectionViewState(val id: Long, val name: String, val odds: String)
