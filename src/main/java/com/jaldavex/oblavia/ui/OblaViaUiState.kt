/*
 * A sealed UI state whose only shown case is Idle.
 */
package com.jaldavex.oblavia.ui

sealed class OblaViaUiState {
    object Idle : OblaViaUiState()
}
