/*
 * Builds MyAccountViewModel instances from nineteen dependencies and offers two ways in. An
 * instance holds a javax.inject Provider for each dependency. When createViewModel() is called, it
 * resolves every provider and passes the results to the companion's createViewModel, which calls
 * the MyAccountViewModel constructor. The companion's create wraps a set of providers in a new
 * factory, so a caller can get the factory early and delay every dependency lookup until a view
 * model is actually needed. Nothing is cached between calls, so each build asks the providers
 * again.
 */
package com.jaldavex.account.features.myaccount.ui

import exclusion.analytics.ExclusionAnalytics
import android.content.Context
import behavior.RegulationBehavior
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase
import com.jaldavex.feature.referral.domain.usecase.ObserveReferralVisibilityUseCase
import com.jaldavex.feature.referral.domain.usecase.ReferralEligibilityUseCase
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationManager2
import com.jaldavex.user.status.UserStatusMonitor
import app.exclusion.GetCurrentExclusionUseCase
import io.reactivex.Observable
import javax.inject.Provider
import app.payment3.PaymentStatusStream
import regulation6.TelroTra

class MyAccountViewModelDelegateFactory(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val getReferralEligibilityUseCase: Provider<@JvmSuppressWildcards GetReferralStateUseCase>,
    private val getRestrictedAccessRightsUseCase: Provider<@JvmSuppressWildcards GetCurrentExclusionUseCase>,
    private val hasInitialReferralMenuUseCase: Provider<@JvmSuppressWildcards ReferralEligibilityUseCase>,
    private val telroTra: Provider<@JvmSuppressWildcards TelroTra>,
    private val userManager: Provider<@JvmSuppressWildcards SessionManager>,
    private val balanceManager: Provider<@JvmSuppressWildcards BalanceManager>,
    private val userStatusManager: Provider<@JvmSuppressWildcards UserStatusMonitor>,
    private val notificationManager: Provider<@JvmSuppressWildcards NotificationManager2>,
    private val documentManager: Provider<@JvmSuppressWildcards DocumentManager>,
    private val getWithdrawalUrlUseCase: Provider<@JvmSuppressWildcards PaymentStatusStream>,
    private val analyticsManager: Provider<@JvmSuppressWildcards ExclusionAnalytics>,
    private val regulationBehavior: Provider<@JvmSuppressWildcards RegulationBehavior>,
    private val getReferralBonusAmountUseCase: Provider<@JvmSuppressWildcards GetReferralCountUseCase>,
    private val hasReferralMenuUseCase: Provider<@JvmSuppressWildcards ObserveReferralVisibilityUseCase>,
    private val logoutUseCase: Provider<@JvmSuppressWildcards LogoutUseCase>,
    private val contentCenterCountRelay: Provider<@JvmSuppressWildcards Observable<Int>>,
    private val currencyFormatter: Provider<@JvmSuppressWildcards CurrencyFormatter>,
    private val myAccountReferralViewStateConverter: Provider<@JvmSuppressWildcards ReferralStateReducer>,
) {
    // Calls get() on all nineteen providers, in declaration order, at the moment of the call.
    // Whether the view model receives shared or newly made objects therefore depends on how each
    // provider is bound, not on this class. Each call returns a new MyAccountViewModel.
    fun createViewModel(): MyAccountViewModel {
        // Arguments are positional, so this list must keep the order of the companion
        // createViewModel parameters. All nineteen parameter types differ, so swapping two entries
        // of unrelated types fails to compile rather than silently mixing them up.
        return createViewModel(
            appContext.get(),
            getReferralEligibilityUseCase.get(),
            getRestrictedAccessRightsUseCase.get(),
            hasInitialReferralMenuUseCase.get(),
            telroTra.get(),
            userManager.get(),
            balanceManager.get(),
            userStatusManager.get(),
            notificationManager.get(),
            documentManager.get(),
            getWithdrawalUrlUseCase.get(),
            analyticsManager.get(),
            regulationBehavior.get(),
            getReferralBonusAmountUseCase.get(),
            hasReferralMenuUseCase.get(),
            logoutUseCase.get(),
            contentCenterCountRelay.get(),
            currencyFormatter.get(),
            myAccountReferralViewStateConverter.get()
        )
    }

    // Builders that need no factory instance: one makes the factory from providers, the other
    // makes a view model straight from resolved objects.
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<@JvmSuppressWildcards Context>,
            getReferralEligibilityUseCase: Provider<@JvmSuppressWildcards GetReferralStateUseCase>,
            getRestrictedAccessRightsUseCase: Provider<@JvmSuppressWildcards GetCurrentExclusionUseCase>,
            hasInitialReferralMenuUseCase: Provider<@JvmSuppressWildcards ReferralEligibilityUseCase>,
            telroTra: Provider<@JvmSuppressWildcards TelroTra>,
            userManager: Provider<@JvmSuppressWildcards SessionManager>,
            balanceManager: Provider<@JvmSuppressWildcards BalanceManager>,
            userStatusManager: Provider<@JvmSuppressWildcards UserStatusMonitor>,
            notificationManager: Provider<@JvmSuppressWildcards NotificationManager2>,
            documentManager: Provider<@JvmSuppressWildcards DocumentManager>,
            getWithdrawalUrlUseCase: Provider<@JvmSuppressWildcards PaymentStatusStream>,
            analyticsManager: Provider<@JvmSuppressWildcards ExclusionAnalytics>,
            regulationBehavior: Provider<@JvmSuppressWildcards RegulationBehavior>,
            getReferralBonusAmountUseCase: Provider<@JvmSuppressWildcards GetReferralCountUseCase>,
            hasReferralMenuUseCase: Provider<@JvmSuppressWildcards ObserveReferralVisibilityUseCase>,
            logoutUseCase: Provider<@JvmSuppressWildcards LogoutUseCase>,
            contentCenterCountRelay: Provider<@JvmSuppressWildcards Observable<Int>>,
            currencyFormatter: Provider<@JvmSuppressWildcards CurrencyFormatter>,
            myAccountReferralViewStateConverter: Provider<ReferralStateReducer>,
        ): MyAccountViewModelDelegateFactory {
            // Only stores the providers and resolves none of them, so a provider that would throw
            // does so later, inside createViewModel(), not here.
            return MyAccountViewModelDelegateFactory(
                appContext,
                getReferralEligibilityUseCase,
                getRestrictedAccessRightsUseCase,
                hasInitialReferralMenuUseCase,
                telroTra,
                userManager,
                balanceManager,
                userStatusManager,
                notificationManager,
                documentManager,
                getWithdrawalUrlUseCase,
                analyticsManager,
                regulationBehavior,
                getReferralBonusAmountUseCase,
                hasReferralMenuUseCase,
                logoutUseCase,
                contentCenterCountRelay,
                currencyFormatter,
                myAccountReferralViewStateConverter
            )
        }

        /**
         * Takes dependencies that are already resolved, with no Provider in between, so a caller
         * that already holds the concrete objects can build a view model without wrapping them.
         */
        fun createViewModel(
            appContext: Context,
            getReferralEligibilityUseCase: GetReferralStateUseCase,
            getRestrictedAccessRightsUseCase: GetCurrentExclusionUseCase,
            hasInitialReferralMenuUseCase: ReferralEligibilityUseCase,
            telroTra: TelroTra,
            userManager: SessionManager,
            balanceManager: BalanceManager,
            userStatusManager: UserStatusMonitor,
            notificationManager: NotificationManager2,
            documentManager: DocumentManager,
            getWithdrawalUrlUseCase: PaymentStatusStream,
            analyticsManager: ExclusionAnalytics,
            regulationBehavior: RegulationBehavior,
            getReferralBonusAmountUseCase: GetReferralCountUseCase,
            hasReferralMenuUseCase: ObserveReferralVisibilityUseCase,
            logoutUseCase: LogoutUseCase,
            contentCenterCountRelay: Observable<Int>,
            currencyFormatter: CurrencyFormatter,
            myAccountReferralViewStateConverter: ReferralStateReducer,
        ): MyAccountViewModel {
            // Hands all nineteen values on unchanged and in this order to the MyAccountViewModel
            // constructor, whose parameter order this list must match.
            return MyAccountViewModel(
                appContext,
                getReferralEligibilityUseCase,
                getRestrictedAccessRightsUseCase,
                hasInitialReferralMenuUseCase,
                telroTra,
                userManager,
                balanceManager,
                userStatusManager,
                notificationManager,
                documentManager,
                getWithdrawalUrlUseCase,
                analyticsManager,
                regulationBehavior,
                getReferralBonusAmountUseCase,
                hasReferralMenuUseCase,
                logoutUseCase,
                contentCenterCountRelay,
                currencyFormatter,
                myAccountReferralViewStateConverter
            )
        }
    }
}
