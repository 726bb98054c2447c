package com.jaldavex.account.features.myaccount.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.referral.domain.usecase.ObserveReferralVisibilityUseCase
import com.jaldavex.sdk.extension.doNothing
import com.jaldavex.sdk.extension.isNullOrTrue
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.user.status.UserStatusMonitor
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase
import com.jaldavex.feature.referral.domain.usecase.ReferralEligibilityUseCase
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationManager2
import session.LoggedUserSession
import session.UserSession
import common.CommonStringIds
import io.reactivex.Completable
import io.reactivex.Observable
import app.exclusion.GetCurrentExclusionUseCase
import app.legal2.LegalDocument
import app.payment3.PaymentStatusStream
import exclusion.analytics.ExclusionAnalytics
import behavior.RegulationBehavior
import regulation6.TelroTra
import account.verification.MissingDataReason
import notification.NotificationCountEvent
import menu.MenuItem
import accountmodel.WithdrawalState
import resources.AnimationIds
import resources.StringIds
import viewmodel.BaseViewModelFactory
import kotlinx.coroutines.launch

class MyAccountViewModel(
    appContext: Context,
    getReferralEligibilityUseCase: GetReferralStateUseCase,
    getRestrictedAccessRightsUseCase: GetCurrentExclusionUseCase,
    hasInitialReferralMenuUseCase: ReferralEligibilityUseCase,
    private val telroTra: TelroTra,
    private var userManager: SessionManager,
    private val balanceManager: BalanceManager,
    private val userStatusManager: UserStatusMonitor,
    private val notificationManager: NotificationManager2,
    private val documentManager: DocumentManager,
    private val getWithdrawalUrlUseCase: PaymentStatusStream,
    private val analyticsManager: ExclusionAnalytics,
    private val regulationBehavior: RegulationBehavior,
    private val getReferralBonusAmountUseCase: GetReferralCountUseCase,
    private val hasReferralMenuUseCase: ObserveReferralVisibilityUseCase,
    private val logoutUseCase: LogoutUseCase,
    contentCenterCountRelay: Observable<Int>,
    private val currencyFormatter: CurrencyFormatter,
    private val myAccountReferralViewStateConverter: ReferralStateReducer,
) : ActivityBaseViewModel<MyAccountViewState, MyAccountNavigation>(
    appContext = appContext,
    initialState = MyAccountViewState(
        contentCenterItem = MyAccountItemViewState(isVisible = regulationBehavior.isContentCenterAvailable()),
        promocodeItem = MyAccountItemViewState(isVisible = regulationBehavior.isPromocodeAvailable()),
        referralItem = MyAccountItemViewState(
            isVisible = hasInitialReferralMenuUseCase.execute(),
            referralViewState = if (hasInitialReferralMenuUseCase.execute()) {
                MyAccountReferralViewState(
                    true,
                    currencyFormatter.format(AmountFormat.NO_DECIMAL, getReferralBonusAmountUseCase.execute())
                )
            } else {
                MyAccountReferralViewState(false)
            }
        ),
        icjeTestItem = MyAccountItemViewState(isVisible = regulationBehavior.isIcjeTestAvailable()),
        cookiesItem = MyAccountItemViewState(isVisible = regulationBehavior.isCookiesAvailable())
    )
) {

    // Each flag is read once, when the view model is built. The values do not change for its
    // lifetime and are not re-read on onStart.
    private val canAccountAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessAccount
    private val canPaymentsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessPayments
    private val canLimitsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessLimits
    private val canExclusionAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessExclusion
    private val canReferralAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessReferral
    private val canBonusAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessBonus
    private val canTransactionsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessTransactions

    interface Factory : BaseViewModelFactory<MyAccountViewModel>

    private var withdrawalInProgress: Boolean = false

    init {
        updateViewState {
            it.copy(
                coinAnimationRes = when (telroTra) {
                    TelroTra.PL -> AnimationIds.coinPl
                    TelroTra.CI -> AnimationIds.coinCi
                    TelroTra.COM -> AnimationIds.coinCom
                    TelroTra.FR,
                    TelroTra.PT -> AnimationIds.coinFrPt
                }
            )
        }
        // Subscribed once in init with addDisposable, so the count keeps updating across stop and
        // start, unlike the onStart subscriptions.
        contentCenterCountRelay
            .subscribe { count -> updateViewState { it.copy(contentCenterCount = count) } }
            .addDisposable()

        // Only the side effect of fetching is wanted; the result is not read here.
        getReferralEligibilityUseCase.fetch()
            .subscribe()
            .addDisposable()
    }

    private fun checkWithdrawalState() {
        // Guards against repeated taps while a withdrawal check is running. Each branch below must
        // clear the flag again: the activation and access requests clear it when they finish, the
        // invalid-amount dialog clears it at once, and the bonus dialog leaves it set until the
        // user answers.
        if (withdrawalInProgress) return

        withdrawalInProgress = true

        when (resolveWithdrawalState()) {
            WithdrawalState.USER_ACCOUNT_NOT_ACTIVATED -> requestWithdrawalActivation()
            WithdrawalState.INVALID_WITHDRAWAL_AMOUNT -> showInvalidAmountDialog()
            WithdrawalState.ACCESS_WITHDRAWAL -> requestWithdrawalAccess()
            WithdrawalState.INFORMATION_ON_BONUS_WITHDRAWAL -> showBonusWithdrawalInfo()
        }
    }

    private fun navigateToBonuses() {
        navigate(MyAccountNavigation.Bonuses)
    }

    private fun dismissModal() {
        updateViewState { it.copy(modal = null) }
    }

    // Only the bonus dialog uses this. It is the one withdrawal dialog that still holds the
    // in-progress flag while it is shown.
    private fun dismissWithdrawalModal() {
        withdrawalInProgress = false
        dismissModal()
    }

    private fun requestWithdrawalActivation() {
        updateViewState { it.copy(isWithdrawalLoading = true) }

        documentManager.getMissingData()
            .doOnEvent { _, _ ->
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalLoading = false) }
            }
            .subscribe({ reason ->
                // An unknown reason is handled like missing documents
                when (reason) {
                    MissingDataReason.MISSING_ACTIVATION_CODE -> showDialog(
                        getString(StringIds.withdrawalTitle),
                        getString(StringIds.withdrawalMissingActivationCode),
                        getString(StringIds.withdrawalGoToDocuments),
                        getString(StringIds.withdrawalCancel),
                        MyAccountEvent.ModalAction.GoToDocuments,
                        MyAccountEvent.ModalAction.Dismiss
                    )
                    MissingDataReason.MISSING_DOCUMENTS,
                    null -> showDialog(
                        getString(StringIds.withdrawalTitle),
                        getString(StringIds.withdrawalMissingDocuments),
                        getString(StringIds.withdrawalGoToDocuments),
                        getString(StringIds.withdrawalCancel),
                        MyAccountEvent.ModalAction.GoToDocuments,
                        MyAccountEvent.ModalAction.Dismiss
                    )
                    else -> {}
                }
            }, {
                showErrorDialog()
            })
            .disposeOnStop()
    }

    // The withdrawal flag stays set while this dialog is open. DismissWithdrawalBonus releases it,
    // and GoToWithdrawals releases it once the access request finishes. Plain Dismiss is not wired
    // here, so it could not release the flag.
    private fun showBonusWithdrawalInfo() {
        showDialog(
            getString(StringIds.withdrawalTitle),
            getString(StringIds.withdrawalBonusInformation),
            getString(CommonStringIds.confirm),
            getString(StringIds.withdrawalContinue),
            MyAccountEvent.ModalAction.DismissWithdrawalBonus,
            MyAccountEvent.ModalAction.GoToWithdrawals
        )
    }

    // No request follows this dialog, so the flag is released before showing it.
    private fun showInvalidAmountDialog() {
        withdrawalInProgress = false
        showDialog(
            getString(StringIds.withdrawalTitle),
            getString(StringIds.withdrawalInvalidAmount),
            getString(CommonStringIds.ok),
            upButtonAction = MyAccountEvent.ModalAction.Dismiss
        )
    }

    private fun itemAlpha(isEnabled: Boolean): Float {
        return if (isEnabled) 1f else 0.5f
    }

    private fun resolveWithdrawalState(): WithdrawalState {
        val userStatus = userStatusManager.getCurrentStatus()

        // Withdrawable balance is checked before bonus balance. With withdrawable 0 and bonus 5
        // the result is INVALID_WITHDRAWAL_AMOUNT. With withdrawable 20 and bonus 5 it is
        // INFORMATION_ON_BONUS_WITHDRAWAL. With withdrawable 20 and bonus 0 it is
        // ACCESS_WITHDRAWAL.
        return if (userStatus?.isAllowed.isTrue()) {
            if (balanceManager.getWithdrawableBalance() <= 0) {
                WithdrawalState.INVALID_WITHDRAWAL_AMOUNT
            } else if (balanceManager.getBonusBalance() > 0) {
                WithdrawalState.INFORMATION_ON_BONUS_WITHDRAWAL
            } else {
                WithdrawalState.ACCESS_WITHDRAWAL
            }
        } else {
            WithdrawalState.USER_ACCOUNT_NOT_ACTIVATED
        }
    }

    private fun close() {
        navigate(MyAccountNavigation.Close)
    }

    private fun requestWithdrawalAccess() {
        updateViewState { it.copy(isWithdrawalLoading = true) }

        getWithdrawalUrlUseCase.observe()
            .doOnEvent { _, _ ->
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalLoading = false) }
            }
            .subscribe({ url ->
                navigate(MyAccountNavigation.Withdrawal(url!!))
            }, {
                showErrorDialog()
            })
            .disposeOnStop()
    }

    private fun handleMenuItem(item: MenuItem) {
        when (item) {
            MenuItem.ContentCenter -> navigate(MyAccountNavigation.ContentCenter)
            MenuItem.Promocode -> navigate(MyAccountNavigation.Promocode)
            MenuItem.Referral -> navigate(MyAccountNavigation.Referral)
            MenuItem.PersonalInfos -> navigate(MyAccountNavigation.PersonalInfos)
            MenuItem.PaymentMethods -> navigate(MyAccountNavigation.PaymentMethods)
            MenuItem.Transactions -> navigate(MyAccountNavigation.Transactions)
            MenuItem.Messages -> navigate(MyAccountNavigation.Messages)
            MenuItem.Documents -> navigate(MyAccountNavigation.Documents)
            MenuItem.Settings -> navigate(MyAccountNavigation.Settings)
            MenuItem.IcjeTest -> navigate(MyAccountNavigation.IcjeTest)
            // PT, CI and COM track a screen-open event before navigating. FR and PL navigate to a
            // different destination without tracking.
            MenuItem.ResponsibleGamingLimits -> when (telroTra) {
                TelroTra.FR,
                TelroTra.PL -> navigate(MyAccountNavigation.Limits)
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> {
                    analyticsManager.trackOpenScreen("MyAccount/Limits")
                    navigate(MyAccountNavigation.ResponsibleGamingLimits)
                }
            }

            // Only FR goes to self-exclusion. The others track and open the status screen.
            MenuItem.ResponsibleGamingExclusion -> when (telroTra) {
                TelroTra.FR -> navigate(MyAccountNavigation.SelfExclusion)

                TelroTra.PL,
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> {
                    analyticsManager.trackOpenScreen("MyAccount/Status")
                    navigate(MyAccountNavigation.ResponsibleGamingStatus)
                }
            }

            MenuItem.ResponsibleGamingInformation -> navigate(MyAccountNavigation.ResponsibleGamingInformation)
            MenuItem.Help -> navigate(MyAccountNavigation.Help)
            MenuItem.TermsAndConditions -> navigate(
                MyAccountNavigation.Legal(
                    LegalDocument.TermsAndConditions,
                    getString(StringIds.termsAndConditions)
                )
            )
            MenuItem.PrivacyPolicy -> navigate(
                MyAccountNavigation.Legal(
                    LegalDocument.PrivacyPolicy,
                    getString(StringIds.privacyPolicy)
                )
            )
            // Only FR has a cookies screen. A tap under any other regulation does nothing.
            MenuItem.Cookies -> when (telroTra) {
                TelroTra.FR -> navigate(MyAccountNavigation.Cookies)
                TelroTra.PL,
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> doNothing()
            }
            else -> {}
        }
    }

    private fun canAccessEnabled(canAccess: Boolean): Boolean {
        // When logged out, every item is enabled whatever the flag says. When logged in, the flag
        // decides. For example, logged out with canAccess false gives true, and logged in with
        // canAccess false gives false.
        return (!userManager.isLoggedIn() || canAccess)
    }

    private fun logout() {
        // Runs in viewModelScope, so the logout is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            logoutUseCase.logout()
        }
    }

    private fun showErrorDialog() {
        showDialog(
            getString(StringIds.errorTitle),
            getString(StringIds.errorMessage),
            getString(CommonStringIds.ok),
            upButtonAction = MyAccountEvent.ModalAction.Dismiss
        )
    }

    private fun showLogoutDialog() {
        showDialog(
            getString(StringIds.logoutTitle),
            getString(StringIds.logoutMessage),
            getString(StringIds.logoutConfirm),
            getString(StringIds.logoutCancel),
            MyAccountEvent.ModalAction.Logout,
            MyAccountEvent.ModalAction.Dismiss
        )
    }

    // Single-button callers leave downButtonText as null. The down action then defaults to
    // NoAction, which dispatch ignores.
    private fun showDialog(
        title: String,
        message: String,
        upButtonText: String,
        downButtonText: String? = null,
        upButtonAction: MyAccountEvent.ModalAction,
        downButtonAction: MyAccountEvent.ModalAction = MyAccountEvent.ModalAction.None
    ) {
        updateViewState {
            it.copy(
                modal = MyAccountModalViewState(
                    title,
                    message,
                    upButtonText,
                    downButtonText,
                    upButtonAction,
                    downButtonAction
                )
            )
        }
    }

    private fun updateMenu(userSession: UserSession) {
        if (userSession is LoggedUserSession) {
            val userIsNotSelfExcluded = userSession.session().isSelfExcluded.isNullOrTrue()
            val canAccessLimits = canLimitsAccess && canExclusionAccess
            val canAccessExclusion = canReferralAccess && canBonusAccess

            updateViewState {
                it.copy(
                    balance = balanceManager.getBalance(),
                    withdrawableBalance = currencyFormatter.format(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.getWithdrawableBalance()
                    ),
                    hasBonusBalance = balanceManager.hasBonusBalance(),
                    lockedBalance = currencyFormatter.format(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.getLockedBalance()
                    ),
                    isBalanceDetailVisible = regulationBehavior.isBalanceDetailAvailable(),
                    bonusBalance = currencyFormatter.format(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.getBonusBalance()
                    ),
                    isDepositEnabled = userIsNotSelfExcluded,
                    isWithdrawalLoading = false,
                    isWithdrawalEnabled = userIsNotSelfExcluded,
                    contentCenterItem = updateItemEnabled(it.contentCenterItem, userIsNotSelfExcluded),
                    promocodeItem = updateItemEnabled(it.promocodeItem, userIsNotSelfExcluded),
                    referralItem = updateItemEnabled(it.referralItem, canAccessEnabled(canAccountAccess)),
                    paymentMethodsItem = updateItemEnabled(it.paymentMethodsItem, canAccessEnabled(canPaymentsAccess)),
                    personalInfosItem = updateItemEnabled(it.personalInfosItem, userIsNotSelfExcluded),
                    messagesItem = updateItemEnabled(it.messagesItem, userIsNotSelfExcluded),
                    documentsItem = updateItemEnabled(it.documentsItem, userIsNotSelfExcluded),
                    settingsItem = updateItemEnabled(it.settingsItem, userIsNotSelfExcluded),
                    transactionsItem = updateItemEnabled(
                        it.transactionsItem,
                        canAccessEnabled(canTransactionsAccess)
                    ),
                    limitsItem = updateItemEnabled(it.limitsItem, canAccessEnabled(canAccessLimits)),
                    exclusionItem = updateItemEnabled(it.exclusionItem, canAccessEnabled(canAccessExclusion))
                )
            }
        } else {
            // Any session that is not a LoggedUserSession leaves the screen instead of updating
            // the menu.
            navigate(MyAccountNavigation.LoggedOut)
        }
    }

    private fun updateItemEnabled(
        viewState: MyAccountItemViewState,
        isItemEnabled: Boolean
    ): MyAccountItemViewState {
        // Disabled items are drawn at half opacity and also made non-clickable, so both follow the
        // same flag.
        return viewState.copy(
            alpha = itemAlpha(isItemEnabled),
            isClickable = isItemEnabled
        )
    }

    fun formatAmount(value: Double): String {
        // Uses the AUTO format, unlike the fixed-decimal formats used for the balances above.
        return currencyFormatter.format(AmountFormat.AUTO, value)
    }

    // Every subscription made here uses disposeOnStop and is recreated on the next start, so
    // nothing from a previous start keeps updating the state.
    override fun onStart() {
        analyticsManager.trackOpenScreen("MyAccount")
        // The menu is drawn at once from the current session. It is drawn again only after both
        // the balance and the status refreshes complete, and toSingle reads the session at that
        // moment rather than at subscription.
        updateMenu(userManager.getSession())
        Completable.mergeArray(balanceManager.refreshBalance(), userStatusManager.refreshStatus())
            .toSingle { userManager.getSession() }
            .subscribe(::updateMenu)
            .disposeOnStop()
        notificationManager.refreshNotifications().subscribe().disposeOnStop()
        notificationManager.observeNotifications()
            .subscribe { event ->
                if (event is NotificationCountEvent) {
                    updateViewState { it.copy(notification = event) }
                }
            }
            .disposeOnStop()

        // On each emission the referral item is rebuilt from its current state and a freshly read
        // bonus amount.
        hasReferralMenuUseCase.observe()
            .doOnNext { hasReferralMenu ->
                updateViewState {
                    it.copy(
                        referralItem = myAccountReferralViewStateConverter.convert(
                            it.referralItem,
                            hasReferralMenu,
                            getReferralBonusAmountUseCase.execute()
                        )
                    )
                }
            }
            .subscribe()
            .disposeOnStop()
    }

    fun dispatch(action: MyAccountEvent) {
        when (action) {
            is MyAccountEvent.DepositClicked -> navigateToBonuses()
            is MyAccountEvent.CloseClicked -> close()
            is MyAccountEvent.LogoutClicked -> showLogoutDialog()
            is MyAccountEvent.MenuItemSelected -> handleMenuItem(action.item)
            is MyAccountEvent.WithdrawalClicked -> checkWithdrawalState()
            is MyAccountEvent.ModalAction.DismissWithdrawalBonus -> dismissWithdrawalModal()
            is MyAccountEvent.ModalAction.Dismiss -> dismissModal()
            is MyAccountEvent.ModalAction.GoToDocuments -> navigate(MyAccountNavigation.Documents)
            is MyAccountEvent.ModalAction.GoToWithdrawals -> requestWithdrawalAccess()
            is MyAccountEvent.ModalAction.Logout -> logout()
            is MyAccountEvent.ModalAction.None -> Unit
        }
    }
}
