package com.jaldavex.feature.evtavio.ui.supersub

import com.jaldavex.tactics.banners.BannerSpecs
import state.StringResource

/**
 * Super-sub message under a selection: hidden, with no title or banner specs, unless
 * SuperSubBannerMapper found a super-sub selection.
 */
data class MyBetsSelectionSuperSubViewState(
    val isVisible: Boolean = false,
    val title: StringResource.Singular? = null,
    val bannerSpecs: BannerSpecs? = null,
)
