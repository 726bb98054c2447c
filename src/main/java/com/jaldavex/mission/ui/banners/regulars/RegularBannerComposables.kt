/*
 * Holds one reusable composable lambda that draws the banner icon from ResourceIds.bannerIcon,
 * tinted with the theme's iconTint colour and with no content description, marking it as
 * decorative.
 */
package com.jaldavex.mission.ui.banners.regulars

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.colors.iconTint
import config.ResourceIds

internal object RegularBannerComposables {

    val contentLambda = @Composable {
        Icon(
            painter = painterResource(ResourceIds.bannerIcon),
            contentDescription = null,
            tint = MaterialTheme.colors.iconTint
        )
    }
}
