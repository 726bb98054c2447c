/*
 * Draws a banner as a row: a background colored by the spec's type and shaped by its placement,
 * inner padding, an optional start icon, then the text in the type's text color. The String
 * overload wraps its text in an AnnotatedString and passes it to the main overload.
 */
package com.jaldavex.tactics.banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography

@Composable
public fun Banner(
  text: AnnotatedString,
  specs: BannerSpecs,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .background(
        Color(specs.type.getBackgroundColor(currentComposer, 0).toULong()),
        specs.style.shape,
      )
      .padding(specs.style.contentPadding),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Only LeftIconType.Icon adds an icon; with None the text begins right at the padding edge.
    when (val iconType = specs.leftIconType) {
      LeftIconType.None -> {}
      is LeftIconType.Icon -> {
        // The row aligns its children to the top, but the icon is centered vertically on its own.
        // It is tinted with the type's icon color only when applyTintColor is set; otherwise
        // Color.Unspecified keeps the painter's own colors.
        Icon(
          painter = painterResource(iconType.icon),
          contentDescription = null,
          modifier = Modifier
            .padding(end = ExtendedSpacing.Xsmall.dp)
            .size(IconSize.Small.dp)
            .align(Alignment.CenterVertically),
          tint = if (iconType.applyTintColor) Color(specs.type.getIconColor(currentComposer, 0).toULong()) else Color.Unspecified,
        )
      }
    }
    Text(
      text = text,
      color = Color(specs.type.getTextColor(currentComposer, 0).toULong()),
      style = Typography.caption12Regular(),
    )
  }
}

@Composable
public fun Banner(
  text: String,
  specs: BannerSpecs,
  modifier: Modifier = Modifier,
) {
  // Plain text carries no span styling, so it is wrapped unchanged.
  Banner(AnnotatedString(text), specs, modifier)
}
