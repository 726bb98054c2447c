package com.jaldavex.feature.bettutorial.ui

import android.app.Activity

fun Activity.getBetTutorialInjector(): TutorialFirstBetInjector {
    // Throws ClassCastException if the application does not implement BetTutorialInjectorProvider.
    return (application as BetTutorialInjectorProvider).getInjector()
}
