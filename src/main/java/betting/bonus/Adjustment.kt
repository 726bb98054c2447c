/*
 * Groups an amount and its winnings, both Amount values, as one immutable value.
 */
package betting.bonus

data class Adjustment(
    val amount: Amount,
    val winnings: Amount
)
