package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Builds a view model that needs no state from its screen.
 */
interface BaseViewModelFactory<VM : ViewModel> {
    fun create(): VM
}
