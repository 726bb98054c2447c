package feature.personalinformation

import android.app.Activity

/**
 * Throws ClassCastException unless the Application implements PersonalInformationComponentProvider.
 */
fun Activity.getPersonalInformationInjector(): PersonalInformationInjector =
    (application as PersonalInformationComponentProvider).personalInformationInjector
