/*
 * Static helper that sets a presenter factory on a StreamingView's viewModelFactory property.
 */
package com.jaldavex.streaming.ui

abstract class StreamingViewBinder {
  companion object {

    @JvmStatic
    fun bindViewModelFactory(
      view: StreamingView,
      viewModelFactory: MatchStreamingPresenter.PresenterFactory
    ) {
      view.viewModelFactory = viewModelFactory
    }
  }
}
