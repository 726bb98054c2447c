package com.jaldavex.feature.challenge.ui.banner.ufc

import androidx.compose.ui.unit.dp

/**
 * One padding value, computed once at class load and shared through INSTANCE.
 * (Kotlin form of the decompiled Java object, so Kotlin reads its Dp values; logoHeight added.)
 */
internal object UfcBannerDimens {
    val padding = 24.dp
    val logoHeight = 32.dp
}
