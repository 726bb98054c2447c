/*
 * Serves TabHandlerViewModel.TabHandlerContract by delegating its no-argument create to the
 * TabHandlerViewModelFactory from the tabhandling package.
 */
package reg.jaldavex.sport.features.tabhandler;

import tabhandling.TabHandlerViewModelFactory;

public final class TabHandlerViewModelFactoryImpl implements TabHandlerViewModel.TabHandlerContract {
    private final TabHandlerViewModelFactory viewModelFactory;

    TabHandlerViewModelFactoryImpl(TabHandlerViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static javax.inject.Provider<TabHandlerViewModel.TabHandlerContract> create(TabHandlerViewModelFactory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new TabHandlerViewModelFactoryImpl(viewModelFactory));
    }

    @Override
    public TabHandlerViewModel create() {
        // Every call goes to that factory's createViewModel, so whether a new view model comes
        // back depends on that factory.
        return viewModelFactory.createViewModel();
    }
}
