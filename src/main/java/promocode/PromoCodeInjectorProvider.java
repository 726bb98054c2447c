package promocode;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the application; PromocodeInjectors casts the application to it.
 */
public interface PromoCodeInjectorProvider {
   @NotNull
   PromoCodeInjector getPromoCodeInjector();
}
