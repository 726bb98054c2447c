package promocode

import com.jaldavex.promocode.ui.PromoCodeActivity

/**
 * Entry point of the promo code screen; the app's SportComponent implements it.
 */
interface PromoCodeInjector {
    fun inject(activity: PromoCodeActivity)
}
