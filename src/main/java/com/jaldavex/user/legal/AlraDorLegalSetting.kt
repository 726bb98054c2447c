package com.jaldavex.user.legal

import app.legal.EnabledState

/**
 * The user's legal setting for the gaming-activity reminder: whether it is on, whether its popup
 * must show, the last login, the minutes between two checks and its mode.
 */
data class AlraDorLegalSetting(
    val isEnabled: Boolean,
    val isPopupRequired: Boolean,
    val lastLoginDate: String?,
    val cooldownTime: Long,
    val alraDorMode: EnabledState,
)
