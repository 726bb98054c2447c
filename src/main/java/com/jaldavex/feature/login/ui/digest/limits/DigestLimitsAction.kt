package com.jaldavex.feature.login.ui.digest.limits

import com.jaldavex.limits.ui.basic.BasicLimitsComponentState

/**
 * What the digest limits step sends its presenter: the limits the player picked.
 */
sealed interface DigestLimitsAction {
    data class LimitSelected(val state: BasicLimitsComponentState) : DigestLimitsAction
}
