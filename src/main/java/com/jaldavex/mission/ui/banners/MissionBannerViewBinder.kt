/*
 * Hands a view-model factory to a MissionBannerView by assigning its viewModelFactory property,
 * and does nothing else.
 */
package com.jaldavex.mission.ui.banners

abstract class MissionBannerViewBinder {
    companion object {
        @JvmStatic
        fun bind(
            view: MissionBannerView,
            viewModelFactory: MissionBannerViewModel.MissionBannerViewModelFactory
        ) {
            view.viewModelFactory = viewModelFactory
        }
    }
}
