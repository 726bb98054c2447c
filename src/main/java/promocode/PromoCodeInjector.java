package promocode;

import com.jaldavex.promocode.ui.PromoCodeActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point of the promo code screen; the app's SportComponent implements it.
 */
public interface PromoCodeInjector {
   void inject(@NotNull PromoCodeActivity activity);
}
