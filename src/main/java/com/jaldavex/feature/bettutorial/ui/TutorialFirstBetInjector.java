/*
 * Contract with one inject call that takes a TutorialFirstBetActivity.
 */
package com.jaldavex.feature.bettutorial.ui;

public interface TutorialFirstBetInjector {
    void inject(TutorialFirstBetActivity activity);
}
