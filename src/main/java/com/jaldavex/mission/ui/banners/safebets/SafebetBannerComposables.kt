/*
 * Provides a shared composable that draws the banner icon, tinted from the current theme's colors.
 */
package com.jaldavex.mission.ui.banners.safebets

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import config.ResourceIds
import app.ui.colors.iconTint

object SafebetBannerComposables {

    /**
     * The icon is decorative, so contentDescription is null.
     */
    val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ResourceIds.bannerIcon),
            contentDescription = null,
            tint = MaterialTheme.colors.iconTint,
        )
    }
}
