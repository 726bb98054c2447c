package talbetix.injection;

import com.jaldavex.feature.talbetix.ui.WidgetView;

public interface TalbeTixInjector {
    void inject(WidgetView view);
}
