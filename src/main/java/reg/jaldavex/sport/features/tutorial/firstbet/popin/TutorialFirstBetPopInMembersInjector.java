/*
 * Static setters that assign the navigator and viewModel fields of TutorialFirstBetPopInActivity
 * directly.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin;

import tutorial.TutorialNavigator;

public abstract class TutorialFirstBetPopInMembersInjector {

    public static void injectCoordinator(reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity instance,
            TutorialNavigator coordinator) {
        // The parameter is named coordinator but is stored in the navigator field; there is no
        // null check.
        instance.navigator = coordinator;
    }

    public static void injectViewModel(reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity instance,
            TutorialFirstBetPopinViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
