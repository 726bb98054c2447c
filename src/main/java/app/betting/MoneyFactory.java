/*
 * Static helpers that build Decimal amounts from doubles or ints and supply shared zero values.
 */
package app.betting;

public abstract class MoneyFactory {
   /**
    * empty and zero are separate objects with the same 0.0 value, so identity checks can tell them
    * apart.
    */
   public static final Decimal empty;
   public static final Decimal zero;

   static {
      zero = new Decimal(0.0);
      empty = new Decimal(0.0);
   }

   public static final Decimal getEmpty() {
      return MoneyFactory.empty;
   }

   public static final Decimal getZero() {
      return MoneyFactory.zero;
   }

   public static final Decimal of(double value) {
      return new Decimal(value);
   }

   public static final Decimal ofInt(int value) {
      return new Decimal(value);
   }

   /**
    * Substitutes the shared zero for null, so callers always get a non-null Decimal.
    */
   public static final Decimal orZero(Decimal amount) {
      return amount == null ? MoneyFactory.getZero() : amount;
   }
}
