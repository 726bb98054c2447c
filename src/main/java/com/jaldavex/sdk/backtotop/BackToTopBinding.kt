/*
 * Static binding adapter, callable from Java, that assigns a view model to a BackToTopButtonView.
 */
package com.jaldavex.sdk.backtotop

abstract class BackToTopBinding {
    companion object {
        @JvmStatic
        fun bindViewModel(instance: BackToTopButtonView, viewModel: BackToTopViewModel) {
            instance.viewModel = viewModel
        }
    }
}
