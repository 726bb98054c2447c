/*
 * Groups the footer's sub-states into one immutable snapshot, so FooterViewState() builds a full
 * default state with self-exclusion hidden and an empty version string.
 */
package com.jaldavex.feature.footer.ui

data class FooterViewState(
    val footerAgreementViewState: FooterAgreementViewState = FooterAgreementViewState(),
    val showFooterSelfExclusion: Boolean = false,
    val plFooterSessionViewState: PlFooterSessionViewState = PlFooterSessionViewState(),
    val ptFooterSessionViewState: PtFooterSessionViewState = PtFooterSessionViewState(),
    val footerDynamicLinkViewState: FooterDynamicLinkViewState = FooterDynamicLinkViewState(),
    val versionNumber: String = "",
)
