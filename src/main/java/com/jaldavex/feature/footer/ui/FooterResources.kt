/*
 * Gathers the footer's string resource ids in one object, so each footer text and link comes from
 * a single place. Every property holds only a resource id; the text is looked up by whoever uses
 * it.
 */
package com.jaldavex.feature.footer.ui

/**
 * The footer's texts and the links (as strings) its taps open.
 */
object FooterResources {
    val needHelp = R.string.footer_need_help
    val defaultMessage = R.string.footer_default_message
    val gamingProhibited = R.string.footer_gaming_prohibited
    val exclusionTitle = R.string.footer_exclusion_title
    val exclusionContent = R.string.footer_exclusion_content
    /**
     * The exclusion content and the exclusion banner each have their own link id, separate from
     * their display text.
     */
    val exclusionContentLink = R.string.footer_exclusion_content_link
    val exclusionBannerLink = R.string.footer_exclusion_banner_link
    /**
     * Labels only; the session, remaining-time and login values they introduce are not held here.
     */
    val sessionDurationLabel = R.string.footer_session_duration_label
    val remainingTimeLabel = R.string.footer_remaining_time_label
    val lastLoginLabel = R.string.footer_last_login_label
    val agreementTitle = R.string.footer_agreement_title
    val agreementInformation = R.string.footer_agreement_information
    val comLink = R.string.footer_com_link
    val comLicenceNumbers = R.string.footer_com_licence_numbers
    val ptLink = R.string.footer_pt_link
    val licenceNumbers = R.string.footer_licence_numbers
}
