/*
 * Injects dependencies into widget views and widget bottom sheet fragments, and is reached through
 * the getInjectorFrom extensions.
 */
package talbetix.injection;

import com.jaldavex.feature.talbetix.ui.WidgetView;
import com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetDialogFragment;

public interface WebWidgetInjector {
    void inject(WidgetView view);

    void inject(WidgetBottomSheetDialogFragment fragment);
}
