/*
 * A (BalanceType) -> Unit callback that ignores its argument and returns Unit.
 */
package com.jaldavex.toolbar

private object BalanceTypeClickIgnoringListener : (BalanceType) -> Unit {

    override fun invoke(it: BalanceType) = Unit
}
