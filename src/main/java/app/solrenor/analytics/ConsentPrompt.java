/*
 * Consent prompt actions, each holding a cta string returned by getCta: Accepted gives "accepted"
 * and Back gives "back".
 */
package app.solrenor.analytics;

import org.jetbrains.annotations.NotNull;

public enum ConsentPrompt {
   Accepted("accepted"),
   Back("back");

   @NotNull
   private final String cta;

   private ConsentPrompt(String cta) {
      this.cta = cta;
   }

   @NotNull
   public final String getCta() {
      return this.cta;
   }
}
