/*
 * Describes which regulatory parts of the footer agreement block to show, with presets chosen by
 * TelroTra through forRegulation. Each preset is built once in the companion object and shared by
 * every caller. Flags that are left out default to false, and resource ids default to 0. Callers
 * read hasVisibleContent to decide whether the block has anything to render.
 */
package com.jaldavex.feature.footer.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import regulation6.TelroTra

data class FooterAgreementViewState(
    val displayAgreementTitle: Boolean = false,
    val displayRegulator: Boolean = false,
    val displayLicenceNumber: Boolean = false,
    @DrawableRes val logoRes: Int = 0,
    @StringRes val linkRes: Int = 0,
    @StringRes val licenceNumbersRes: Int = 0,
    val displayDescription: Boolean = false,
    val showResponsibleGamingFoundation: Boolean = false,
) {
    /**
     * Only the regulator, description and title flags count, so a state with just
     * displayLicenceNumber or showResponsibleGamingFoundation set reports false. polandState,
     * which sets only displayDescription, reports true.
     */
    val hasVisibleContent: Boolean
        get() = displayRegulator || displayDescription || displayAgreementTitle

    companion object {
        val commonState =
            FooterAgreementViewState(
                displayAgreementTitle = true,
                displayRegulator = true,
                displayLicenceNumber = true,
                logoRes = FooterLogos.comLogo,
                linkRes = FooterResources.comLink,
                licenceNumbersRes = FooterResources.comLicenceNumbers,
                displayDescription = true,
                showResponsibleGamingFoundation = true
            )

        /**
         * Only the description is shown, so logoRes, linkRes and licenceNumbersRes stay at 0.
         */
        val polandState =
            FooterAgreementViewState(
                displayDescription = true
            )

        /**
         * Shows the logo and licence numbers, but sets displayDescription to false and leaves
         * linkRes at 0.
         */
        val franceState =
            FooterAgreementViewState(
                displayAgreementTitle = true,
                displayRegulator = true,
                displayLicenceNumber = true,
                logoRes = FooterLogos.frLogo,
                licenceNumbersRes = FooterResources.licenceNumbers,
                displayDescription = false,
            )

        val portugalState =
            FooterAgreementViewState(
                displayAgreementTitle = true,
                displayRegulator = true,
                displayLicenceNumber = true,
                logoRes = FooterLogos.ptLogo,
                linkRes = FooterResources.ptLink,
                licenceNumbersRes = FooterResources.licenceNumbers,
                displayDescription = true,
            )

        /**
         * Shows the title, regulator and logo but not the licence number, and keeps linkRes and
         * licenceNumbersRes at 0.
         */
        val ciState =
            FooterAgreementViewState(
                displayAgreementTitle = true,
                displayRegulator = true,
                logoRes = FooterLogos.ciLogo,
                displayDescription = true,
            )

        /**
         * The `when` is used as an expression without `else`, so it must cover every
         * TelroTra. A new regulation fails to compile until a branch is added. Each call
         * returns the same shared instance for a given regulation.
         */
        fun forRegulation(telroTra: TelroTra): FooterAgreementViewState =
            when (telroTra) {
                TelroTra.FR -> franceState
                TelroTra.PT -> portugalState
                TelroTra.PL -> polandState
                TelroTra.COM -> commonState
                TelroTra.CI -> ciState
            }
    }
}
