/*
 * Pairs a BigDecimal with its BonusType; equality is scale-sensitive, so 1.0 differs from 1.00.
 */
package betting.bonus

import java.math.BigDecimal

data class Amount(
    val value: BigDecimal,
    val unit: BonusType
)
