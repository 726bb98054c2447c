/*
 * Declares a single inject call that takes a RgpdPrivacyCenterFragment instance.
 */
package app.di2;

import com.jaldavex.rgpd.ui.RgpdPrivacyCenterFragment;

public interface RgpdPrivacyCenterFragmentInjector {

    void inject(RgpdPrivacyCenterFragment target);
}
