/*
 * Holds whether a user item is expanded; collapsed by default.
 */
package io

data class UserItemUiState(
    val isExpanded: Boolean = false,
)
