/*
 * Extends the registration injection contract with two more targets: an activity and one more
 * fragment.
 */
package app.injection2;

import com.jaldavex.feature.register.ui.RegulationActivity;
import com.jaldavex.feature.register.ui.pesel.RegisterPeselFragment;

public interface RegulationComponent extends RegisterComponent {
    void injectRegulationActivity(final RegulationActivity activity);
    void injectPeselFragment(final RegisterPeselFragment fragment);
}
