/*
 * Holds fixed composable lambdas, each built once as an object property so every caller shares the
 * same instance. The first renders nothing. The second draws MyAccountComponent with a filled-in
 * sample state: a verified wallet, pending funds, a withdrawal badge, and visible deposit and me
 * items.
 */
package com.jaldavex.account.features.myaccount.ui

import androidx.compose.runtime.Composable

object MyAccountComposableSingletons {
    val lambda1: @Composable () -> Unit = {}

    /**
     * The trailing {} and { "" } fill MyAccountComponent's last two parameters with lambdas that
     * do nothing.
     */
    val lambda2: @Composable () -> Unit = {
        MyAccountComponent(
            MyAccountViewState(
                amount = 45.65,
                balanceWithCurrency = "2 446,77 €",
                isVerified = true,
                remainingAmountPendingFunds = "10,00 €",
                walletBalanceVisible = true,
                pendingFundsVisible = true,
                withdrawalItem = MyAccountItemViewState(
                    badgeViewState = MyAccountBadgeViewState(
                        visible = true,
                        text = "1"
                    )
                ),
                depositItem = MyAccountItemViewState(
                    isVisible = true
                ),
                me = MyAccountItemViewState(
                    isVisible = true
                )
            ),
            {},
            { "" }
        )
    }
}
