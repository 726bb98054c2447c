/*
 * Binds a floating back-to-top button to a RecyclerView for as long as a fragment stays unpaused.
 * The scroll listener reports to BackToTopManager whether the list has left its top, and shows or
 * hides the button through its view model. The scroll-to-top action and the steps that add and
 * remove the listener go to a BackToTopBinder, which is bound at once. A one-shot subscription to
 * the fragment's lifecycle unbinds it later.
 */
package com.jaldavex.sdk.backtotop

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.sdk.extension.betterSmoothScrollToPosition
import com.jaldavex.sdk.extension.discard
import base.BaseFragment
import io.reactivex.disposables.Disposable
import logging.Logger
import com.trello.rxlifecycle3.android.FragmentEvent
import res.IdResources
import res.DimensionIds

/**
 * The default button is looked up in the hosting activity, and the !! throws if that layout has no
 * such id.
 */
@Suppress("CheckResult")
fun RecyclerView.bindBackToTop(
    backToTopManager: BackToTopManager,
    fragment: BaseFragment,
    backToTopView: BackToTopButtonView = fragment.requireActivity().findViewById<BackToTopButtonView>(IdResources.backToTopButton)!!,
    onBackToTopClicked: () -> Unit = {}
): RecyclerView.OnScrollListener {
    with(fragment.lifecycle) {
        checkLifecycleState()
    }
    val footerOffset: Float = backToTopView.context.resources.getDimension(DimensionIds.footerOffset)
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Any offset above zero counts as past the top, unlike isOnTop below, which needs a
            // full view height.
            backToTopManager.setScrolledPastTop(recyclerView.computeVerticalScrollOffset() > 0)

            val verticalScrollOffset = computeVerticalScrollOffset()
            val verticalScrollRange = computeVerticalScrollRange()
            // True within footerOffset of the end; e.g. offset 800, extent 1000, footer 200, range
            // 2000 gives 2000/2000 = 1.
            val isOnBottom =
                (verticalScrollOffset + computeVerticalScrollExtent() + footerOffset) / verticalScrollRange >= 1f
            // True once scrolled at least one view height; height 1000 with offset 1200 gives 1.2.
            val isOnTop = verticalScrollOffset / measuredHeight.toFloat() >= 1f

            // Shows the button at the bottom or while scrolling up; hides it on downward scrolls
            // or near the top; otherwise it stays unchanged.
            if ((isOnBottom || dy < 0) && isOnTop) {
                backToTopView.viewModel.updateVisibility(true, true)
            } else if (dy > 0 || !isOnTop) {
                backToTopView.viewModel.updateVisibility(false, true)
            }
        }
    }
    val recyclerView = this@bindBackToTop
    val binder = BackToTopBinder(
        backToTopManager,
        {
            recyclerView.betterSmoothScrollToPosition(0)
            onBackToTopClicked()
        },
        { recyclerView.addOnScrollListener(onScrollListener) },
        { recyclerView.removeOnScrollListener(onScrollListener) }
    )
    binder.bind()
    // Unbinds on the first fragment event other than PAUSE, or on error
    fragment.lifecycle()
        .skipWhile { it != FragmentEvent.PAUSE }
        .firstOrError()
        .subscribe(
            {
                // skipWhile drops every event before PAUSE and firstOrError takes the PAUSE
                // itself, so this runs on the first pause.
                binder.unbind()
            },
            {
                Logger.d(it)
                binder.unbind()
            }
        )
        .discard()
    return onScrollListener
}

private fun Lifecycle.checkLifecycleState() {
}

/**
 * Calls [scrollToTop] each time a back to top click is emitted by the BackToTopManager.
 */
private fun BackToTopManager.subscribeScrollToTop(scrollToTop: () -> Unit): Disposable = observeClicks()
    .subscribe { scrollToTop() }
