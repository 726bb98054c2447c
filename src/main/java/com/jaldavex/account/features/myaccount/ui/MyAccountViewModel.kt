/*
 * Drives the My Account screen. The constructor builds the first view state from regulation rules
 * and referral eligibility, and onStarted reloads balance, user status, notifications and referral
 * visibility so the menu, balances and badges can be rebuilt. UI events arrive through dispatch,
 * which either sends a navigation effect with sendEffect or writes a modal into the view state;
 * the modal's button actions are fed back into dispatch later. The withdrawal flow is guarded by
 * the shared withdrawalInProgress flag, which must be cleared on every path that ends the flow.
 * Subscriptions made in init go through addDisposable, and those made in onStarted go through
 * addStopDisposable.
 */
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
import session.Session
import common.CommonStrings
import session.UserSession
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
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

/**
 * The initial state is built only from constructor arguments, because the view model's members do
 * not exist yet. isEligible is called twice, once for the item's visibility and once for its
 * badge. For example, if the user is eligible and getReferralCount returns 25, the item is visible
 * and its badge shows 25 formatted with NO_DECIMAL.
 */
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
    initialViewState = MyAccountViewState(
        contentCenterItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.isContentCenterAvailable()),
        promoCodeItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.isPromocodeAvailable()),
        referFriendItemViewState = MyAccountItemViewState(
            isVisible = hasInitialReferralMenuUseCase.isEligible(),
            badgeViewState = if (hasInitialReferralMenuUseCase.isEligible()) {
                // Badge shown, with the referral count formatted without decimals as its text.
                MyAccountBadgeViewState(
                    true,
                    currencyFormatter.formatWhole(AmountFormat.NO_DECIMAL, getReferralBonusAmountUseCase.getReferralCount())
                )
            } else {
                // Badge hidden, with the badge text left at the constructor's default.
                MyAccountBadgeViewState(false)
            }
        ),
        icjeTestItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.isIcjeTestAvailable()),
        cookiesItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.isCookiesAvailable())
    )
) {

    // Each access flag calls execute again, so the use case runs seven times during construction.
    // The values are read once and stay fixed for the view model's lifetime; a later change in
    // restrictions does not reach the menu.
    private val canAccountAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessAccount
    private val canPaymentsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessPayments
    private val canLimitsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessLimits
    private val canExclusionAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessExclusion
    private val canReferralAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessReferral
    private val canBonusAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessBonus
    private val canTransactionsAccess: Boolean = getRestrictedAccessRightsUseCase.execute().canAccessTransactions

    // Factory type through which this view model is created by BaseViewModelFactory.
    interface Factory : BaseViewModelFactory<MyAccountViewModel>

    // Stops a second withdrawal flow from starting while one is still open. It is cleared by
    // showInvalidAmountDialog, by dismissWithdrawalModal, and by the dispose and terminal-event
    // hooks of the two network requests.
    private var withdrawalInProgress: Boolean = false

    init {
        // Chooses the coin animation by market. The when has no else branch, so adding a TelroTra
        // value makes this fail to compile until the new value is mapped.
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
        // Badge rule for the content center: a count of 0 gives a hidden badge with text "0", and
        // a count of 3 gives a visible badge "3". This subscription starts in init, so it lasts
        // for the whole view model and not just one start.
        contentCenterCountRelay
            .subscribe { count -> updateViewState { it.copy(contentCenterItemViewState = it.contentCenterItemViewState.copy(badgeViewState = MyAccountBadgeViewState(count > 0, count.toString()))) } }
            .addDisposable()

        // Started only for its side effect. The fetched value is not used here, and the referral
        // item is updated later by the visibility stream in onStarted.
        getReferralEligibilityUseCase.fetch()
            .subscribe()
            .addDisposable()
    }

    // For example, when withdrawal is tapped twice quickly, the second tap returns here because
    // the flag is still true from the first.
    private fun checkWithdrawalState() {
        if (withdrawalInProgress) return

        withdrawalInProgress = true

        // Each WithdrawalState leads either to a dialog or to an asynchronous request, and each of
        // those is responsible for clearing the flag again.
        when (resolveWithdrawalState()) {
            WithdrawalState.USER_ACCOUNT_NOT_ACTIVATED -> requestWithdrawalActivation()
            WithdrawalState.INVALID_WITHDRAWAL_AMOUNT -> showInvalidAmountDialog()
            WithdrawalState.ACCESS_WITHDRAWAL -> requestWithdrawalAccess()
            WithdrawalState.INFORMATION_ON_BONUS_WITHDRAWAL -> showBonusWithdrawalInfo()
        }
    }

    // Used for DepositClicked; it only emits the GoToDeposit effect.
    private fun navigateToBonuses() {
        sendEffect(MyAccountNavigation.GoToDeposit)
    }

    private fun dismissModal() {
        updateViewState { it.copy(modalViewState = null) }
    }

    // The bonus information dialog leaves the flag set while it is shown, so it has to be cleared
    // here before the modal closes; otherwise later withdrawal taps would be ignored.
    private fun dismissWithdrawalModal() {
        withdrawalInProgress = false
        dismissModal()
    }

    // Shows the loading state on the withdrawal button while the missing-data reason is fetched.
    private fun requestWithdrawalActivation() {
        updateViewState { it.copy(isWithdrawalButtonLoading = true) }

        documentManager.getMissingDocumentsStatus()
            .doOnDispose {
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalButtonLoading = false) }
            }
            .doOnEvent { _, _ ->
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalButtonLoading = false) }
            }
            .subscribe({ reason ->
                // An unknown reason is handled like missing documents
                when (reason) {
                    // A missing activation code gets its own message but uses the same buttons as
                    // missing documents: go to documents, or dismiss.
                    MissingDataReason.MISSING_ACTIVATION_CODE -> showDialog(
                        getString(StringIds.withdrawalTitle),
                        getString(StringIds.withdrawalMissingActivationCode),
                        getString(StringIds.withdrawalGoToDocuments),
                        getString(StringIds.withdrawalCancel),
                        MyAccountEvent.ModalAction.GoToDocuments,
                        MyAccountEvent.ModalAction.Dismiss
                    )
                    // A null reason reaches this branch too. Any other MissingDataReason falls
                    // through to the empty else branch and shows no dialog.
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
                // Any failure of the request shows the generic error dialog with a single OK
                // button.
                showErrorDialog()
            })
            .addStopDisposable()
    }

    // The up button (confirm) sends DismissWithdrawalBonus and ends the flow, and the down button
    // (continue) sends GoToWithdrawals, which starts the withdrawal URL request.
    private fun showBonusWithdrawalInfo() {
        showDialog(
            getString(StringIds.withdrawalTitle),
            getString(StringIds.withdrawalBonusInformation),
            getString(CommonStrings.confirm),
            getString(StringIds.withdrawalContinue),
            MyAccountEvent.ModalAction.DismissWithdrawalBonus,
            MyAccountEvent.ModalAction.GoToWithdrawals
        )
    }

    // No asynchronous work follows here, so the flag is cleared right away. With no down text
    // given, the modal has only the OK button, and the down action stays None.
    private fun showInvalidAmountDialog() {
        withdrawalInProgress = false
        showDialog(
            getString(StringIds.withdrawalTitle),
            getString(StringIds.withdrawalInvalidAmount),
            getString(CommonStrings.ok),
            upButtonAction = MyAccountEvent.ModalAction.Dismiss
        )
    }

    // Disabled menu items are drawn at half opacity, and enabled items at full opacity.
    private fun itemAlpha(isEnabled: Boolean): Float {
        return if (isEnabled) 1f else 0.5f
    }

    // The order of checks matters. A user who is not allowed always gets
    // USER_ACCOUNT_NOT_ACTIVATED. For an allowed user, withdrawable 0 with bonus 10 gives
    // INVALID_WITHDRAWAL_AMOUNT, withdrawable 20 with bonus 5 gives
    // INFORMATION_ON_BONUS_WITHDRAWAL, and withdrawable 20 with bonus 0 gives ACCESS_WITHDRAWAL.
    private fun resolveWithdrawalState(): WithdrawalState {
        val userStatus = userStatusManager.isUserAllowed

        return if (userStatus) {
            if (balanceManager.withdrawableBalance <= 0) {
                WithdrawalState.INVALID_WITHDRAWAL_AMOUNT
            } else if (balanceManager.bonusBalance > 0) {
                WithdrawalState.INFORMATION_ON_BONUS_WITHDRAWAL
            } else {
                WithdrawalState.ACCESS_WITHDRAWAL
            }
        } else {
            WithdrawalState.USER_ACCOUNT_NOT_ACTIVATED
        }
    }

    // Asks the screen to close through the Close effect.
    private fun close() {
        sendEffect(MyAccountNavigation.Close)
    }

    // Reached both from resolveWithdrawalState and directly from the bonus dialog's continue
    // action. It sets the loading state and clears it through the same dispose and event hooks as
    // the activation request.
    private fun requestWithdrawalAccess() {
        updateViewState { it.copy(isWithdrawalButtonLoading = true) }

        getWithdrawalUrlUseCase.observe()
            .doOnDispose {
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalButtonLoading = false) }
            }
            .doOnEvent { _, _ ->
                withdrawalInProgress = false
                updateViewState { it.copy(isWithdrawalButtonLoading = false) }
            }
            .subscribe({ url ->
                sendEffect(MyAccountNavigation.GoToWithdrawal(url!!.value))
            }, {
                // A failed URL lookup shows the generic error dialog instead of navigating.
                showErrorDialog()
            })
            .addStopDisposable()
    }

    // Turns a menu selection into a navigation effect; a few items also depend on the market in
    // telroTra.
    private fun handleMenuItem(item: MenuItem) {
        when (item) {
            MenuItem.ContentCenter -> sendEffect(MyAccountNavigation.GoToContentCenter)
            MenuItem.Promocode -> sendEffect(MyAccountNavigation.GoToPromocode)
            MenuItem.Referral -> sendEffect(MyAccountNavigation.GoToReferral)
            MenuItem.PersonalInfos -> sendEffect(MyAccountNavigation.GoToPersonalInfos)
            MenuItem.PaymentMethods -> sendEffect(MyAccountNavigation.GoToPaymentMethods)
            MenuItem.Transactions -> sendEffect(MyAccountNavigation.GoToTransactions)
            MenuItem.Messages -> sendEffect(MyAccountNavigation.GoToMessages)
            MenuItem.Documents -> sendEffect(MyAccountNavigation.GoToDocuments)
            MenuItem.Settings -> sendEffect(MyAccountNavigation.GoToSettings)
            MenuItem.IcjeTest -> sendEffect(MyAccountNavigation.GoToIcjeTest)
            // FR and PL open the limits screen directly. The other markets first record the
            // "MyAccount/Limits" screen view and then open the responsible gaming limits screen.
            MenuItem.ResponsibleGamingLimits -> when (telroTra) {
                TelroTra.FR,
                TelroTra.PL -> sendEffect(MyAccountNavigation.GoToLimits)
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> {
                    analyticsManager.trackOpenScreen("MyAccount/Limits")
                    sendEffect(MyAccountNavigation.GoToResponsibleGamingLimits)
                }
            }

            // FR opens justified self-exclusion. The other markets record "MyAccount/Status" and
            // open the responsible gaming exclusion screen.
            MenuItem.ResponsibleGamingExclusion -> when (telroTra) {
                TelroTra.FR -> sendEffect(MyAccountNavigation.GoToJustifiedSelfExclusion)

                TelroTra.PL,
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> {
                    analyticsManager.trackOpenScreen("MyAccount/Status")
                    sendEffect(MyAccountNavigation.GoToResponsibleGamingExclusion)
                }
            }

            MenuItem.ResponsibleGamingInformation -> sendEffect(MyAccountNavigation.GoToResponsibleGamingInformation)
            MenuItem.Help -> sendEffect(MyAccountNavigation.GoToFaq)
            // Legal pages pass the document to open together with a localized title for the page.
            MenuItem.TermsAndConditions -> sendEffect(
                MyAccountNavigation.GoToPublicWebPage(
                    LegalDocument.TermsAndConditions,
                    getString(StringIds.termsAndConditions)
                )
            )
            MenuItem.PrivacyPolicy -> sendEffect(
                MyAccountNavigation.GoToPublicWebPage(
                    LegalDocument.PrivacyPolicy,
                    getString(StringIds.privacyPolicy)
                )
            )
            // Only FR has a cookies destination, the consent center; the other markets ignore the
            // tap.
            MenuItem.Cookies -> when (telroTra) {
                TelroTra.FR -> sendEffect(MyAccountNavigation.OpenRgpdCenter)
                TelroTra.PL,
                TelroTra.PT,
                TelroTra.CI,
                TelroTra.COM -> doNothing()
            }
            else -> {}
        }
    }

    // When logged out this always returns true; when logged in it returns the restriction flag.
    // For example, a logged-in user with canAccess false gets false, and that item is dimmed and
    // made unclickable.
    private fun canAccessEnabled(canAccess: Boolean): Boolean {
        return (!userManager.isLoggedIn || canAccess)
    }

    // The logout call is launched in viewModelScope, so it is cancelled with the view model. The
    // modal is not cleared here.
    private fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
        }
    }

    // Shared error dialog for both withdrawal requests; its only button sends Dismiss.
    private fun showErrorDialog() {
        showDialog(
            getString(StringIds.errorTitle),
            getString(StringIds.errorMessage),
            getString(CommonStrings.ok),
            upButtonAction = MyAccountEvent.ModalAction.Dismiss
        )
    }

    // Confirming sends the Logout action through dispatch, and cancelling sends Dismiss.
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

    // Stores the modal content together with its two actions, so the screen can return the
    // matching action to dispatch. A ghost-styled down button is added only when downButtonText is
    // non-null.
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
                modalViewState = MyAccountModalViewState(
                    ModalViewStates.ModalViewState(
                        title,
                        AnnotatedString(message),
                        ButtonUiModel.ModalButtonData(text = upButtonText),
                        downButtonStyle = downButtonText?.let { ButtonStyle.Ghost(it) }
                    ),
                    upButtonAction,
                    downButtonAction
                )
            )
        }
    }

    // Any session that is not a UserSession finishes the activity instead of updating the menu.
    private fun updateMenu(userSession: Session) {
        if (userSession is UserSession) {
            // The restriction flag is inverted, and a null flag stays null until isNullOrTrue is
            // applied. The result gates deposit, withdrawal and most menu items.
            val userIsNotSelfExcluded = userSession.user.isRestrictedAccess?.not().isNullOrTrue()
            // Limits need both the limits flag and the exclusion flag, and exclusion needs both
            // the referral flag and the bonus flag; both results then go through canAccessEnabled.
            val canAccessLimits = canLimitsAccess && canExclusionAccess
            val canAccessExclusion = canReferralAccess && canBonusAccess

            // This also resets isWithdrawalButtonLoading, so a refresh hides any spinner that is
            // still showing. The freebet balance is shown only when the bonus balance is above 0.
            updateViewState {
                it.copy(
                    totalBalanceWithBonus = balanceManager.availableBalance,
                    withdrawable = currencyFormatter.formatAmount(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.withdrawableBalance
                    ),
                    isFreebetBalanceVisible = balanceManager.bonusBalance > 0,
                    virtualMoneyCasinoBalance = currencyFormatter.formatAmount(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.lockedBalance
                    ),
                    isVirtualMoneyCasinoBalanceVisible = regulationBehavior.isBalanceDetailAvailable(),
                    freebetBalance = currencyFormatter.formatAmount(
                        AmountFormat.TWO_DECIMALS,
                        balanceManager.bonusBalance
                    ),
                    depositButtonIsEnabled = userIsNotSelfExcluded,
                    isWithdrawalButtonLoading = false,
                    isWithdrawalButtonEnabled = userIsNotSelfExcluded,
                    contentCenterItemViewState = updateItemEnabled(it.contentCenterItemViewState, userIsNotSelfExcluded),
                    promoCodeItemViewState = updateItemEnabled(it.promoCodeItemViewState, userIsNotSelfExcluded),
                    referFriendItemViewState = updateItemEnabled(it.referFriendItemViewState, canAccessEnabled(canAccountAccess)),
                    paymentMethodsItemViewState = updateItemEnabled(it.paymentMethodsItemViewState, canAccessEnabled(canPaymentsAccess)),
                    personalInformationItemViewState = updateItemEnabled(it.personalInformationItemViewState, userIsNotSelfExcluded),
                    messagesItemViewState = updateItemEnabled(it.messagesItemViewState, userIsNotSelfExcluded),
                    documentsItemViewState = updateItemEnabled(it.documentsItemViewState, userIsNotSelfExcluded),
                    settingsItemViewState = updateItemEnabled(it.settingsItemViewState, userIsNotSelfExcluded),
                    transactionsItemViewState = updateItemEnabled(
                        it.transactionsItemViewState,
                        canAccessEnabled(canTransactionsAccess)
                    ),
                    limitsItemViewState = updateItemEnabled(it.limitsItemViewState, canAccessEnabled(canAccessLimits)),
                    exclusionItemViewState = updateItemEnabled(it.exclusionItemViewState, canAccessEnabled(canAccessExclusion))
                )
            }
        } else {
            sendEffect(MyAccountNavigation.FinishActivity)
        }
    }

    // Only alpha and clickability change; visibility and badge state stay as they were. For
    // example, false gives alpha 0.5 and an item that cannot be clicked.
    private fun updateItemEnabled(
        viewState: MyAccountItemViewState,
        isItemEnabled: Boolean
    ): MyAccountItemViewState {
        return viewState.copy(
            alpha = itemAlpha(isItemEnabled),
            isClickable = isItemEnabled
        )
    }

    // Public helper that formats a raw amount with the AUTO format.
    fun formatAmount(value: Double): String {
        return currencyFormatter.formatAmount(AmountFormat.AUTO, value)
    }

    // The menu is drawn at once from the current session, then drawn again when the refreshed data
    // arrives, so the screen does not wait on the network.
    override fun onStarted() {
        analyticsManager.trackOpenScreen("MyAccount")
        updateMenu(userManager.session)
        // mergeArray runs both refreshes at the same time and completes only after both complete.
        // The session is read at that moment, so the second updateMenu sees the refreshed state; a
        // failure in either refresh skips the second update.
        Completable.mergeArray(balanceManager.requestBalance(), userStatusManager.refreshStatus())
            .toSingle { userManager.session }
            .subscribe(::updateMenu)
            .addStopDisposable()
        // Only triggers the refresh; new counts arrive through observeNotifications below.
        notificationManager.refreshNotifications().subscribe().addStopDisposable()
        // Only NotificationCountEvent changes the messages badge. For example, a count of 0 hides
        // the badge and a count of 4 shows "4".
        notificationManager.observeNotifications()
            .subscribe { event ->
                if (event is NotificationCountEvent) {
                    updateViewState { it.copy(messagesItemViewState = it.messagesItemViewState.copy(badgeViewState = MyAccountBadgeViewState(event.count > 0, event.count.toString()))) }
                }
            }
            .addStopDisposable()

        // The reducer receives the current state, the visibility flag and a newly formatted
        // referral count, so the badge amount is read again on every emission.
        hasReferralMenuUseCase.observe()
            .doOnNext { hasReferralMenu ->
                updateViewState {
                    myAccountReferralViewStateConverter.reduce(
                        it,
                        hasReferralMenu,
                        currencyFormatter.formatWhole(AmountFormat.NO_DECIMAL, getReferralBonusAmountUseCase.getReferralCount())
                    )
                }
            }
            .subscribe()
            .addStopDisposable()
    }

    // Single entry point for screen and modal events. GoToWithdrawals calls
    // requestWithdrawalAccess directly, which skips the guard in checkWithdrawalState and the
    // state check in resolveWithdrawalState.
    fun dispatch(action: MyAccountEvent) {
        when (action) {
            is MyAccountEvent.DepositClicked -> navigateToBonuses()
            is MyAccountEvent.CloseClicked -> close()
            is MyAccountEvent.LogoutClicked -> showLogoutDialog()
            is MyAccountEvent.MenuItemSelected -> handleMenuItem(action.item)
            is MyAccountEvent.WithdrawalClicked -> checkWithdrawalState()
            is MyAccountEvent.ModalAction.DismissWithdrawalBonus -> dismissWithdrawalModal()
            is MyAccountEvent.ModalAction.Dismiss -> dismissModal()
            is MyAccountEvent.ModalAction.GoToDocuments -> sendEffect(MyAccountNavigation.GoToDocuments)
            is MyAccountEvent.ModalAction.GoToWithdrawals -> requestWithdrawalAccess()
            is MyAccountEvent.ModalAction.Logout -> logout()
            is MyAccountEvent.ModalAction.None -> Unit
        }
    }
}
