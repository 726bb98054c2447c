/*
 * Gets the promo code injector from the application, which must implement
 * PromoCodeInjectorProvider or the cast throws.
 */
package promocode

import android.app.Activity

fun Activity.getPromocodeInjector(): PromoCodeInjector = (application as PromoCodeInjectorProvider).promoCodeInjector
