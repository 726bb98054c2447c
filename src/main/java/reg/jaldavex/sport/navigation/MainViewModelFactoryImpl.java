package reg.jaldavex.sport.navigation;

import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;

/**
 * Adapts MainViewModelFactory to MainViewModel.Factory. The four arguments pass through in the
 * same order; createViewModel then places them at non-adjacent constructor positions.
 */
public final class MainViewModelFactoryImpl implements MainViewModel.Factory {
    private final MainViewModelFactory factory;

    MainViewModelFactoryImpl(MainViewModelFactory factory) {
        this.factory = factory;
    }

    public static n90.a_2<MainViewModel.Factory> create(MainViewModelFactory factory) {
        return n80.d_2.a(new MainViewModelFactoryImpl(factory));
    }

    @Override
    public MainViewModel create(androidx.lifecycle.d0_2 savedStateHandle, AlriTorViewModel uri,
        WinningsBannerViewModel args, ZenvazaNotificationViewModel zenvazaViewModel) {
        return factory.createViewModel(savedStateHandle, uri, args, zenvazaViewModel);
    }
}
