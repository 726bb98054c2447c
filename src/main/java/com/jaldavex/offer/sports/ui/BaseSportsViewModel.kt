/*
 * Shows a sports list from an item stream that subclasses supply through observeItems, subscribing
 * on resume and disposing on pause. Each emitted list replaces the view state's items and hides
 * loading. Subclass hooks reach the list controller through createCallbacks.
 */
package com.jaldavex.offer.sports.ui

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class BaseSportsViewModel(
    appContext: Context,
    private val exceptionLogger: ExceptionReporter
) : FragmentBaseViewModel<SportsViewState, SportDetailsAction>(appContext, SportsViewState()) {

    private var subscription: Disposable? = null

    abstract fun observeItems(): Observable<List<SportsListItem>>

    private fun subscribeToItems() {
        // Errors are logged and only hide loading, so the items last shown stay in the state.
        subscription = observeItems()
            .subscribe(
                { itemsList -> updateViewState { it.copy(loadingVisible = false, items = itemsList) } },
                { error ->
                    exceptionLogger.log(error)
                    updateViewState { it.copy(loadingVisible = false) }
                }
            )
    }

    private fun disposeSubscription() {
        subscription?.dispose()
        // Clearing the reference makes a repeated dispose a no-op.
        subscription = null
    }

    abstract fun onClick(metaData: SportsAction)

    override fun onPaused() {
        disposeSubscription()
    }

    override fun onResumed() {
        subscribeToItems()
    }

    open fun onAnimationStarted(id: Int) {}

    open fun onTurfClick() {}

    fun refresh() {
        // Loading stays visible until the new subscription emits or fails.
        updateViewState { it.copy(loadingVisible = true) }
        disposeSubscription()
        subscribeToItems()
    }

    open fun shouldAnimate(id: Int): Boolean {
        return false
    }

    /**
     * Bound references, so the controller calls whichever subclass overrides are in place.
     */
    fun createCallbacks(): SportsListController.ControllerFactory {
        return SportsListController.ControllerFactory(
            ::onClick,
            ::shouldAnimate,
            ::onAnimationStarted,
            ::onTurfClick
        )
    }

}
