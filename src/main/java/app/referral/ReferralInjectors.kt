/*
 * Gets the referral injector from the application, and throws ClassCastException unless the
 * application implements ReferralInjectorProvider.
 */
package app.referral

import android.app.Activity

fun Activity.referralMapper(): ReferralInjector =
    (application as ReferralInjectorProvider).referralInjector
