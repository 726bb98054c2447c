/*
 * Holds whether footer links are shown and their list, which starts empty.
 */
package com.jaldavex.feature.footer.ui

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

data class FooterDynamicLinkViewState(
    val displayFooterLinks: Boolean = false,
    val footerLinks: ValidationMessages<DynamicLink> = persistentListOf(),
)
