package com.jaldavex.feature.footer.ui

import app.immutable.ValidationMessages
import app.immutable.ValidationMessagesDefaults

/**
 * The defaults hide the links and hold an empty collection.
 */
data class FooterDynamicLinkViewState(
    val displayFooterLinks: Boolean = false,
    val footerLinks: ValidationMessages = ValidationMessagesDefaults.empty(),
)
