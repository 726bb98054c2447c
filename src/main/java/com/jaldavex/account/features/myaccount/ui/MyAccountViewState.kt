/*
 * Holds everything the account screen draws as one immutable value: balances, which extra balances
 * show, the state of the withdrawal and deposit buttons, a view state for each menu row, and an
 * optional modal. Every property is a val, so a change means building a new instance, for example
 * with copy(), and older instances keep the earlier state.
 */
package com.jaldavex.account.features.myaccount.ui

/**
 * With no arguments, the balance is zero, the amount strings are empty, the extra balances are
 * hidden and both buttons are disabled, with no modal and no coin animation. The promo code, refer
 * friend and cookies rows start with isVisible = false, and the other rows take the
 * MyAccountItemViewState defaults.
 */
data class MyAccountViewState(
    val coinAnimationRes: Int? = null,
    val totalBalanceWithBonus: Double = 0.0,
    val withdrawable: String = "",
    val isFreebetBalanceVisible: Boolean = false,
    val freebetBalance: String = "",
    val isVirtualMoneyCasinoBalanceVisible: Boolean = false,
    val virtualMoneyCasinoBalance: String = "",
    val isWithdrawalButtonEnabled: Boolean = false,
    val isWithdrawalButtonLoading: Boolean = false,
    val depositButtonIsEnabled: Boolean = false,
    val contentCenterItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val promoCodeItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),
    val referFriendItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),
    val personalInformationItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val paymentMethodsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val transactionsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val messagesItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val documentsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val settingsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val icjeTestItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val limitsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val exclusionItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val informItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val helpItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val tutorialItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val tncItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val privacyPolicyItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val cookiesItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),
    val modalViewState: MyAccountModalViewState? = null,
)
