/*
 * Exposes the injector whose inject method takes a RgpdPrivacyCenterFragment.
 */
package app.di2;

public interface RgpdComponent {

    RgpdPrivacyCenterFragmentInjector getPrivacyCenterInjector();
}
