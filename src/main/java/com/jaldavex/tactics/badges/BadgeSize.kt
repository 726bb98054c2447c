package com.jaldavex.tactics.badges

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.colors.ExtendedSpacing
import app.ui.colors.Typography
import config.ResourceIds

enum class BadgeSize {

    SMALL,
    LARGE,
    FREEBETS;

    /**
     * Only FREEBETS carries an icon; SMALL and LARGE return null, so callers must handle a missing
     * icon.
     */
    val iconResId: Int?
        get() = when (this) {
            SMALL -> null
            LARGE -> null
            FREEBETS -> ResourceIds.freebetsIcon
        }

    /**
     * SMALL uses 16 and LARGE and FREEBETS use 24.
     */
    val iconSize: Float
        get() = when (this) {
            SMALL -> 16.dp.value
            LARGE -> 24.dp.value
            FREEBETS -> 24.dp.value
        }

    /**
     * SMALL and LARGE pass one spacing value; FREEBETS passes Xxsmall and Xsmall as separate first
     * and third arguments.
     */
    val iconPadding: PaddingValues
        get() = when (this) {
            SMALL -> PaddingValues(horizontal = Dp(ExtendedSpacing.Xxsmall.dp))
            LARGE -> PaddingValues(horizontal = Dp(ExtendedSpacing.Xsmall.dp))
            FREEBETS -> PaddingValues(start = Dp(ExtendedSpacing.Xxsmall.dp), end = Dp(ExtendedSpacing.Xsmall.dp))
        }

    /**
     * Inner padding is 16 minus both icon padding spacings for that size. Example: LARGE is 16
     * minus Xsmall twice, FREEBETS is 16 minus Xxsmall minus Xsmall, so keep this in step with
     * iconPadding.
     */
    val innerPadding: Float
        get() = when (this) {
            SMALL -> (16.dp - Dp(ExtendedSpacing.Xxsmall.dp) - Dp(ExtendedSpacing.Xxsmall.dp)).value
            LARGE -> (16.dp - Dp(ExtendedSpacing.Xsmall.dp) - Dp(ExtendedSpacing.Xsmall.dp)).value
            FREEBETS -> (16.dp - Dp(ExtendedSpacing.Xxsmall.dp) - Dp(ExtendedSpacing.Xsmall.dp)).value
        }

    /**
     * SMALL uses the small label style; LARGE and FREEBETS share the regular label style.
     */
    val textStyle: TextStyle
        get() = when (this) {
            SMALL -> Typography.label10Regular()
            LARGE -> Typography.label10Medium()
            FREEBETS -> Typography.label10Medium()
        }
}
