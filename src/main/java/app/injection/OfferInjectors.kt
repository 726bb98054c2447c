/*
 * Extension properties that reach the application's OfferViewInjector from an Activity, View or
 * Fragment by casting the application object to OfferComponentProvider.
 */
package app.injection

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Throws ClassCastException if the application does not implement OfferComponentProvider.
 */
inline val Activity.offerInjector: OfferViewInjector
    get() = (application as OfferComponentProvider).offerViewInjector

/**
 * Goes through the application context, so any View context works; the cast throws
 * ClassCastException if the application lacks the interface.
 */
inline val View.offerInjector: OfferViewInjector
    get() = (context.applicationContext as OfferComponentProvider).offerViewInjector

/**
 * Only a null activity, as when detached, reaches the IllegalStateException; an application
 * lacking the interface still fails the cast with ClassCastException.
 */
inline val Fragment.offerInjector: OfferViewInjector
    get() = (activity?.application as OfferComponentProvider?)?.offerViewInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
