package io

/**
 * Items start collapsed; expansion is the only state kept.
 */
internal data class UserItemUiState(
    val isExpanded: Boolean = false,
)
