/*
 * Holds the display data for a fullscreen screen: plain titles, two annotated texts and a loading
 * flag.
 */
package com.jaldavex.inappmessage.ui.welcomerecap

import com.jaldavex.compose.extensions.AnnotatedStringState

/**
 * Every field has a default, so a no-argument instance yields empty texts with loading off.
 */
data class WelcomeRecapFullscreenViewState(
    val title: String = "",
    val amount: AnnotatedStringState = AnnotatedStringState(),
    val subtitle: AnnotatedStringState = AnnotatedStringState(),
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false,
)
