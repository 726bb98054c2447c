/*
 * Static helper that sets a LayoutCustomTabsView's view model outside the view's own init
 * injection.
 */
package com.jaldavex.match.ui.tabs

abstract class LayoutCustomTabsViewBinder {
    companion object {

        @JvmStatic
        fun bind(instance: LayoutCustomTabsView, viewModel: LayoutCustomTabsViewModel) {
            instance.viewModel = viewModel
        }
    }
}
