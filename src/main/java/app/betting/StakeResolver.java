/*
 * Returns zero for a missing or freebet bonus, otherwise the bonus amount.
 */
package app.betting;

public abstract class StakeResolver {
   public static final Decimal resolveStake(Bonus bonus) {
      Decimal zero = MoneyFactory.getZero();
      return bonus == null || bonus.isInFreebet() ? zero : bonus.getAmount();
   }
}
