/*
 * Stateless CombiStatus singleton; the private constructor leaves instance as the only object.
 */
package app.betting;

public final class DefaultTaxPolicy implements CombiStatus {
   public static final DefaultTaxPolicy instance;

   static {
      instance = new DefaultTaxPolicy();
   }

   private DefaultTaxPolicy() {
   }
}
