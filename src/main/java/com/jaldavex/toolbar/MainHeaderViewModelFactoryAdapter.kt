/*
 * Adapts MainHeaderViewModelFactory to the MainHeaderViewModel.Factory interface and exposes that
 * adapter as a Dagger Provider returning one fixed instance.
 */
package com.jaldavex.toolbar

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class MainHeaderViewModelFactoryAdapter(
    private val delegateFactory: MainHeaderViewModelFactory,
) : MainHeaderViewModel.Factory {
    /**
     * Each call still resolves fresh dependencies through the delegate.
     */
    public override fun create(configuration: JaldavexToolbarConfiguration):
            MainHeaderViewModel = delegateFactory.createViewModel(configuration)

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: MainHeaderViewModelFactory):
                Provider<MainHeaderViewModel.Factory> =
            InstanceFactory.create(MainHeaderViewModelFactoryAdapter(delegateFactory))
    }
}
