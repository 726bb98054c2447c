/*
 * One inject overload per update screen. The overload is chosen by the activity's compile-time
 * type, so a screen must be passed as its own class.
 */
package app.appupdate;

import com.jaldavex.easyupdate.ui.EasyUpdateActivity;
import com.jaldavex.update.ui.MandatoryUpdateActivity;
import com.jaldavex.update.ui.NotAvailableUpdateActivity;
import com.jaldavex.update.ui.OptionalUpdateActivity;

public interface UpdateInjector {
    /**
     * Fills the injected members of each update screen.
     */
    void inject(MandatoryUpdateActivity activity);

    void inject(NotAvailableUpdateActivity activity);

    void inject(OptionalUpdateActivity activity);

    void inject(EasyUpdateActivity activity);
}
