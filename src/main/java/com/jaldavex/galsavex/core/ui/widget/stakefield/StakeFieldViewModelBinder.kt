package com.jaldavex.galsavex.core.ui.widget.stakefield

abstract class StakeFieldViewModelBinder {
    companion object {
        /**
         * Sets the given view model factory on the [StakeFieldView].
         */
        @JvmStatic
        fun bindViewModelFactory(
            instance: StakeFieldView,
            viewModelFactory: StakeFieldPresenter.PresenterProvider
        ) {
            // This overwrites any factory already set on the view, so the last call wins.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
