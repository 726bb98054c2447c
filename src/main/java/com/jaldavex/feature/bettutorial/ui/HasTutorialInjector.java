/*
 * Exposes a TutorialFirstBetInjector to callers through a single getter.
 */
package com.jaldavex.feature.bettutorial.ui;

public interface HasTutorialInjector {
    TutorialFirstBetInjector getInjector();
}
