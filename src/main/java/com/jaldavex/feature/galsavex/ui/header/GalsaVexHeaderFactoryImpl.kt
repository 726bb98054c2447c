package com.jaldavex.feature.galsavex.ui.header

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class GalsaVexHeaderFactoryImpl(
    private val delegateFactory: GalsaVexHeaderDelegateFactory,
) : GalsaVexHeaderViewModel.Factory {
    override fun create(
        mainHeaderViewModel: MainHeaderViewModel,
        galsaVexViewModel: GalsaVexViewModel,
    ) = delegateFactory.createViewModel(mainHeaderViewModel, galsaVexViewModel)

    companion object {
        @JvmStatic
        fun createFactory(delegateFactory: GalsaVexHeaderDelegateFactory): Provider<GalsaVexHeaderViewModel.Factory> {
            // InstanceFactory hands back this same factory object on every get(), so all callers
            // share one delegate.
            return InstanceFactory.create<GalsaVexHeaderViewModel.Factory>(
                GalsaVexHeaderFactoryImpl(delegateFactory),
            )
        }
    }
}
