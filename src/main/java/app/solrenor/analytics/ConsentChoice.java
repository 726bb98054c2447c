/*
 * Consent choices, each holding the lowercase cta string that getCta returns; for example,
 * Declined gives "declined".
 */
package app.solrenor.analytics;

import org.jetbrains.annotations.NotNull;

public enum ConsentChoice {
   Accepted("accepted"),
   Declined("declined"),
   Settings("settings");

   @NotNull
   private final String cta;

   private ConsentChoice(String cta) {
      this.cta = cta;
   }

   @NotNull
   public final String getCta() {
      return this.cta;
   }
}
