/*
 * Static binding adapter that assigns a ChipSelectionState to a LayoutCustomChipsGroupView
 * instance.
 */
package com.jaldavex.match.ui.chips

abstract class CustomChipsGroupViewBindings {

    companion object {
        @JvmStatic
        fun bindViewModel(instance: LayoutCustomChipsGroupView, viewModel: ChipSelectionState) {
            instance.viewModel = viewModel
        }
    }
}
