package amountstrings

import com.jaldavex.feature.zenvaza.R

/**
 * String resource ids of the stake amount texts.
 */
object AmountStrings {
    val otherAmount: Int = R.string.zenvaza_other_amount
}
