/*
 * Defines the closed set of navigation events the my-account screen can emit, most of them
 * singleton objects and two of them data classes carrying what their destination needs. Because
 * the interface is sealed, a when expression over it can be checked for exhaustiveness, so adding
 * a case makes every such when handle it.
 */
package com.jaldavex.account.features.myaccount.ui

import app.legal2.LegalDocument

sealed interface MyAccountNavigation {
    data object Close : MyAccountNavigation
    data object GoToFaq : MyAccountNavigation
    data object GoToContentCenter : MyAccountNavigation
    data object GoToLimits : MyAccountNavigation
    data object GoToResponsibleGamingLimits : MyAccountNavigation
    data object GoToPaymentMethods: MyAccountNavigation
    data object GoToPersonalInfos : MyAccountNavigation
    data object GoToSettings : MyAccountNavigation
    data object GoToTransactions : MyAccountNavigation
    data object GoToReferral : MyAccountNavigation
    data object GoToPromocode : MyAccountNavigation
    data object GoToMessages : MyAccountNavigation
    data object GoToResponsibleGamingExclusion : MyAccountNavigation
    data object GoToDeposit : MyAccountNavigation
    /**
     * Carries the withdrawal URL as a raw string, with no checks at this point.
     */
    data class GoToWithdrawal(val url : String) : MyAccountNavigation
    data object FinishActivity : MyAccountNavigation
    data object GoToResponsibleGamingInformation : MyAccountNavigation
    data object GoToIcjeTest : MyAccountNavigation
    data object GoToJustifiedSelfExclusion : MyAccountNavigation
    data object OpenRgpdCenter : MyAccountNavigation
    data object GoToDocuments : MyAccountNavigation
    /**
     * Pairs the LegalDocument to show with the title for its header.
     */
    data class GoToPublicWebPage(
        val webViewUrl : LegalDocument,
        val headerTitle: String,
    ): MyAccountNavigation
}
