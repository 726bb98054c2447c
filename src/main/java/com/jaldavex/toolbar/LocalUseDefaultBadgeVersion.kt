package com.jaldavex.toolbar

import androidx.compose.runtime.compositionLocalOf

/**
 * Whether header badges use BadgeVersion.DEF (true) or BadgeVersion.ALT (false) in this composition.
 * DEF unless a caller provides otherwise, as Badge's own default version is DEF.
 */
val LocalUseDefaultBadgeVersion = compositionLocalOf { true }
