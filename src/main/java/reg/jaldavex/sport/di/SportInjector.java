/*
 * Injection entry points for MainActivity, ThankYouRegisterActivity and
 * TutorialFirstBetPopInActivity. SportComponent extends this interface, and
 * ActivityInjectorProvider hands it out through getActivityInjector().
 */
package reg.jaldavex.sport.di;

import reg.jaldavex.sport.features.register.ThankYouRegisterActivity;
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity;
import reg.jaldavex.sport.navigation.MainActivity;

public interface SportInjector {
    void injectMainActivity(MainActivity mainActivity);

    void injectThankYouRegisterActivity(ThankYouRegisterActivity thankYouRegisterActivity);

    void injectTutorialFirstBetPopIn(TutorialFirstBetPopInActivity tutorialFirstBetPopInActivity);
}
