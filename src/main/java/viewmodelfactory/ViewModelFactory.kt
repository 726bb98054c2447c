package viewmodelfactory

import androidx.lifecycle.ViewModel

/**
 * Hands out a screen's view model; the screen's injected provider implements it.
 */
interface ViewModelFactory {
    fun get(): ViewModel
}
