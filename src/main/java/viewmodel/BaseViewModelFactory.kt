package viewmodel

/**
 * Builds a view model, or a view's state holder, that needs no state from its screen.
 */
interface BaseViewModelFactory<VM : Any> {
    fun create(): VM
}
