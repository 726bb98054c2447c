package feature.personalinformation

import android.app.Activity

/**
 * Throws ClassCastException unless the Application implements PersonalInformationInjectorProvider.
 */
fun Activity.getPersonalInformationInjector(): PersonalInformationInjector =
    (application as PersonalInformationInjectorProvider).personalInformationInjector
