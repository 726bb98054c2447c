/*
 * Adapts BottomBarViewModelFactory to the BottomBarViewModel.Factory interface, forwarding each
 * create call with its two arguments unchanged.
 */
package reg.jaldavex.sport.features.bottombar;

import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel;

import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel;

public final class BottomBarViewModelFactoryImpl implements BottomBarViewModel.Factory {
    private final BottomBarViewModelFactory factory;

    BottomBarViewModelFactoryImpl(BottomBarViewModelFactory factory) {
        this.factory = factory;
    }

    public static javax.inject.Provider<BottomBarViewModel.Factory> create(BottomBarViewModelFactory factory) {
        // InstanceFactory returns this same adapter from every get(), so all users share it. Each
        // create still builds a new view model through newInstance.
        return dagger.internal.InstanceFactory.create(new BottomBarViewModelFactoryImpl(factory));
    }

    @Override
    public BottomBarViewModel create(TabHandlerViewModel mainViewModel,
        ZenvazaNotificationViewModel uri) {
        return factory.createViewModel(mainViewModel, uri);
    }
}
