package com.jaldavex.feature.bettutorial.ui

import android.app.Activity

fun Activity.getBetTutorialInjector(): TutorialFirstBetInjector {
    // Throws ClassCastException if the application does not implement HasTutorialInjector.
    return (application as HasTutorialInjector).getInjector()
}
