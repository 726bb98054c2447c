/*
 * Wraps a PromoCheckError type as the error of a promo check.
 */
package app.promo.model

data class PromoError(val type: PromoCheckError)
