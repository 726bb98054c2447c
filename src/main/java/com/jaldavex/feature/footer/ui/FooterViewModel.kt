/*
 * Builds and updates the footer's view state and turns footer taps into one-shot navigation
 * effects. The init block fills in the agreement text, whether self-exclusion is shown and a
 * version label. It then subscribes to a session stream picked by TelroTra and to the dynamic link
 * list. Each stream replaces only its own slice of FooterViewState through updateViewState, so
 * updates from the different streams do not overwrite each other. Taps arrive through
 * onViewAction, which records some screens in analytics and sends FooterEvent effects. Every
 * subscription is handed to addDisposable.
 */
package com.jaldavex.feature.footer.ui

import android.content.Context
import androidx.annotation.StringRes
import analytics6.AnalyticsTracker
import app.footer.NavigationTarget
import app.regulation2.RegulationFlag
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.footer.domain.usecase.FooterStateUseCase
import com.jaldavex.feature.footer.domain.usecase.GetFooterUseCase
import com.jaldavex.feature.footer.domain.usecase.LastLoginStateUseCase
import com.jaldavex.feature.footer.domain.usecase.OnGoingRemainingTime
import com.jaldavex.feature.footer.domain.usecase.OnGoingSessionDetails
import kotlinx.collections.immutable.toImmutableList
import regulation6.AppBuildConstants
import regulation6.TelroTra
import viewmodel.BaseViewModelFactory

class FooterViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsTracker,
    private val telroTra: TelroTra,
    private var appBuildConstants: AppBuildConstants,
    private var footerRegulationBehavior: RegulationFlag,
    private var plFooterSessionUseCase: FooterStateUseCase,
    private var ptFooterSessionUseCase: LastLoginStateUseCase,
    private var footerDynamicLinksUseCase: GetFooterUseCase
) : ActivityBaseViewModel<FooterViewState, FooterEvent>(appContext, FooterViewState()) {

    init {
        updateViewState {
            // The version label joins both build values, so versionName "4.2" and buildNumber 310
            // give "4.2 (310)".
            it.copy(
                footerAgreementViewState = FooterAgreementViewState.forRegulation(telroTra),
                showFooterSelfExclusion = footerRegulationBehavior.enabled,
                versionNumber = "${appBuildConstants.versionName} (${appBuildConstants.buildNumber})"
            )
        }

        // Only PL and PT subscribe to a session stream. Any other regulation leaves both session
        // slices as they were in the initial FooterViewState.
        when (telroTra) {
            TelroTra.PL -> observePlSession()
            TelroTra.PT -> observePtSession()
            else -> Unit
        }

        // Links are observed for every regulation, after the session subscription is set up.
        observeFooterLinks()
    }

    private fun observeFooterLinks() {
        val footerLinksSource = footerDynamicLinksUseCase.getFooter()
        footerLinksSource.map { footerLinks ->
            val dynamicLink = footerLinks.mapIndexed { index, footerLink ->
                val seperator = if (index == 0) "" else " • "
                // Every title except the first gets a separator in front, so the labels Terms,
                // Privacy and Help read "Terms • Privacy • Help" when placed in a row.
                val title = "$seperator${footerLink.label}"
                when (footerLink.type) {
                    NavigationTarget.Internal ->
                        DynamicLink.InternalDynamicLink(
                            title,
                            footerLink.label,
                            footerLink.url,
                            footerLink.trackingTag
                        )
                    // External links keep only the url and tag, while internal ones also keep the
                    // bare label to use later as the page header.
                    NavigationTarget.External ->
                        DynamicLink.ExternalDynamicLink(
                            title,
                            footerLink.url,
                            footerLink.trackingTag
                        )
                    NavigationTarget.Action ->
                        if (footerLink.url == "cookieParam") DynamicLink.ActionDynamicLink(title) {
                            sendEffect(FooterEvent.OpenRgpdCenter)
                        } else DynamicLink.ActionDynamicLink(title) {}
                }
            }
            // An empty list sets displayFooterLinks to false, so the link section can be hidden.
            FooterDynamicLinkViewState(
                displayFooterLinks = footerLinks.isNotEmpty(),
                footerLinks = dynamicLink.toImmutableList()
            )
        }
            .subscribe { footerLinks ->
                updateViewState {
                    it.copy(
                        footerDynamicLinkViewState = footerLinks
                    )
                }
            }
            .addDisposable()
    }

    private fun observePlSession() {
        plFooterSessionUseCase.observeState()
            .map {
                // Any state other than OnGoingRemainingTime maps to a default
                // PlFooterSessionViewState, which replaces earlier values rather than keeping
                // them. Both durations are stored with a leading space.
                if (it is OnGoingRemainingTime) {
                    PlFooterSessionViewState(
                        displayFooterSession = true,
                        currentDuration = " ${it.sessionDuration}",
                        remainingDailyTime = " ${it.remainingTimeDuration}"
                    )
                } else {
                    PlFooterSessionViewState()
                }
            }
            .subscribe { newFooterSession ->
                updateViewState { it.copy(plFooterSessionViewState = newFooterSession) }
            }
            .addDisposable()
    }

    private fun observePtSession() {
        ptFooterSessionUseCase.observeState()
            .map {
                // Any state other than OnGoingSessionDetails resets to the default
                // PtFooterSessionViewState. sessionTime is passed through as is, while the two
                // dates get a leading space.
                if (it is OnGoingSessionDetails) {
                    PtFooterSessionViewState(
                        displayFooterSession = true,
                        currentSessionDuration = it.sessionTime,
                        lastLoginDate = " ${it.lastLoginDate}",
                        startOfCurrentSession = " ${it.startOfCurrentSession}"
                    )
                } else {
                    PtFooterSessionViewState()
                }
            }
            .subscribe { newFooterSession ->
                updateViewState { it.copy(ptFooterSessionViewState = newFooterSession) }
            }
            .addDisposable()
    }

    /**
     * Because FooterViewAction is a plain interface, this when is a statement, and any action
     * without a branch is ignored without an effect.
     */
    fun onViewAction(footerViewAction: FooterViewAction) {
        when (footerViewAction) {
            FooterViewAction.FaqClicked -> {
                analyticsManager.trackOpenScreen("Footer/FAQ")
                sendEffect(FooterEvent.NavigateToFaq)
            }
            is FooterViewAction.ShowMessageResource -> {
                // Android never assigns 0 as a resource id, so a zero resId sends nothing instead
                // of failing in getString.
                if (footerViewAction.resId != 0) {
                    sendEffect(FooterEvent.NavigateToExternalLink(getString(footerViewAction.resId)))
                }
            }
            FooterViewAction.DismissClicked ->
                sendEffect(FooterEvent.NavigateToAdminPage)
            FooterViewAction.ResponsibleGamingClicked -> {
                analyticsManager.trackOpenScreen("Footer/ResponsibleGaming")
                sendEffect(FooterEvent.NavigateToResponsibleGaming)
            }
            is FooterViewAction.FooterLinkClicked ->
                when (val dynamicLink = footerViewAction.footerLink) {
                    is DynamicLink.ActionDynamicLink ->
                        dynamicLink.action()
                    is DynamicLink.ExternalDynamicLink -> {
                        // The tracking tag is optional. An untagged link still navigates, just
                        // without an analytics call.
                        dynamicLink.trackingTag?.let { analyticsManager.trackOpenScreen(it) }
                        sendEffect(
                            FooterEvent.NavigateToExternalLink(
                                dynamicLink.url
                            )
                        )
                    }
                    is DynamicLink.InternalDynamicLink -> {
                        // Internal links open inside the app's web page, with the raw label (no
                        // separator) as the header title.
                        dynamicLink.trackingTag?.let { analyticsManager.trackOpenScreen(it) }
                        sendEffect(
                            FooterEvent.NavigateToWebPage(
                                FooterWebViewUrl.DynamicLink(dynamicLink.url),
                                dynamicLink.headerTitle
                            )
                        )
                    }
                }
            FooterViewAction.ShowDefaultMessage -> {
                // The string comes from FooterResources.defaultMessage and is opened as an
                // external link. This is the same effect ShowMessageResource sends, but without
                // its zero check.
                sendEffect(FooterEvent.NavigateToExternalLink(getString(FooterResources.defaultMessage)))
            }
        }
    }

    interface FooterViewAction {

        object FaqClicked : FooterViewAction

        object ResponsibleGamingClicked : FooterViewAction

        object AgeRestrictionClicked : FooterViewAction

        object ShowDefaultMessage : FooterViewAction

        object DismissClicked : FooterViewAction

        /**
         * resId must be a string resource id. A value of 0 is ignored by onViewAction.
         */
        class ShowMessageResource(@StringRes val resId: Int) : FooterViewAction

        class FooterLinkClicked(
            val footerLink: DynamicLink
        ) : FooterViewAction
    }

    interface FooterView : BaseViewModelFactory<FooterViewModel>
}
