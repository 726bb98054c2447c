package app.referral;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the application; ReferralInjectors casts the application to it.
 */
public interface ReferralInjectorProvider {
   @NotNull
   ReferralInjector getReferralInjector();
}
