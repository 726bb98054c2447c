/*
 * Presents MainViewModelFactory as MainViewModel.Factory, forwarding the four per-call values to
 * createViewModel in the same order.
 */
package reg.jaldavex.sport.navigation;

import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;

public final class MainViewModelFactoryImpl implements MainViewModel.Factory {
    private final MainViewModelFactory factory;

    MainViewModelFactoryImpl(MainViewModelFactory factory) {
        this.factory = factory;
    }

    public static javax.inject.Provider<MainViewModel.Factory> create(MainViewModelFactory factory) {
        // InstanceFactory returns this single adapter from every get(), while each create call
        // still yields a newly built MainViewModel.
        return dagger.internal.InstanceFactory.create(new MainViewModelFactoryImpl(factory));
    }

    @Override
    public MainViewModel create(androidx.lifecycle.SavedStateHandle savedStateHandle, AlriTorViewModel uri,
        WinningsBannerViewModel args, ZenvazaNotificationViewModel zenvazaViewModel) {
        // The order matches createViewModel exactly: uri is the AlriTorViewModel and args is the
        // WinningsBannerViewModel.
        return factory.createViewModel(savedStateHandle, uri, args, zenvazaViewModel);
    }
}
