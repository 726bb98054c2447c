package presenter

/**
 * Builds a new presenter on each call; a view holds one and creates its presenter when first read.
 */
interface PresenterFactory<T> {
    fun createPresenter(): T
}
